/*
 * Binds the room search screen: a tag flow layout, a history group, a clear image, an edit field,
 * a search text, tabs, a toolbar and a pager, all under a ConstraintLayout root. bind searches ten
 * ids in order and keeps eight views, while two others are checked only for presence. inflate
 * builds the layout detached and delegates to bind. Any missing view stops binding with an
 * exception naming that view.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.androidx.international.widget.tags.RtlTagFlowLayout;
import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

public final class SearchRoomBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RtlTagFlowLayout searchFlowLayout;
    /**
     * A constraint Group, so changing its visibility affects every view it references at once.
     */
    public final Group searchHistoryGroup;
    public final AppCompatImageView clearHistoryImage;
    public final AppCompatEditText searchEditText;
    public final DrawableTextView searchText;
    public final TabLayout tabLayout;
    public final AppToolBar toolbar;
    public final ViewPager2 viewPager;

    /**
     * Nine arguments in field order: the root first, then the eight kept children in the order
     * bind finds them. The history title and the pager's container are skipped because they are
     * not stored.
     */
    public SearchRoomBinding(ConstraintLayout rootView, RtlTagFlowLayout rtlTagFlowLayout, Group group,
                             AppCompatImageView appCompatImageView, AppCompatEditText appCompatEditText,
                             DrawableTextView drawableTextView, TabLayout tabLayout, AppToolBar appToolBar, ViewPager2 viewPager2) {
        super();
        this.root = rootView;
        this.searchFlowLayout = rtlTagFlowLayout;
        this.searchHistoryGroup = group;
        this.clearHistoryImage = appCompatImageView;
        this.searchEditText = appCompatEditText;
        this.searchText = drawableTextView;
        this.tabLayout = tabLayout;
        this.toolbar = appToolBar;
        this.viewPager = viewPager2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Ten lookups run in a fixed order. Each cast assumes the layout's class for that id, so a
     * view with a matching id but another class throws ClassCastException instead of the
     * NullPointerException below.
     */
    public static SearchRoomBinding bind(View view) {
        int id = R.id.flow_search;
        RtlTagFlowLayout rtlTagFlowLayout = (RtlTagFlowLayout)ViewBindings.findChildViewById(view, id);
        if(rtlTagFlowLayout != null) {
            id = R.id.group_search_history;
            Group group = (Group)ViewBindings.findChildViewById(view, id);
            if(group != null) {
                id = R.id.searchClearHistoryImageView;
                AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                if(appCompatImageView != null) {
                    id = R.id.searchEditText;
                    AppCompatEditText appCompatEditText = (AppCompatEditText)ViewBindings.findChildViewById(view, id);
                    if(appCompatEditText != null) {
                        id = R.id.searchHistoryTitleTextView;
                        // The history title text must exist, but it is not kept; only its presence
                        // is confirmed.
                        if(((AppCompatTextView)ViewBindings.findChildViewById(view, id)) != null) {
                            id = R.id.searchTextView;
                            DrawableTextView drawableTextView = (DrawableTextView)ViewBindings.findChildViewById(view, id);
                            if(drawableTextView != null) {
                                id = R.id.tabLayout;
                                TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(view, id);
                                if(tabLayout != null) {
                                    id = R.id.toolbar;
                                    AppToolBar appToolBar = (AppToolBar)ViewBindings.findChildViewById(view, id);
                                    if(appToolBar != null) {
                                        id = R.id.viewPager;
                                        ViewPager2 viewPager2 = (ViewPager2)ViewBindings.findChildViewById(view, id);
                                        if(viewPager2 != null) {
                                            id = R.id.viewPagerLinearLayout;
                                            // The pager's container is the last check, so a layout
                                            // that has the pager but not this LinearLayout still
                                            // fails and names the container id.
                                            if(((LinearLayout)ViewBindings.findChildViewById(view, id)) != null) {
                                                return new SearchRoomBinding(((ConstraintLayout)view),
                                                        rtlTagFlowLayout, group, appCompatImageView, appCompatEditText,
                                                        drawableTextView, tabLayout, appToolBar, viewPager2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if the flow layout and group resolve but the clear image does not, every later
        // lookup is skipped and the message holds the clear image's resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    /**
     * The returned binding's root has no parent, so the caller must attach it or set it as
     * content.
     */
    public static SearchRoomBinding inflate(LayoutInflater layoutInflater) {
        return SearchRoomBinding.bind(layoutInflater.inflate(R.layout.activity_search_room, null, false));
    }
}
