/*
 * Declares an empty interface with neither methods nor constants.
 */
package com.caltevex.fragment;

public interface LorradorFragmentTag {
}
