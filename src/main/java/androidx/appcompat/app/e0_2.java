/*
 * Static helpers that move locale lists between Configuration objects, a LocaleListCompat value
 * and the process default, passing them as language-tag strings.
 */
package androidx.appcompat.app;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.annotation.NonNull;
import androidx.core.os.LocaleListCompat;

public abstract class e0_2 {

    // Copies the target locales into the delta when they differ from the source locales.
    public static void a(@NonNull Configuration source, @NonNull Configuration target, @NonNull Configuration delta) {
        final LocaleList targetLocales;
        final LocaleList currentLocales = source.getLocales();
        targetLocales = target.getLocales();
        if (!android.support.v4.media.a.z(targetLocales, currentLocales)) {
            delta.setLocales(targetLocales);
            // The legacy single-locale field on delta is set together with the locale list so the
            // two stay in step.
            delta.locale = target.locale;
        }
    }

    @NonNull
    public static LocaleListCompat b(@NonNull Configuration configuration) {
        // Reads the configuration's locales as a comma-separated language-tag string before
        // building the compat value.
        return LocaleListCompat.b(configuration.getLocales().toLanguageTags());
    }

    public static void c(@NonNull LocaleListCompat localeListCompat) {
        // Changes the process-wide default LocaleList, which affects every later default-locale
        // lookup.
        LocaleList.setDefault(LocaleList.forLanguageTags(localeListCompat.a.a()));
    }

    public static void d(@NonNull Configuration configuration, @NonNull LocaleListCompat localeListCompat) {
        // Overwrites the configuration's locales in place.
        configuration.setLocales(LocaleList.forLanguageTags(localeListCompat.a.a()));
    }
}
