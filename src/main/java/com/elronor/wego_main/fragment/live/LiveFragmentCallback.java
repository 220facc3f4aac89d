/*
 * An interface with no members, so implementing it requires nothing.
 */
package com.elronor.wego_main.fragment.live;

public interface LiveFragmentCallback {
}
