/*
 * Empty interface declaring no methods; implementing it adds no behaviour.
 */
package com.obdarel.sdk.pri_mini;

public interface ResultCallback {

}
