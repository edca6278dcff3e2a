/*
 * Persists songs through ActiveAndroid in a table named songs, one row per song, each with an
 * integer category, ten hint strings and the song string. Instances are built with the full
 * constructor and saved via Model, or loaded by queries. The static helpers select or delete by
 * the song_category column and check whether the table holds any rows. Category values are plain
 * ints here; SessionManager defines 0, 1 and 2 for its three categories.
 */
package com.fenrovio.guessthesong.model;

import android.util.Log;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "songs")
public class SongItem extends Model {

    /**
     * Matched by getSongs and deleteSong, which bind the wanted category as the query argument.
     */
    @Column(name = "song_category")
    private int songCategory;

    @Column(name = "hint_one")
    private String hintOne;

    @Column(name = "hint_two")
    private String hintTwo;

    @Column(name = "hint_three")
    private String hintThree;

    @Column(name = "hint_four")
    private String hintFour;

    @Column(name = "hint_five")
    private String hintFive;

    @Column(name = "hint_six")
    private String hintSix;

    @Column(name = "hint_seven")
    private String hintSeven;

    @Column(name = "hint_eight")
    private String hintEight;

    @Column(name = "hint_nine")
    private String hintNine;

    @Column(name = "hint_ten")
    private String hintTen;

    @Column(name = "song")
    private String song;

    /**
     * ActiveAndroid builds rows loaded from the database through this no-argument constructor,
     * then fills in the annotated fields.
     */
    public SongItem() {

    }

    /**
     * Takes the hints in order one through ten, followed by the song. The arguments are
     * positional, so swapping two strings silently stores them in the wrong columns.
     */
    public SongItem(int songCategory, String hintOne, String hintTwo, String hintThree, String hintFour, String hintFive, String hintSix, String hintSeven, String hintEight, String hintNine, String hintTen, String song) {

        this.songCategory = songCategory;
        this.hintOne = hintOne;
        this.hintTwo = hintTwo;
        this.hintThree = hintThree;
        this.hintFour = hintFour;
        this.hintFive = hintFive;
        this.hintSix = hintSix;
        this.hintSeven = hintSeven;
        this.hintEight = hintEight;
        this.hintNine = hintNine;
        this.hintTen = hintTen;
        this.song = song;
    }

    public int getSongCategory() {
        return songCategory;
    }

    public void setSongCategory(int songCategory) {
        this.songCategory = songCategory;
    }

    public String getHintOne() {
        return hintOne;
    }

    public void setHintOne(String hintOne) {
        this.hintOne = hintOne;
    }

    public String getHintTwo() {
        return hintTwo;
    }

    public void setHintTwo(String hintTwo) {
        this.hintTwo = hintTwo;
    }

    public String getHintThree() {
        return hintThree;
    }

    public void setHintThree(String hintThree) {
        this.hintThree = hintThree;
    }

    public String getHintFour() {
        return hintFour;
    }

    public void setHintFour(String hintFour) {
        this.hintFour = hintFour;
    }

    public String getHintFive() {
        return hintFive;
    }

    public void setHintFive(String hintFive) {
        this.hintFive = hintFive;
    }

    public String getHintSix() {
        return hintSix;
    }

    public void setHintSix(String hintSix) {
        this.hintSix = hintSix;
    }

    public String getHintSeven() {
        return hintSeven;
    }

    public void setHintSeven(String hintSeven) {
        this.hintSeven = hintSeven;
    }

    public String getHintEight() {
        return hintEight;
    }

    public void setHintEight(String hintEight) {
        this.hintEight = hintEight;
    }

    public String getHintNine() {
        return hintNine;
    }

    public void setHintNine(String hintNine) {
        this.hintNine = hintNine;
    }

    public String getHintTen() {
        return hintTen;
    }

    public void setHintTen(String hintTen) {
        this.hintTen = hintTen;
    }

    public String getSong() {
        return song;
    }

    public void setSong(String song) {
        this.song = song;
    }

    /**
     * Formats the category, every hint and the song into one line for logging; the Model id is not
     * included.
     */
    @Override
    public String toString() {
        return "SongItem{" +
                "songCategory='" + songCategory + '\'' +
                "hintOne='" + hintOne + '\'' +
                ", hintTwo='" + hintTwo + '\'' +
                ", hintThree='" + hintThree + '\'' +
                ", hintFour='" + hintFour + '\'' +
                ", hintFive='" + hintFive + '\'' +
                ", hintSix='" + hintSix + '\'' +
                ", hintSeven='" + hintSeven + '\'' +
                ", hintEight='" + hintEight + '\'' +
                ", hintNine='" + hintNine + '\'' +
                ", hintTen='" + hintTen + '\'' +
                ", song='" + song + '\'' +
                '}';
    }

    /**
     * Returns all rows whose song_category equals the argument, bound through the ? placeholder.
     * The query has no orderBy, so row order is whatever the database returns.
     */
    public static List<SongItem> getSongs(int category) {
        return new Select().from(SongItem.class).where("song_category =?", category).execute();
    }

    /**
     * Despite the singular name, this removes every row in the given category, not one song.
     */
    public static void deleteSong(int songCategory) {
        new Delete().from(SongItem.class).where("song_category =?", songCategory).execute();
    }

    /**
     * Loads every row just to test the count, so the cost grows with the table. Returns true when
     * at least one row exists and logs the outcome under the tag Status.
     */
    public static Boolean isDataPresent() {
        List<SongItem> songs = new Select().from(SongItem.class).execute();

        if (songs.size() > 0) {
            Log.i("Status", "data present");
            return true;
        } else {
            Log.i("Status", "data not present");
            return false;
        }
    }
}
