/*
 * Binds an inflated country room screen to a typed holder by confirming that four required
 * descendant views exist, then keeping only the ConstraintLayout root. Callers either inflate the
 * layout through inflate, which hands the new tree to bind, or pass an existing view to bind
 * directly. Both paths end in the same ordered checks and the same exception when a view is
 * missing.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.calvenor.android.R;

public final class CountryRoomBinding implements ViewBinding {
    public final ConstraintLayout root;

    public CountryRoomBinding(ConstraintLayout rootView) {
        super();
        this.root = rootView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Looks up each required id in a fixed order and stops at the first one absent. The list and
     * refresh ids come from another package's R class, so the layout must declare them under those
     * shared ids.
     */
    public static CountryRoomBinding bind(View view) {
        int id = R.id.ll_root_wrap;
        LinearLayoutCompat llRootWrap = (LinearLayoutCompat)ViewBindings.findChildViewById(view, id);
        if(llRootWrap != null) {
            id = com.elronor.wego_core.R.id.rv_base_list;
            RecyclerView rvBaseList = (RecyclerView)ViewBindings.findChildViewById(view, id);
            if(rvBaseList != null) {
                id = com.elronor.wego_core.R.id.srl_base_refresh;
                SwipeRefreshLayout srlBaseRefresh = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, id);
                if(srlBaseRefresh != null) {
                    id = R.id.toolbar;
                    AppToolBar toolbar = (AppToolBar)ViewBindings.findChildViewById(view, id);
                    if(toolbar != null) {
                        return new CountryRoomBinding(((ConstraintLayout)view));
                    }
                }
            }
        }

        // Reached only when a lookup returns null. For example, if the wrap layout is found but
        // the list is not, id still equals the list id, and its resource name goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with a null parent and without attaching, so the caller must add the returned root
     * to a container itself.
     */
    public static CountryRoomBinding inflate(LayoutInflater layoutInflater) {
        return CountryRoomBinding.bind(layoutInflater.inflate(R.layout.activity_country_room, null,
                false));
    }
}
