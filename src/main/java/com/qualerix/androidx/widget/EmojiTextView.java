/*
 * Text view that copies each non-null text into a SpannableString before storing it. If drawing
 * throws any Exception, it swaps the shown text for a fallback message, which setTextOnDrawError
 * can replace.
 */
package com.qualerix.androidx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiTextView extends AppCompatTextView {

    private String textOnDrawError = "不支持该文本显示";

    public EmojiTextView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (final Exception e) {
            // The one-argument setText reaches the override below, so the fallback is wrapped like
            // any other text.
            setText(textOnDrawError);
        }
    }

    @Override
    public void setText(final CharSequence charSequence, final TextView.BufferType bufferType) {
        if (null != charSequence) {
            super.setText(new SpannableString(charSequence), bufferType);
        } else {
            super.setText(charSequence, bufferType);
        }
    }

    public void setTextOnDrawError(final String textOnDrawError) {
        this.textOnDrawError = textOnDrawError;
    }
}
