/*
 * Abstract AppCompatDialog base whose only constructor passes a null Context and theme 0.
 */
package com.caltevex.dialog;

import androidx.appcompat.app.AppCompatDialog;

public abstract class LorradorBaseDialog extends AppCompatDialog {

    public static final int DEFAULT_THEME = 0;

    protected LorradorBaseDialog() {
        super(null, DEFAULT_THEME);
    }
}
