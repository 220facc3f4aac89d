/*
 * Stores a BaseMvpActivity and an int flag given to the constructor and adds no methods of its
 * own.
 */
package com.elronor.wego_main.activity;

import com.elronor.common_base.base.activity.BaseMvpActivity;

import app.flowlayout.Callback;

public final class BaseActivityCallback implements Callback {
    public final int flag;
    public final BaseMvpActivity activity;

    public BaseActivityCallback(BaseMvpActivity baseMvpActivity, int i) {
        this.flag = i;
        this.activity = baseMvpActivity;
    }
}
