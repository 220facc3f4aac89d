package com.qualerix.library_utils.storage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * Root of the app's storage directories: the given path, else the app's files directory.
 */
public final class StorageUtil {
    private static String rootPath;
    private static boolean isInitSuccess;

    private StorageUtil() {
    }

    public static synchronized void init(Context context, String path) {
        rootPath = TextUtils.isEmpty(path) ? context.getFilesDir().getAbsolutePath() : path;
        isInitSuccess = true;
    }

    public static boolean isIsInitSuccess() {
        return isInitSuccess;
    }

    public static boolean isExternalStorageExist() {
        return Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState());
    }

    /**
     * The directory of the type, created if missing; null before init.
     */
    public static String getDirectoryByDirType(StorageType type) {
        if (rootPath == null) {
            return null;
        }
        File dir = new File(rootPath, type.directoryName);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
