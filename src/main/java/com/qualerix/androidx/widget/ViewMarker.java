/*
 * Empty interface that declares no methods, so implementing it adds only a type.
 */
package com.qualerix.androidx.widget;

public interface ViewMarker {
}
