/*
 * Creates the shared cache table at startup and keeps it in a static field for later use.
 */
package com.lorretec;

import android.content.Context;

public final class DatabaseHolder {
    public static void init(Context context) {
        Holder.table = new CacheTable(context);
    }

    public static final class Holder {
        public static CacheTable table;
    }
}
