/*
 * Runnable that stores only a mode: mode 0 calls the static a_2$2.b, any other mode calls a_2.l.
 */
package com.netease.nimlib.c.b;

public final class f_2 implements Runnable {
    public final int a;

    public f_2(int mode) {
        this.a = mode;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                a_2$2.b();
                break;
            default:
                a_2.l();
                break;
        }
    }

}
