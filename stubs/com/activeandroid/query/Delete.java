/*
 * Small working replacement for ActiveAndroid's Delete (served by no registry reached here).
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public From from(Class<? extends Model> type) {
        return new From(type, true);
    }
}
