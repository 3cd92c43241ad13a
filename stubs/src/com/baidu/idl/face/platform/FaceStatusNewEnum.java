package com.baidu.idl.face.platform;

/**
 * Stand-in for the Baidu face SDK's FaceStatusNewEnum: how a liveness run ended. OK means a
 * picture was taken; DetectRemindCodeTimeout means none came (the user left the camera).
 */
public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeTimeout
}
