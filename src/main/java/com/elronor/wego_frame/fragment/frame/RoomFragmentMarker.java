/*
 * Declares an empty interface; implementing it adds no methods or behaviour.
 */
package com.elronor.wego_frame.fragment.frame;

public interface RoomFragmentMarker {
}
