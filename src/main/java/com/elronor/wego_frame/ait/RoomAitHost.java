/*
 * Empty interface; the mention watcher casts its held input view to it before using it.
 */
package com.elronor.wego_frame.ait;

public interface RoomAitHost {
}
