package com.elronor.wego_main.activity;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface MainActivityCallbacks {
}
