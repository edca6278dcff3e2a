/*
 * Immutable pair of a drawable resource id and a display label, as listed by MetaData.getCountries
 * and shown by CategoriesItemAdapter.
 */
package com.fenrovio.guessthesong.model;

public class Category {

    private int icon;
    private String contryName;

    public Category(int icon, String contryName) {
        this.icon = icon;
        this.contryName = contryName;
    }

    public int getIcon() {
        return icon;
    }

    public String getContryName() {
        return contryName;
    }
}
