/*
 * Saves the chosen language code in the default shared preferences under "language_key", which
 * defaults to "en", and returns a Context whose configuration uses that language's Locale.
 */
package com.obbeza.rcmbusiness.utills;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LanguageManager {
    public static String getLanguagePref(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getString("language_key", "en");
    }

    public static Context setNewLocale(Context context, String language) {
        // commit() writes synchronously, so the new language is stored before the context is
        // rebuilt.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString("language_key", language)
                .commit();
        return updateResources(context, language);
    }

    public static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // This also changes the process-wide default Locale, not just the returned context.
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        // The passed context is left unchanged. Only the returned context carries the new locale,
        // so callers must use the return value.
        context = context.createConfigurationContext(config);
        return context;
    }
}
