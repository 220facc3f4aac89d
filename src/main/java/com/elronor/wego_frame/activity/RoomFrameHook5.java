/*
 * Empty interface with no methods or constants for implementers to provide.
 */
package com.elronor.wego_frame.activity;

public interface RoomFrameHook5 {
}
