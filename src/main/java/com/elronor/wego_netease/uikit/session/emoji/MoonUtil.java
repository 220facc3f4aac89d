package com.elronor.wego_netease.uikit.session.emoji;

import android.widget.TextView;

/**
 * Shows message text. Emoji tags stay as their text: the app ships no emoji pictures.
 */
public final class MoonUtil {

    private MoonUtil() {
    }

    public static void identifyFaceExpression(TextView textView, String value, int align) {
        textView.setText(value == null ? "" : value);
    }
}
