package com.elronor.wego_netease.fragment;

/**
 * Injects the members of SelectRecentListFragment.
 */
public interface SelectRecentListFragment_GeneratedInjector {
    void injectSelectRecentListFragment(SelectRecentListFragment fragment);
}
