package com.elronor.wego_netease.fragment;

/**
 * Injects the members of RecentListFragment.
 */
public interface RecentListFragment_GeneratedInjector {
    void injectRecentListFragment(RecentListFragment fragment);
}
