package locale;

import android.os.LocaleList;

/** AndroidX core's LocaleListPlatformWrapper (the platform LocaleList inside a LocaleListCompat). */
public final class LocaleSetImpl {
    public final LocaleList locales;

    public LocaleSetImpl(LocaleList locales) {
        this.locales = locales;
    }
}
