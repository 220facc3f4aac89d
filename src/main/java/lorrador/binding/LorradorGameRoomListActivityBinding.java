/*
 * Binds the game room list screen: a search entry drawn as a drawable text view, a tab indicator,
 * a toolbar and a ViewPager2 under a ConstraintLayout root. bind looks up all four in that order
 * and stores each one. The first missing child stops the lookup, and its resource name is put in a
 * NullPointerException. inflate builds the layout without a parent and hands it straight to bind.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.widget.magicindicator.MagicIndicator;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class LorradorGameRoomListActivityBinding implements ViewBinding {

    /**
     * Holds the DrawableTextView found under the live_search_room_image_view id.
     */
    public final DrawableTextView liveSearchRoomImage;

    public final MagicIndicator magicIndicator;

    public final ConstraintLayout rootView;

    public final AppToolBar toolbar;

    public final ViewPager2 viewPager;

    public LorradorGameRoomListActivityBinding(ConstraintLayout rootView, DrawableTextView liveSearchRoomImage, MagicIndicator magicIndicator, AppToolBar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.liveSearchRoomImage = liveSearchRoomImage;
        this.magicIndicator = magicIndicator;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * The pager is found under view_pager2, unlike the record screen's record_view_pager2, so the
     * two layouts must keep their own pager ids. A missing toolbar leaves id at id3 and skips the
     * pager lookup.
     */
    public static LorradorGameRoomListActivityBinding bind(View rootView) {
        int id = R.id.live_search_room_image_view;
        DrawableTextView searchRoomImageView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
        if (searchRoomImageView != null) {
            int id2 = R.id.magic_indicator;
            MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id2);
            if (magicIndicator != null) {
                int id3 = R.id.toolbar;
                AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id3);
                if (toolbar != null) {
                    int id4 = R.id.view_pager2;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id4);
                    if (viewPager2 != null) {
                        // The cast fails with ClassCastException if the root is not a
                        // ConstraintLayout.
                        return new LorradorGameRoomListActivityBinding((ConstraintLayout) rootView, searchRoomImageView, magicIndicator, toolbar, viewPager2);
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LorradorGameRoomListActivityBinding inflate(LayoutInflater inflater) {
        // No parent is given, so root layout params from the XML are not applied at inflation.
        View root = inflater.inflate(R.layout.activity_lorrador_game_room_list, null, false);
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
