/*
 * Empty interface that declares no methods and holds no state.
 */
package com.caltevex.activity.search;

public interface SearchCallback {
}
