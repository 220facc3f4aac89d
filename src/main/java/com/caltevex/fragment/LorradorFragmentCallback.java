/*
 * Declares an empty interface with no methods or constants.
 */
package com.caltevex.fragment;

public interface LorradorFragmentCallback {
}
