package com.mp.subeiwoker.entity;

/**
 * Failure of a face verification service call; errorCode is the service's code (10000, 222361
 * and 282105 are network errors).
 */
public class FaceException extends Exception {

    private int errorCode;

    public FaceException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
