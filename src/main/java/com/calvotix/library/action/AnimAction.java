/*
 * Lists the window-animation style resource ids that callers pass on; NO_ANIM is 0, and DEFAULT
 * and SCALE name the same style.
 */
package com.calvotix.library.action;

import com.calvotix.base.R;

public interface AnimAction {
    int TOAST = android.R.style.Animation_Toast;

    int NO_ANIM = 0;
    int DEFAULT = R.style.ScaleAnimStyle;
    int SCALE = R.style.ScaleAnimStyle;
    int IOS = R.style.IOSAnimStyle;
    int TOP = R.style.TopAnimStyle;
    int BOTTOM = R.style.BottomAnimStyle;
    int LEFT = R.style.LeftAnimStyle;
    int RIGHT = R.style.RightAnimStyle;


}
