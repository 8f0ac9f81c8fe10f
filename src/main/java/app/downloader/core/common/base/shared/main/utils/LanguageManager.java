/*
 * Saves the chosen language code under KEY_LANGUAGE in the private PREFS file; apply updates
 * memory at once and writes to disk later, so readers in this process see the new value
 * immediately.
 */
package app.downloader.core.common.base.shared.main.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Stores the language that the user picked. */
public class LanguageManager {
    public static final String PREFS = "language_prefs";
    public static final String KEY_LANGUAGE = "language";

    private final SharedPreferences preferences;

    public LanguageManager(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void setLanguage(String language) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply();
    }
}
