/*
 * Maps the four child views of activity_lorrador_game_create_room to typed fields. inflate builds
 * the tree without a parent, and bind checks each ID in turn. bind throws for the first child that
 * is absent; otherwise it wraps the root as a ConstraintLayout.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_lorrador_game_create_room. The shared ID toolbar is expected to be an
 * AppToolBar here but an AppCompatImageView in RankWeekListBinding. Each layout must declare the
 * type its binding casts to.
 */
public final class GameCreateRoomBinding implements ViewBinding {
    public final DrawableTextView createJoinRoomText;
    public final TabLayout tabLayout;
    public final AppToolBar toolbar;
    public final ViewPager2 viewPager;

    public final ConstraintLayout rootLayout;

    /**
     * Argument order differs from field order; bind passes the root first.
     */
    public GameCreateRoomBinding(ConstraintLayout rootLayout, DrawableTextView createJoinRoomText, TabLayout tabLayout, AppToolBar toolbar, ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.createJoinRoomText = createJoinRoomText;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static GameCreateRoomBinding inflate(LayoutInflater layoutInflater) {
        // The returned tree is unattached, so the caller must put getRoot() into a container or
        // window.
        return bind(layoutInflater.inflate(R.layout.activity_lorrador_game_create_room, null, false));
    }

    public static GameCreateRoomBinding bind(View view) {
        // Holds the ID of the first missing child, which getResourceName turns into the exception
        // text.
        int i;
        DrawableTextView createJoinRoomText = (DrawableTextView) ViewBindings.findChildViewById(view, R.id.lorrador_create_join_room_text_view);
        if (createJoinRoomText != null) {
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
            if (tabLayout != null) {
                // The cast requires the layout's toolbar to be an AppToolBar or a subclass. Any
                // other view type fails here with ClassCastException rather than the missing-view
                // message.
                AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager2);
                    if (viewPager != null) {
                        // Only reached with all four children present; the root cast to
                        // ConstraintLayout is done last.
                        return new GameCreateRoomBinding((ConstraintLayout) view, createJoinRoomText, tabLayout, toolbar, viewPager);
                    }
                    i = R.id.view_pager2;
                } else {
                    i = R.id.toolbar;
                }
            } else {
                i = R.id.tab_layout;
            }
        } else {
            i = R.id.lorrador_create_join_room_text_view;
        }
        // Example: with both tab_layout and view_pager2 absent, i holds tab_layout's ID because
        // that check comes first, and view_pager2 is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
