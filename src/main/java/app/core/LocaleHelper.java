/*
 * Moves locale data between Android `Configuration` objects and `LocaleSet` by going through
 * comma-joined language-tag strings.
 */
package app.core;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import locale.LocaleSet;
import locale.LocaleSetImpl;

public abstract class LocaleHelper {

    /* Copies the locales of "to" into "result" when they differ from those of "from" */
    public static void copyLocales(@NonNull Configuration from, @NonNull Configuration to, @NonNull Configuration result) {
        LocaleList toList = to.getLocales();
        if (!from.getLocales().equals(toList)) {
            result.setLocales(toList);
            // The single legacy locale field is copied as well, so code reading it agrees with the
            // list. When the two lists are equal, `result` is left untouched.
            result.locale = to.locale;
        }
    }

    public static LocaleSet getAppLocales(Configuration configuration) {
        final LocaleList localeList = configuration.getLocales();
        // Round-trips through tags, so a list of English-US then French-France becomes
        // "en-US,fr-FR" and is parsed back in the same order.
        return LocaleSet.forLanguageTags(localeList.toLanguageTags());
    }

    public static void setAppLocales(LocaleSet localeList) {
        // Sets the process-wide default list. A set whose impl is not a LocaleSetImpl throws
        // ClassCastException.
        LocaleList.setDefault(LocaleList.forLanguageTags(((LocaleSetImpl) localeList.impl).locales.toLanguageTags()));
    }

    public static void applyLocales(Configuration configuration, LocaleSet locales) {
        // Same conversion as above, but only this configuration changes and the process default
        // stays as it is.
        configuration.setLocales(LocaleList.forLanguageTags(((LocaleSetImpl) locales.impl).locales.toLanguageTags()));
    }
}
