package com.calvotix.library.utils;

import java.io.File;

/**
 * 文件路径工具
 */
public class FileUtils {

    public static boolean isFolderExist(String path) {
        return new File(path).isDirectory();
    }

    /**
     * Creates the folder of the path (the part up to the last separator) and its parents.
     */
    public static boolean makeFolders(String path) {
        File file = new File(path.substring(0, path.lastIndexOf(File.separatorChar) + 1));
        return file.isDirectory() || file.mkdirs();
    }

    /**
     * 文件名（含扩展名）
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf(File.separatorChar) + 1);
    }

    /**
     * 扩展名（不含"."），没有则返回""
     */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
