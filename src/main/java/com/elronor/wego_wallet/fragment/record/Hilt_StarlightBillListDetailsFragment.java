/*
 * Hilt injection base for StarlightBillListDetailsFragment. Attaching builds a single
 * ContextWrapper from the host context and this fragment, then injects once: it fetches the
 * component through generatedComponent() and stores a new layout state view in _layoutStateView.
 * getContext returns the wrapper rather than the raw context, creating it lazily. Every inflater
 * from onGetLayoutInflater is cloned around a fresh wrapper. Each onAttach overload prepares the
 * wrapper first and injects second.
 */
package com.elronor.wego_wallet.fragment.record;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.FragmentComponentImpl;
import com.elronor.wego_component.wallet.IWalletMvpView;
import com.elronor.wego_component.wallet.WalletPresenter;
import com.elronor.wego_core.wallet.bean.BillDetail;

public abstract class Hilt_StarlightBillListDetailsFragment extends BaseBillListDetailsFragment<BillDetail, IWalletMvpView, WalletPresenter> {
    public ContextWrapper componentContext3;
    /**
     * Set from the get-context fix flag. If the fix is reported disabled, getContext still returns
     * the wrapper once the host context has become null.
     */
    public boolean contextChecked;
    /**
     * Ensures inject runs its body only on the first call.
     */
    public boolean injected3 = false;

    private void initializeComponentContext() {
        // Built once; repeated calls reuse the first wrapper and its flag.
        if (this.componentContext3 == null) {
            this.componentContext3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, or after detach while the fix is enabled.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext3;
    }

    @Override
    public final void inject() {
        if (!this.injected3) {
            this.injected3 = true;
            // Casting this to StarlightBillListDetailsFragment throws ClassCastException for any
            // other subclass, and the component must also be a FragmentComponentImpl.
            StarlightBillComponent component = (StarlightBillComponent) generatedComponent();
            ((StarlightBillListDetailsFragment) this)._layoutStateView = ((FragmentComponentImpl) component).activityComponent.createLayoutStateView();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater is cloned around a new ContextWrapper built from this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext3;
        // The condition holds on the first attach, or when FragmentComponentManager.b of the existing object is this
        // same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
