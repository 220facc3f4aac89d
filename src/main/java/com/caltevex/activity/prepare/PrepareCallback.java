/*
 * Empty interface that declares no methods and holds no state.
 */
package com.caltevex.activity.prepare;

public interface PrepareCallback {
}
