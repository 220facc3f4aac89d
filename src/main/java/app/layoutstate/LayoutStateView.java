/*
 * Shows and clears an empty-data or network-error screen inside a host's status container, and
 * forwards taps on that screen to the host's reload. The host is reached only through a
 * LayoutStateViewDelegateProvider stored in delegateHolder, which supplies the root view, the
 * FragmentManager and the reload action. The show methods look up R.id.status_layout in the
 * provider's view and add a status fragment there under the tag "STATUS_TAG"; removeStatusFragment
 * finds that tag again and removes the fragment. Each step returns quietly when the provider,
 * view, container or manager is missing, so setDelegateProvider must be called first for anything
 * to happen.
 */
package app.layoutstate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.qualerix.library_utils.log.LogUtil;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.common_base.state.base.AbsStatusFragment;
import com.elronor.common_base.state.fragment.NetworkErrorFragment;
import com.elronor.common_base.state.fragment.NoDataFragment;
import com.elronor.wego_core.R;
import com.elronor.wego_framework.ext.WeakReferenceDelegate;

import kotlin.Pair;
import kotlin.reflect.KProperty;

public final class LayoutStateView implements View.OnClickListener {

    /**
     * Kept as an Activity-typed Context so ActivityUtils.isActivityAlive can gate both show
     * methods.
     */
    public final Context context;

    /**
     * Reads from this holder can give null, so every getDelegateProvider() result below is checked before
     * use.
     */
    public final WeakReferenceDelegate delegateHolder;

    /**
     * Property metadata handed to delegateHolder's getValue and setValue; index 0 names the
     * _delegate property, and both accessors below pass that same entry.
     */
    public static final KProperty[] delegatedProperties = {
        kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(
            LayoutStateView.class,
           "_delegate",
              "get_delegate()Lcom/elronor/common_base/state/controller/LayoutStateViewDelegate;",
            0
        ))
    };

    public LayoutStateView(
      Activity context
      ) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.delegateHolder = new WeakReferenceDelegate<>(  );
    }

    /**
     * Casts whatever the holder returns; a null result means no provider is available.
     */
    public final LayoutStateViewDelegateProvider getDelegateProvider() {
        KProperty property = delegatedProperties[0];
        return (LayoutStateViewDelegateProvider)  this.delegateHolder
        .getValue(this, property);
    }

    public final void setDelegateProvider(LayoutStateViewDelegateProvider provider) {
        this.delegateHolder.setValue(this, delegatedProperties[0], provider);
    }



    /**
     *remove nodata and networkerr
     */
    public final void removeStatusFragment() {
        LayoutStateViewDelegateProvider it = getDelegateProvider();
        FragmentManager fragmentManager =
                (it != null ? it.layoutStateViewDelegateProviderFragmentManager() : null);
        // Without a manager there is nothing to remove, so the call only logs and returns.
        if (fragmentManager == null) {
            LogUtil.d("RecentMessageView", "fragmentManager is null");
            return;
        }
        Fragment fragment =
                fragmentManager.findFragmentByTag("STATUS_TAG");
        if (fragment == null) {
            LogUtil.d("RecentMessageView", "fragment is null");
            return;
        }
        Fragment fragment2 = fragment;
        FragmentTransaction transaction =
                fragmentManager.beginTransaction();
        transaction.remove(fragment2);
        // commitAllowingStateLoss lets the removal run even after the host has saved its state,
        // where commit would throw; the change may then be lost if that saved state is restored.
        transaction.commitAllowingStateLoss();
    }

    public final void showNoData(int drawableId, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        LogUtil.d("LayoutStateView.kt-->", "showNoData -> " + 56 + " -> ");
        LayoutStateViewDelegateProvider it = getDelegateProvider();
        View view =
                (it != null ? it.layoutStateViewDelegateProviderView() : null);
        if (view == null) {
            return;
        }
        // A finished or destroyed activity gets no new fragment.
        if (!ActivityUtils.isActivityAlive(this.context)) {
            return;
        }
        View statusLayout = view.findViewById(R.id.status_layout);
        // -1 equals View.NO_ID, so a container without an id is rejected, since add needs a real
        // container id.
        if (statusLayout == null || statusLayout.getId() == -1) {
            return;
        }
        LayoutStateViewDelegateProvider it2 = getDelegateProvider();
        FragmentManager fragmentManager =
                (it2 != null ? it2.layoutStateViewDelegateProviderFragmentManager() : null);
        if (fragmentManager == null) {
            return;
        }
        // Arguments for NoDataFragment: the tip text, the drawable resource and CLICK_STATE set to
        // true.
        Bundle bundle = new Bundle();
        bundle.putCharSequence("TIP_PARAM", charSequence);
        bundle.putInt("DRAWABLE_PARAM", drawableId);
        bundle.putBoolean("CLICK_STATE", true);
        Fragment fragment = new NoDataFragment();
        fragment.setArguments(bundle);
        AbsStatusFragment fragment2 = (AbsStatusFragment)fragment;
        // Gives the fragment this object as its delegate, which is how a tap on the status screen
        // can reach onClick and then the provider's reload.
        fragment2.set_delegate(this);
        FragmentTransaction transaction =
                fragmentManager.beginTransaction();
        // Added under STATUS_TAG so that removeStatusFragment can find it later.
        transaction.add(statusLayout.getId(), fragment, "STATUS_TAG");
        transaction.commitAllowingStateLoss();
    }

    public final void showNetworkError() {
        LogUtil.d("LayoutStateView.kt-->", "showNetworkErr -> " + 72 + " -> ");
        // Unlike showNoData, this checks the activity before looking up the view; either way a
        // failed check means nothing is added.
        if (!ActivityUtils.isActivityAlive(this.context)) {
            return;
        }
        LayoutStateViewDelegateProvider it = getDelegateProvider();
        View view =
                (it != null ? it.layoutStateViewDelegateProviderView() : null);
        if (view == null) {
            return;
        }
        View statusLayout = view.findViewById(R.id.status_layout);
        if (statusLayout == null || statusLayout.getId() == -1) {
            return;
        }
        LayoutStateViewDelegateProvider it2 = getDelegateProvider();
        FragmentManager fragmentManager =
                (it2 != null ? it2.layoutStateViewDelegateProviderFragmentManager() : null);
        if (fragmentManager == null) {
            return;
        }
        Fragment fragment = new NetworkErrorFragment();
        // Only CLICK_STATE is passed, so the error screen gets no tip text or drawable from here.
        fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair("CLICK_STATE", Boolean.TRUE)}));
        AbsStatusFragment fragment2 = (AbsStatusFragment)fragment;
        fragment2.set_delegate(this);
        FragmentTransaction transaction =
                fragmentManager.beginTransaction();
        transaction.add(statusLayout.getId(), fragment, "STATUS_TAG");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void onClick(View it) {
        // A tap with no provider set does nothing.
        LayoutStateViewDelegateProvider it2 = getDelegateProvider();
        if (it2 != null) {
            it2.layoutStateViewDelegateReload();
        }
    }
}
