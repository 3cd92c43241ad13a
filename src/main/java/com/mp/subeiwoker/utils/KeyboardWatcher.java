/*
 * Declares only the listener contract for soft keyboard events: opening reports the keyboard
 * height, closing reports nothing.
 */
package com.mp.subeiwoker.utils;

/**
 * Soft keyboard open/close notifications.
 */
public class KeyboardWatcher {

    public interface SoftKeyboardStateListener {

        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();
    }
}
