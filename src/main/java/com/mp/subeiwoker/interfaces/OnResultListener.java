package com.mp.subeiwoker.interfaces;

import com.mp.subeiwoker.entity.FaceException;

/**
 * Answer of a face service call (APIService), delivered on the main thread.
 */
public interface OnResultListener<T> {
    void onResult(T result);

    void onError(FaceException error);
}
