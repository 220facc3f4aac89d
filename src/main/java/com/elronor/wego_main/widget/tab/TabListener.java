package com.elronor.wego_main.widget.tab;

/**
 * Marker interface with no members, so implementing it adds no obligations.
 */
public interface TabListener {
}
