/*
 * Empty interface declaring no methods; implementing it changes nothing.
 */
package com.elronor.wego_user.fragment.level;

public interface LevelMarker {
}
