/*
 * Callbacks for a side index bar: a touched letter with its position, then the end of the touch.
 */
package com.mp.subeiwoker.ui.adapter.groupindex.listener;

public interface OnSideBarTouchListener {
    void onTouch(String letter, int position);
    void onTouchEnd();
}
