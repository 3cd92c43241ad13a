/*
 * Applies a user-chosen locale over the device's. attach() wraps each activity's base context in a
 * configuration carrying the stored locale. setAppLanguage and setSystemLanguage write or clear
 * the stored tag, then switch the default locale and the application resources at once, and both
 * return whether anything changed. An empty stored value means the device language is followed, in
 * which case attach() returns the context unchanged.
 */
package com.calvotix.library.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.calvotix.library.utils.SPUtils;

import java.util.Locale;

/**
 * 多语言管理：所选语言保存在 SharedPreferences 文件 "language_setting" 的键 "language" 中（空表示跟随系统）
 */
public final class LanguagesManager {

    private static final String FILE_NAME = "language_setting";
    private static final String KEY_LANGUAGE = "language";

    /**
     * 用所选语言包装Context（Activity.attachBaseContext中调用）
     */
    public static Context attach(Context context) {
        if (isSystemLanguage(context)) {
            return context;
        }
        // Copies the current configuration so that only the locale differs, then creates a new
        // context from it; the passed context itself is not modified.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(getAppLanguage(context));
        return context.createConfigurationContext(config);
    }

    /**
     * 获取App的语言
     */
    public static Locale getAppLanguage(Context context) {
        String tag = SPUtils.readString(context, FILE_NAME, KEY_LANGUAGE);
        // The tag round-trips through toLanguageTag and forLanguageTag; for example, a locale
        // saved as zh-CN is read back as zh-CN.
        return TextUtils.isEmpty(tag) ? getSystemLanguage() : Locale.forLanguageTag(tag);
    }

    public static Locale getSystemLanguage() {
        // Read from the system resources, so the app's own override does not affect it; the
        // deprecated locale field holds the configuration's primary locale.
        return Resources.getSystem().getConfiguration().locale;
    }

    public static boolean isSystemLanguage(Context context) {
        return TextUtils.isEmpty(SPUtils.readString(context, FILE_NAME, KEY_LANGUAGE));
    }

    /**
     * 设置App的语言
     *
     * @return 语言是否改变，改变则需要重启App
     */
    public static boolean setAppLanguage(Context context, Locale locale) {
        // Choosing a locale while the app follows the system always counts as a change, even when
        // that locale equals the device language.
        if (!isSystemLanguage(context) && locale.equals(getAppLanguage(context))) {
            return false;
        }
        SPUtils.saveString(context, FILE_NAME, KEY_LANGUAGE, locale.toLanguageTag());
        updateLanguage(context, locale);
        return true;
    }

    /**
     * 跟随系统语言
     *
     * @return 语言是否改变，改变则需要重启App
     */
    public static boolean setSystemLanguage(Context context) {
        if (isSystemLanguage(context)) {
            return false;
        }
        // The empty string is the follow-system marker that isSystemLanguage checks for.
        SPUtils.saveString(context, FILE_NAME, KEY_LANGUAGE, "");
        updateLanguage(context, getSystemLanguage());
        return true;
    }

    /**
     * The application's resources switch at once; activities follow through attach().
     */
    @SuppressWarnings("deprecation")
    private static void updateLanguage(Context context, Locale locale) {
        // Also sets the JVM default locale, so code that formats with Locale.getDefault() follows
        // the choice.
        Locale.setDefault(locale);
        Resources resources = context.getApplicationContext().getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
