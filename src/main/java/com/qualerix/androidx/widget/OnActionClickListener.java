package com.qualerix.androidx.widget;

import android.view.View;

/**
 * Callback of a toolbar's action button (AppToolBar takes it as a plain click listener): a click
 * runs {@link #onActionClick()}.
 */
public interface OnActionClickListener extends View.OnClickListener {

    void onActionClick();

    @Override
    default void onClick(View v) {
        onActionClick();
    }
}
