package com.caltevex.dialog;

import androidx.appcompat.app.p0_2;

public abstract class LorradorAltBaseDialog extends p0_2 {

    public static final int DEFAULT_THEME = 0;

    /**
     * Both superclass arguments are fixed, so subclasses cannot pass their own.
     */
    protected LorradorAltBaseDialog() {
        super(null, DEFAULT_THEME);
    }
}
