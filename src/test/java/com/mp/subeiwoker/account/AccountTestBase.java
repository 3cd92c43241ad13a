package com.mp.subeiwoker.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.mp.subeiwoker.AppTestBase;

import org.robolectric.shadows.ShadowToast;

/** Small helpers the account tests share. */
abstract class AccountTestBase extends AppTestBase {

    /** Taps a button as a user can: only when it is enabled. */
    static void press(Activity activity, int id) {
        View button = activity.findViewById(id);
        assertTrue("button disabled", button.isEnabled());
        click(button);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String pref(String file, String key) {
        return String.valueOf(app().getSharedPreferences(file, Context.MODE_PRIVATE).getAll().get(key));
    }

    static String text(int resId) {
        return app().getString(resId);
    }
}
