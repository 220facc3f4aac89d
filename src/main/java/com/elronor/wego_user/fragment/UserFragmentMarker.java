/*
 * Empty interface with no methods, so it adds no behaviour.
 */
package com.elronor.wego_user.fragment;

public interface UserFragmentMarker {
}
