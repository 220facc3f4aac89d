package com.elronor.wego_main.adapter;

/**
 * An empty interface with no members to implement.
 */
public interface LiveListItemMarker {
}
