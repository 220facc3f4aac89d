/*
 * Binds an inflated search result page to typed view references. bind looks up three children by
 * ID in a fixed order, builds the binding, and getRoot returns the root frame. The class has no
 * inflate method, so callers inflate the layout themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;

import app.ui.state.NoDataBinding;

/**
 * View binding of layout vp_rv_item: one search result page, a list over its empty state.
 */
public final class VpRvItemBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout container;
    public final NoDataBinding noDataBinding;
    public final RecyclerView recyclerView;

    private VpRvItemBinding(FrameLayout rootView, FrameLayout container, NoDataBinding noDataBinding, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.container = container;
        this.noDataBinding = noDataBinding;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static VpRvItemBinding bind(View rootView) {
        // Each lookup stores its ID in id first, so the single throw at the end names the first
        // view that is missing. For example, with container present but no_data absent, the
        // message names no_data and recycler_view is never searched.
        int id = R.id.container;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.no_data;
            View noData = ViewBindings.findChildViewById(rootView, id);
            if (noData != null) {
                // The included no-data view gets its own binding before the list is looked up.
                NoDataBinding noDataBinding = NoDataBinding.bind(noData);
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // The root must be a FrameLayout, or this cast throws ClassCastException.
                    return new VpRvItemBinding((FrameLayout) rootView, container, noDataBinding, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
