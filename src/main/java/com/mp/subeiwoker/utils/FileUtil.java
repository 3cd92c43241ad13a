package com.mp.subeiwoker.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * The file the ID card camera writes its picture to, in the app's private files folder; each
     * shot replaces the last.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
