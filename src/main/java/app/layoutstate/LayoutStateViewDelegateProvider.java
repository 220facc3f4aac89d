/*
 * Contract a host implements so LayoutStateView can find its status container, add fragments to it
 * and trigger a reload.
 */
package app.layoutstate;

import android.view.View;

import androidx.fragment.app.FragmentManager;

public abstract interface LayoutStateViewDelegateProvider {
    public abstract View layoutStateViewDelegateProviderView();

    public abstract FragmentManager layoutStateViewDelegateProviderFragmentManager();

    public abstract void layoutStateViewDelegateReload();
}
