package com.elronor.wego_main.activity;

/**
 * Injector entry for MainActivity: Hilt_MainActivity calls it on its component.
 */
public interface MainActivityContract {
    void injectMainActivity(MainActivity activity);
}
