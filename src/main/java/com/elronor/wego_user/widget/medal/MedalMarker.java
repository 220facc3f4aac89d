package com.elronor.wego_user.widget.medal;

/**
 * An empty interface; implementers gain no methods or constants.
 */
public interface MedalMarker {
}
