/*
 * Turns an inflated activity_layout_select_country layout into an object that keeps only the
 * search button and the search field. bind still requires seven views in a fixed order, five of
 * them checked for presence alone. It throws with the missing id's name at the first gap.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class SelectCountryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView btSearch;
    public final AppCompatEditText etSearch;

    public SelectCountryBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatEditText appCompatEditText) {
        this.rootView = constraintLayout;
        this.btSearch = appCompatTextView;
        this.etSearch = appCompatEditText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static SelectCountryBinding bind(View view) {
        // id is kept current before every lookup so that the final throw names whichever view was
        // missing.
        int id = R.id.bt_search;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.bt_search);
        if (appCompatTextView != null) {
            id = R.id.et_search;
            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.et_search);
            if (appCompatEditText != null) {
                id = R.id.ll_root_wrap;
                if (((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_root_wrap)) != null) {
                    // rv_base_list and srl_base_refresh come from a different module's R class, so
                    // this layout must contain views declared with those ids, typed as
                    // RecyclerView and SwipeRefreshLayout.
                    id = com.elronor.wego_core.R.id.rv_base_list;
                    if (((RecyclerView) ViewBindings.findChildViewById(view, com.elronor.wego_core.R.id.rv_base_list)) != null) {
                        id = com.elronor.wego_core.R.id.srl_base_refresh;
                        if (((SwipeRefreshLayout) ViewBindings.findChildViewById(view, com.elronor.wego_core.R.id.srl_base_refresh)) != null) {
                            id = R.id.toolbar;
                            if (((AppToolBar) ViewBindings.findChildViewById(view, R.id.toolbar)) != null) {
                                id = R.id.user_country_search_background_text_view;
                                if (((DrawableTextView) ViewBindings.findChildViewById(view, R.id.user_country_search_background_text_view)) != null) {
                                    // Reached only when all seven views exist; the root is cast to
                                    // ConstraintLayout and only two children are stored.
                                    return new SelectCountryBinding((ConstraintLayout) view, appCompatTextView, appCompatEditText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with et_search missing, only bt_search passes and id holds R.id.et_search, so
        // the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SelectCountryBinding inflate(LayoutInflater layoutInflater) {
        // The no-parent, unattached inflate leaves the root's layout_ attributes unapplied; bind
        // then does the validation.
        return bind(layoutInflater.inflate(R.layout.activity_layout_select_country, null, false));
    }
}
