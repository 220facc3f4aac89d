/*
 * Switch lookup table from each Gender ordinal to a case number: Male maps to 1, Female to 2, and
 * any other constant to 0. Each assignment catches NoSuchFieldError, so the table still loads if a
 * constant is missing at runtime.
 */
package app.user.ui;

import com.elronor.wego_core.user.bean.Gender;

public abstract class GenderSwitchMap {
    public static final int[] $SwitchMap$com$wego$wego_core$user$bean$Gender;

    static {
        int[] mapping = new int[Gender.values().length];
        try {
            mapping[Gender.Male.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Gender.Female.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$wego$wego_core$user$bean$Gender = mapping;
    }
}
