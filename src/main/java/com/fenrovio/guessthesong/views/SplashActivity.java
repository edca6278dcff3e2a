/*
 * Fills the songs table from the bundled asset on the main thread if SongItem reports no data,
 * then starts PlayWorld and finishes. A failed read stops the launch instead of opening a game
 * with no songs.
 */
package com.fenrovio.guessthesong.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenrovio.guessthesong.model.SongItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Launcher: on the first start fills the songs table from assets/songs.json (one array of songs
 * per category, in SessionManager's category order), then opens PlayWorld.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SongItem.isDataPresent()) {
            loadSongs();
        }
        startActivity(new Intent(this, PlayWorld.class));
        // Finishing removes the launcher from the back stack, so Back from the game doesn't land
        // here.
        finish();
    }

    private void loadSongs() {
        try (InputStream in = getAssets().open("songs.json")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one string.
            JSONArray categories = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int category = 0; category < categories.length(); category++) {
                // Clearing the category first keeps a repeated load from duplicating that
                // category's songs.
                SongItem.deleteSong(category);
                JSONArray songs = categories.getJSONArray(category);
                for (int i = 0; i < songs.length(); i++) {
                    JSONObject song = songs.getJSONObject(i);
                    JSONArray h = song.getJSONArray("hints");
                    // The array index becomes the category, so the second array is saved as
                    // category 1. Each song needs at least ten hint strings, stored in order. A
                    // shorter hints array throws JSONException and ends up in the catch below.
                    new SongItem(category, h.getString(0), h.getString(1), h.getString(2), h.getString(3), h.getString(4),
                            h.getString(5), h.getString(6), h.getString(7), h.getString(8), h.getString(9), song.getString("song")).save();
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("songs.json could not be read", e);
        }
    }
}
