/*
 * Displays each string in a hint array as an image row, loading it through Picasso into the single
 * ImageView each holder keeps.
 */
package com.fenrovio.guessthesong.controller.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrovio.guessthesong.R;
import com.squareup.picasso.Picasso;

public class SongHintAdapter extends RecyclerView.Adapter<SongHintAdapter.SongHintViewHolder> {

    private Context context;
    /**
     * Gives one row per element, and getItemCount returns its length.
     */
    private String[] hints;


    public SongHintAdapter(String[] hints) {
        this.hints = hints;
    }

    @Override
    public SongHintViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here for Picasso in onBindViewHolder; RecyclerView creates a holder before
        // binding it, so the field is set by then.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.single_row_song_hint, parent, false);
        return new SongHintViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SongHintViewHolder holder, int position) {


        // The launcher icon shows while loading; resize targets 100x100, but onlyScaleDown leaves
        // smaller images at their own size.
        Picasso.with(context).load(hints[position]).placeholder(R.mipmap.ic_launcher).resize(100, 100).onlyScaleDown().into(holder.icon);

        Log.i("Image::", hints[position]);
    }

    @Override
    public int getItemCount() {
        return hints.length;
    }

    class SongHintViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;

        public SongHintViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.icon);

        }
    }
}
