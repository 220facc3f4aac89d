/*
 * Declares an empty interface; it has no methods and contributes only its type.
 */
package com.elronor.wego_web.activity;

public interface WebActivityListener {
}
