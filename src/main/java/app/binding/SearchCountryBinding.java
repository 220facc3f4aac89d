/*
 * Binds the country search screen: an edit field, a result layout and list, tabs with a pager, a
 * toolbar and a tip text under a ConstraintLayout root. bind looks up all seven children in order
 * and stores each one, failing with a NullPointerException that names the first missing view.
 * inflate builds the layout detached and delegates to bind. Fields are final and set only by the
 * constructor, so a binding never changes which views it points at.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.androidx.widget.AppToolBar;
import com.calvenor.android.R;

public final class SearchCountryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText searchEditText;
    public final LinearLayoutCompat searchResultLayout;
    public final RecyclerView searchResultView;
    public final TabLayout tabLayout;
    public final AppToolBar toolbar;
    public final AppCompatTextView searchTipText;
    public final ViewPager2 viewPager;

    /**
     * The arguments must follow the same order as the fields they fill, root first and pager last,
     * matching the order in which bind passes the views it found.
     */
    public SearchCountryBinding(ConstraintLayout rootView, AppCompatEditText appCompatEditText, LinearLayoutCompat linearLayoutCompat,
                                RecyclerView recyclerView, TabLayout tabLayout, AppToolBar appToolBar, AppCompatTextView appCompatTextView,
                                ViewPager2 viewPager2) {
        super();
        this.root = rootView;
        this.searchEditText = appCompatEditText;
        this.searchResultLayout = linearLayoutCompat;
        this.searchResultView = recyclerView;
        this.tabLayout = tabLayout;
        this.toolbar = appToolBar;
        this.searchTipText = appCompatTextView;
        this.viewPager = viewPager2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Seven lookups are nested in order from the edit field to the pager, so at most seven
     * descendant searches run and the first absent id ends them. Example: a layout lacking only
     * the tip text passes five lookups, fails on the sixth, and the exception names the tip text
     * id.
     */
    public static SearchCountryBinding bind(View view) {
        int id = R.id.et_search;
        AppCompatEditText appCompatEditText = (AppCompatEditText)ViewBindings.findChildViewById(view, id);
        if(appCompatEditText != null) {
            id = R.id.ll_search_result;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)ViewBindings.findChildViewById(view, id);
            if(linearLayoutCompat != null) {
                id = R.id.rv_search_result;
                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
                if(recyclerView != null) {
                    id = R.id.tab_layout;
                    TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(view, id);
                    if(tabLayout != null) {
                        id = R.id.toolbar;
                        AppToolBar appToolBar = (AppToolBar)ViewBindings.findChildViewById(view, id);
                        if(appToolBar != null) {
                            id = R.id.tv_search_tip;
                            AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                            if(appCompatTextView != null) {
                                id = R.id.view_pager;
                                ViewPager2 viewPager2 = (ViewPager2)ViewBindings.findChildViewById(view, id);
                                if(viewPager2 != null) {
                                    // All seven found views go to the constructor with the root
                                    // cast to ConstraintLayout, which throws ClassCastException
                                    // for any other root type.
                                    return new SearchCountryBinding(((ConstraintLayout)view),
                                            appCompatEditText, linearLayoutCompat, recyclerView, tabLayout,
                                            appToolBar, appCompatTextView, viewPager2);
                                }
                            }
                        }
                    }
                }
            }
        }

        // id is reassigned before every lookup, so it holds exactly the id whose view came back
        // null.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    /**
     * Builds the screen without a parent, so the caller must set the returned root as content or
     * attach it itself.
     */
    public static SearchCountryBinding inflate(LayoutInflater layoutInflater) {
        return SearchCountryBinding.bind(layoutInflater.inflate(R.layout.activity_search_country, null, false));
    }
}
