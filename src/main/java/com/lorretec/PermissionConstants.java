/*
 * The storage read and write permission names, kept together in one shared array.
 */
package com.lorretec;

import android.Manifest;

public final class PermissionConstants {
    public static final class PermissionNames {
        public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
