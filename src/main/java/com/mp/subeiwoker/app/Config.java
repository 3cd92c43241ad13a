package com.mp.subeiwoker.app;

/**
 * Keys of the face verification service; fill in the values issued for the app.
 */
public class Config {
    // 人脸在线接口的apiKey/secretKey，用于获取access token
    public static String apiKey = "YOUR_FACE_API_KEY";
    public static String secretKey = "YOUR_FACE_SECRET_KEY";
    // 人脸SDK的licence id与assets下的licence文件名
    public static String licenseID = "YOUR_FACE_LICENSE_ID";
    public static String licenseFileName = "YOUR_FACE_LICENSE_FILE";
}
