package com.qualerix.androidx.widget;

/**
 * Callback of a screen's menu button (the profile and agency screens' "more" menus).
 */
public interface OnMenuClickListener {

    void onMenuClick();
}
