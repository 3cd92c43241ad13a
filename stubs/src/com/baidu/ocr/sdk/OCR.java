package com.baidu.ocr.sdk;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;

import java.io.File;

/**
 * Stand-in for the Baidu OCR SDK's entry point (com.baidu.ocr.sdk.OCR). Its licence check always
 * refuses (initAccessToken answers onError) and it holds no licence. recognizeIDCard reads the
 * picture it is given: a missing file or one that does not decode as an image is an OCRError;
 * otherwise the picture is accepted as a card ("normal") whose name and number are left empty
 * for the user to type in. Callbacks come at once, on the calling thread.
 */
public class OCR {
    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onError(new OCRError(-1, "License check failed"));
    }

    public String getLicense() {
        return null;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        File image = params.getImageFile();
        if (image == null || !image.isFile()) {
            listener.onError(new OCRError(216200, "empty image"));
        } else if (BitmapFactory.decodeFile(image.getAbsolutePath()) == null) {
            listener.onError(new OCRError(216633, "recognize id card error"));
        } else {
            listener.onResult(new IDCardResult("normal", new Word(""), new Word("")));
        }
    }
}
