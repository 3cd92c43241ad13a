package com.mp.subeiwoker.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.mp.subeiwoker.AppTestBase;

/** Small helpers the account tests share. */
abstract class AccountTestBase extends AppTestBase {

    /** Registers a worker on the backend only (nothing stored on the device) and returns the phone. */
    static String registered(String password) throws Exception {
        String phone = newPhone();
        call("api/sms/send", "mobile", phone);
        call("api/worker/reg", "tel", phone, "password", password, "code", state().smsCodes.get(phone));
        return phone;
    }

    /** Taps a button as a user can: only when it is enabled. */
    static void press(Activity activity, int id) {
        View button = activity.findViewById(id);
        assertTrue("button disabled", button.isEnabled());
        click(button);
    }

    /** Taps the view showing this text (tabs built in code carry no id). */
    static void tapText(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertTrue("no view shows " + text, view != null);
        click(view);
    }

    static String pref(String file, String key) {
        return String.valueOf(app().getSharedPreferences(file, Context.MODE_PRIVATE).getAll().get(key));
    }

    static String text(int resId) {
        return app().getString(resId);
    }
}
