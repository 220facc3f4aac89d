package com.elronor.wego_main.activity;

/**
 * Declares no members, so implementing it requires nothing.
 */
public interface MainActivityContract {
}
