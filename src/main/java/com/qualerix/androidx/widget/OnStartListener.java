/*
 * Single-method callback that implementers use to run their own start handling.
 */
package com.qualerix.androidx.widget;

public interface OnStartListener {

    public void onStart();
}
