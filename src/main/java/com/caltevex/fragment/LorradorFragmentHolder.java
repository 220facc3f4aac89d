/*
 * Declares an empty interface; it has no methods or constants.
 */
package com.caltevex.fragment;

public interface LorradorFragmentHolder {
}
