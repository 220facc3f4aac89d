package com.elronor.wego_wallet.fragment.record;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.obdarel.sdk.pri_mini.u0_2;
import d8.l_2;
import app.di.FragmentComponentImpl;

/**
 * Base for the starlight bill list fragment: it supplies a component-backed context and injects
 * _layoutStateView once per instance.
 */
public abstract class Hilt_StarlightBillListDetailsFragment extends BaseBillListDetailsFragment {
    public l_2 componentContext3;
    public boolean contextChecked;
    public boolean injected3 = false;

    private void initializeComponentContext() {
        // Built once; later attaches keep the first instance.
        if (this.componentContext3 == null) {
            this.componentContext3 = new l_2(super.getContext(), this);
            this.contextChecked = u0_2.i0(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only when the base fragment has no context and the flag set during
        // initialization is false.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext3;
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call this, so the flag keeps injection to one run.
        if (!this.injected3) {
            this.injected3 = true;
            StarlightBillComponent component = (StarlightBillComponent) generatedComponent();
            ((StarlightBillListDetailsFragment) this)._layoutStateView = ((FragmentComponentImpl) component).parentComponent.provideLayoutStateView();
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
        // Each inflater is cloned around a new l_2 built from this fragment.
        return onGetLayoutInflater.cloneInContext(new l_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        l_2 contextWrapper = this.componentContext3;
        // The condition holds on the first attach, or when d8.i_2.b of the existing object is this
        // same activity.
        j2.e_2.p(contextWrapper == null || d8.i_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
