package com.mp.subeiwoker.app;

import android.os.Environment;

import java.io.File;

public class Constants {
    /**
     * The app's folder on external storage, ending in a separator.
     */
    public static final String DATA_FOLDER = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "subeiwoker" + File.separator;
}
