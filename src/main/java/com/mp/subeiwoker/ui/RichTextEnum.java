package com.mp.subeiwoker.ui;

/**
 * What RichTextActivity loads for its "type" extra; -1 there means "show the given html".
 */
public enum RichTextEnum {
    TEXT_COLLAGE(1),
    TEXT_PRIVATE_PROTOCAL(2);

    public final int code;

    RichTextEnum(int code) {
        this.code = code;
    }
}
