package com.elronor.wego_main.activity;

import androidx.lifecycle.p1_2;

import com.obdarel.sdk.pri_mini.h_2;

import kotlinx.coroutines.flow.m2_2;

public final class UrlViewModel extends p1_2 {
    /**
     * Holds the empty string until setUrl is first called.
     */
    public final m2_2 urlFlow = new m2_2("");

    public final void setUrl(String str) {
        m2_2 m2_2;
        Object obj;
        h_2.m(str, "url");
        // Repeats until i accepts the value that was just read from j.
        do {
            m2_2 = this.urlFlow;
            obj = m2_2.j();
        } while (!m2_2.i(obj, str));
    }
}
