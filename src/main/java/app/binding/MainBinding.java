/*
 * Binds the main activity layout, a FrameLayout root holding a fragment container and a tab view.
 * bind requires both children but stores only the tab view. inflate creates the layout without a
 * parent and delegates to bind.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_main.widget.tab.TabView;
import com.calvenor.android.R;

public final class MainBinding implements ViewBinding {
    public final FrameLayout root;
    public final TabView mainTabView;

    public MainBinding(FrameLayout rootView, TabView tabView) {
        super();
        this.root = rootView;
        this.mainTabView = tabView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * The fragment container must exist but is not stored. Because it is checked first, a layout
     * missing it fails before the tab view is searched, and the message names the container id.
     */
    public static MainBinding bind(View view) {
        int id = R.id.fragmentContainerView;
        FragmentContainerView fragmentContainerView = (FragmentContainerView)ViewBindings.findChildViewById(view, id);
        if(fragmentContainerView != null) {
            id = R.id.main_tab_view;
            TabView mainTabView = (TabView)ViewBindings.findChildViewById(view, id);
            if(mainTabView != null) {
                return new MainBinding(((FrameLayout)view), mainTabView);
            }
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    /**
     * The root must be a FrameLayout, or the cast inside bind throws ClassCastException.
     */
    public static MainBinding inflate(LayoutInflater layoutInflater) {
        return MainBinding.bind(layoutInflater.inflate(R.layout.activity_main, null, false));
    }
}
