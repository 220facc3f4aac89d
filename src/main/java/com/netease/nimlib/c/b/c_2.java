/*
 * Thread factory that hands every thread creation to the static a_2.p.
 */
package com.netease.nimlib.c.b;

import java.util.concurrent.ThreadFactory;

public final class c_2 implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable runnable) {
        return a_2.p(runnable);
    }

}
