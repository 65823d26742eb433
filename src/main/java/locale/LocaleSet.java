package locale;

import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

/** AndroidX core's LocaleListCompat under the name the code uses; impl is its platform list's wrapper. */
public final class LocaleSet {
    public final LocaleListCompat compat;
    public final Object impl;

    private LocaleSet(LocaleListCompat compat) {
        this.compat = compat;
        this.impl = new LocaleSetImpl((LocaleList) compat.unwrap());
    }

    public static LocaleSet forLanguageTags(String tags) {
        return new LocaleSet(LocaleListCompat.forLanguageTags(tags));
    }
}
