/*
 * Binds the home live pager parent layout, exposing the pager, tab layout and owner live info view
 * found under a LinearLayout root. bind collects the three views in order and stops at the first
 * missing one. inflate is a shortcut that builds the layout detached and then binds it. The fields
 * are set once in the constructor, so the holder always reflects the tree it was created from.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elronor.wego_main.widget.live.OwnerLiveInfoLayout;
import com.calvenor.android.R;

public final class HomeLivePagerMineParentBinding implements ViewBinding {
    public final LinearLayout root;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final OwnerLiveInfoLayout ownerLiveInfo;

    public HomeLivePagerMineParentBinding(LinearLayout rootView, ViewPager2 viewPager2, TabLayout tabLayout,
                                          OwnerLiveInfoLayout ownerLiveInfoLayout) {
        super();
        this.root = rootView;
        this.viewPager = viewPager2;
        this.tabLayout = tabLayout;
        this.ownerLiveInfo = ownerLiveInfoLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Each lookup reassigns id before searching, so on failure the exception names the view that
     * was not found. If the pager is absent, the tab and owner views are never searched.
     */
    public static HomeLivePagerMineParentBinding bind(View view) {
        int id = R.id.rtl_viewpager_fixed;
        ViewPager2 viewPager2 = (ViewPager2)ViewBindings.findChildViewById(view, id);
        if(viewPager2 != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(view, id);
            if(tabLayout != null) {
                id = R.id.user_owner_Live_layout;
                OwnerLiveInfoLayout ownerLiveInfoLayout = (OwnerLiveInfoLayout)ViewBindings.findChildViewById(view,
                        id);
                if(ownerLiveInfoLayout != null) {
                    // All three children are found, so the root is cast to LinearLayout; a
                    // different root type throws ClassCastException here instead of the
                    // NullPointerException below.
                    return new HomeLivePagerMineParentBinding(((LinearLayout)view), viewPager2, tabLayout,
                            ownerLiveInfoLayout);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    /**
     * The inflated layout's root must be a LinearLayout for the cast inside bind to succeed.
     */
    public static HomeLivePagerMineParentBinding inflate(LayoutInflater layoutInflater) {
        return HomeLivePagerMineParentBinding.bind(layoutInflater.inflate(R.layout.fragment_home_live_pager_mine_parent, null, false));
    }
}
