/*
 * Runnable that runs one of two static operations on the stored a_2 instance: mode 0 calls a_2.o,
 * any other mode calls a_2.n.
 */
package com.netease.nimlib.c.b;

public final class b_2 implements Runnable {
    public final a_2 b;
    public final int a;

    public b_2(a_2 threadPool, int mode) {
        this.a = mode;
        this.b = threadPool;
    }

    @Override
    public final void run() {
        int mode = this.a;
        a_2 threadPool = this.b;
        switch (mode) {
            case 0:
                a_2.o(threadPool);
                break;
            default:
                a_2.n(threadPool);
                break;
        }
    }

}
