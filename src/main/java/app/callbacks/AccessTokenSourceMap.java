/*
 * Builds a lookup table, indexed by AccessTokenSource ordinal, that gives each listed enum
 * constant a switch case number; it is filled once at class load.
 */
package app.callbacks;

import com.facebook.AccessTokenSource;

public abstract class AccessTokenSourceMap {
    public static final int[] $SwitchMap$com$facebook$AccessTokenSource;

    // maps AccessTokenSource ordinals to switch case numbers
    static {
        int[] mapping = new int[AccessTokenSource.values().length];
        // Each entry has its own try, so a constant missing at run time leaves its slot at 0
        // without stopping the other entries.
        try {
            mapping[AccessTokenSource.FACEBOOK_APPLICATION_WEB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AccessTokenSource.CHROME_CUSTOM_TAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AccessTokenSource.WEB_VIEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$facebook$AccessTokenSource = mapping;
    }
}
