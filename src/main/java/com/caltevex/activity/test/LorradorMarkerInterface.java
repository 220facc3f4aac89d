/*
 * Declares an empty interface with no methods for types to implement.
 */
package com.caltevex.activity.test;

public interface LorradorMarkerInterface {
}
