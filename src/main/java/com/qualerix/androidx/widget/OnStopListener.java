/*
 * Single-method callback that implementers use to run their own stop handling.
 */
package com.qualerix.androidx.widget;

public interface OnStopListener {

    public void onStop();
}
