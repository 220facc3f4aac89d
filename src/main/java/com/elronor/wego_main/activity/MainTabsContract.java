package com.elronor.wego_main.activity;

/**
 * An empty interface; it declares nothing to implement.
 */
public interface MainTabsContract {
}
