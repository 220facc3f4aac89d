/*
 * Binds the home recommend screen, whose root is a StatusLayout holding a RecyclerView and a
 * SwipeRefreshLayout. bind finds the list first and the refresh layout second, and inflate builds
 * the layout without a parent before delegating to bind.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elronor.common_base.state.controller.StatusLayout;
import com.calvenor.android.R;

public final class HomeRecommendBinding implements ViewBinding {
    public final StatusLayout root;
    public final RecyclerView liveRecyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public HomeRecommendBinding(StatusLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super();
        this.root = rootView;
        this.liveRecyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * The refresh layout id is taken from a different package's R class than the list id. If the
     * list is missing, the refresh lookup never runs and the exception names the list id.
     */
    public static HomeRecommendBinding bind(View view) {
        int id = R.id.live_recycler_view;
        RecyclerView liveRecyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
        if(liveRecyclerView != null) {
            id = com.elronor.wego_core.R.id.srl_base_refresh;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, id);
            if(refreshLayout != null) {
                // The root is cast to StatusLayout only after both children resolve, so a wrong
                // root type surfaces as ClassCastException.
                return new HomeRecommendBinding(((StatusLayout)view), liveRecyclerView, refreshLayout);
            }
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    /**
     * getRoot returns the StatusLayout, so attaching that root adds the whole screen to a
     * container.
     */
    public static HomeRecommendBinding inflate(LayoutInflater layoutInflater) {
        return HomeRecommendBinding.bind(layoutInflater.inflate(R.layout.fragment_home_recommend, null, false));
    }
}
