package com.elronor.wego_user.widget.medal;

/**
 * Declares no members, so implementing it adds no methods.
 */
public interface MedalViewMarker {
}
