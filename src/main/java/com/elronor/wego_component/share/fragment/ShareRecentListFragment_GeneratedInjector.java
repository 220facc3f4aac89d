package com.elronor.wego_component.share.fragment;

/**
 * Injects the members of ShareRecentListFragment.
 */
public interface ShareRecentListFragment_GeneratedInjector {
    void injectShareRecentListFragment(ShareRecentListFragment fragment);
}
