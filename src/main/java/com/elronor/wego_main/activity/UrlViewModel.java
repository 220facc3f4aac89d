/*
 * ViewModel holding a single URL string in a MutableStateFlow that starts as the empty string.
 * setUrl replaces the current value.
 */
package com.elronor.wego_main.activity;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class UrlViewModel extends ViewModel {
    public final MutableStateFlow<String> urlFlow = StateFlowKt.MutableStateFlow("");

    public final void setUrl(String url) {
        MutableStateFlow<String> flow;
        String value;
        // A null url throws NullPointerException before the flow is touched.
        Intrinsics.checkNotNullParameter(url, "url");
        // Repeats until compareAndSet accepts the value that was just read.
        do {
            flow = this.urlFlow;
            value = flow.getValue();
        } while (!flow.compareAndSet(value, url));
    }
}
