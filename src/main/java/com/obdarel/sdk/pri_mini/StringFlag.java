/*
 * Pairs an immutable string with a boolean flag.
 */
package com.obdarel.sdk.pri_mini;

public final class StringFlag {
    public final String value;
    public final boolean flag;

    public StringFlag(String value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
