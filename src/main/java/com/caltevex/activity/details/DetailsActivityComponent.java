/*
 * Empty interface with no members; the details injector casts components to it.
 */
package com.caltevex.activity.details;

public interface DetailsActivityComponent {
}
