package com.caltevex.activity.create;

/**
 * An empty interface with no declared methods or constants.
 */
public interface LorradorRoomCreateCallback {
}
