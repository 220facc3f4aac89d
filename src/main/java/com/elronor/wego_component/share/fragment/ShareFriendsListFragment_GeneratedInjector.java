package com.elronor.wego_component.share.fragment;

/**
 * Injects the members of ShareFriendsListFragment.
 */
public interface ShareFriendsListFragment_GeneratedInjector {
    void injectShareFriendsListFragment(ShareFriendsListFragment fragment);
}
