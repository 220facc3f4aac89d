/*
 * Binds the contribution-list widget in a host view, giving typed access to a details view and the
 * avatars of the first three places. bind takes the host as is and returns it from getRoot. The
 * three avatar ids are required, and a missing one throws a NullPointerException, while the
 * details view is looked up without a check.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;

/**
 * View binding of layout layout_widget_contribution_list_view (a <merge> layout: bind the view it was inflated into): the views its code looks up.
 */
public final class LayoutWidgetContributionListViewBinding implements ViewBinding {
    private final View rootView;
    /**
     * May be null: bind stores whatever the details_view lookup returns, so callers must
     * null-check before using it.
     */
    public final View detailsView;
    public final ImageView icChampionAvatar;
    public final ImageView icSecondPlaceAvatar;
    public final ImageView icThirdPlaceAvatar;

    private LayoutWidgetContributionListViewBinding(View rootView, View detailsView, ImageView icChampionAvatar, ImageView icSecondPlaceAvatar, ImageView icThirdPlaceAvatar) {
        this.rootView = rootView;
        this.detailsView = detailsView;
        this.icChampionAvatar = icChampionAvatar;
        this.icSecondPlaceAvatar = icSecondPlaceAvatar;
        this.icThirdPlaceAvatar = icThirdPlaceAvatar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutWidgetContributionListViewBinding bind(View rootView) {
        // No null check follows, unlike the other lookups here, so a layout without details_view
        // still binds.
        View detailsView = (View) ViewBindings.findChildViewById(rootView, R.id.details_view);
        ImageView icChampionAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_champion_avatar);
        if (icChampionAvatar == null) {
            throw missing(rootView, R.id.ic_champion_avatar);
        }
        ImageView icSecondPlaceAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_second_place_avatar);
        if (icSecondPlaceAvatar == null) {
            throw missing(rootView, R.id.ic_second_place_avatar);
        }
        ImageView icThirdPlaceAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_third_place_avatar);
        if (icThirdPlaceAvatar == null) {
            throw missing(rootView, R.id.ic_third_place_avatar);
        }
        // Avatars are checked in rank order, champion, second, then third, so a message names the
        // highest-ranked missing one.
        return new LayoutWidgetContributionListViewBinding(rootView, detailsView, icChampionAvatar, icSecondPlaceAvatar, icThirdPlaceAvatar);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
