/*
 * Binds the user-rank details widget in a host view and exposes nine views for rank, not-ranked
 * text, avatar, nickname, id, flag, VIP icon, medals and diffValueTextView. bind is the only entry
 * point: it keeps the host view as root without a cast and looks up each id in field order. It
 * throws a NullPointerException naming the first absent id. Several fields are custom component
 * views, so each cast also requires the layout to declare that type or a subclass.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elronor.wego_component.widget.avatar.UserAvatarView;
import com.elronor.wego_component.widget.medal.MedalHorizontalListView;
import com.elronor.wego_component.widget.prettyno.PrettyNoView;
import com.elronor.wego_component.widget.vip.VipExclusiveTextView;
import com.elronor.wego_component.widget.vip.VipIconImageView;
import com.calvenor.android.R;

/**
 * View binding of layout layout_widget_user_rank_details (a <merge> layout: bind the view it was inflated into): the views its code looks up.
 */
public final class LayoutWidgetUserRankDetailsBinding implements ViewBinding {
    private final View rootView;
    public final TextView rankTextView;
    /**
     * Both rankTextView and notRankedTextView must be present for bind to succeed; neither is
     * optional.
     */
    public final TextView notRankedTextView;
    public final UserAvatarView userAvatarImageView;
    public final VipExclusiveTextView tvNickname;
    /**
     * Though named as a text view, userRankIdTextView is typed as PrettyNoView, and the cast in
     * bind requires that type under user_rank_id_text_view.
     */
    public final PrettyNoView userRankIdTextView;
    public final ImageView nationalFlagImageView;
    public final VipIconImageView vipIconImageView;
    public final MedalHorizontalListView medals;
    public final TextView diffValueTextView;

    private LayoutWidgetUserRankDetailsBinding(View rootView, TextView rankTextView, TextView notRankedTextView, UserAvatarView userAvatarImageView, VipExclusiveTextView tvNickname, PrettyNoView userRankIdTextView, ImageView nationalFlagImageView, VipIconImageView vipIconImageView, MedalHorizontalListView medals, TextView diffValueTextView) {
        this.rootView = rootView;
        this.rankTextView = rankTextView;
        this.notRankedTextView = notRankedTextView;
        this.userAvatarImageView = userAvatarImageView;
        this.tvNickname = tvNickname;
        this.userRankIdTextView = userRankIdTextView;
        this.nationalFlagImageView = nationalFlagImageView;
        this.vipIconImageView = vipIconImageView;
        this.medals = medals;
        this.diffValueTextView = diffValueTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Nine lookups run in field order, from rank_text_view to diff_value_text_view, and the first
     * absent one stops binding. For example, with medals and vip_icon_image_view both missing, the
     * message names vip_icon_image_view.
     */
    public static LayoutWidgetUserRankDetailsBinding bind(View rootView) {
        TextView rankTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.rank_text_view);
        if (rankTextView == null) {
            throw missing(rootView, R.id.rank_text_view);
        }
        TextView notRankedTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.not_ranked_text_view);
        if (notRankedTextView == null) {
            throw missing(rootView, R.id.not_ranked_text_view);
        }
        // The casts to UserAvatarView, VipExclusiveTextView, PrettyNoView, VipIconImageView and
        // MedalHorizontalListView throw ClassCastException if the layout places a different type
        // under those ids, before any null check runs.
        UserAvatarView userAvatarImageView = (UserAvatarView) ViewBindings.findChildViewById(rootView, R.id.user_avatar_image_view);
        if (userAvatarImageView == null) {
            throw missing(rootView, R.id.user_avatar_image_view);
        }
        VipExclusiveTextView tvNickname = (VipExclusiveTextView) ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
        if (tvNickname == null) {
            throw missing(rootView, R.id.tv_nickname);
        }
        PrettyNoView userRankIdTextView = (PrettyNoView) ViewBindings.findChildViewById(rootView, R.id.user_rank_id_text_view);
        if (userRankIdTextView == null) {
            throw missing(rootView, R.id.user_rank_id_text_view);
        }
        ImageView nationalFlagImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.national_flag_image_view);
        if (nationalFlagImageView == null) {
            throw missing(rootView, R.id.national_flag_image_view);
        }
        VipIconImageView vipIconImageView = (VipIconImageView) ViewBindings.findChildViewById(rootView, R.id.vip_icon_image_view);
        if (vipIconImageView == null) {
            throw missing(rootView, R.id.vip_icon_image_view);
        }
        MedalHorizontalListView medals = (MedalHorizontalListView) ViewBindings.findChildViewById(rootView, R.id.medals);
        if (medals == null) {
            throw missing(rootView, R.id.medals);
        }
        TextView diffValueTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.diff_value_text_view);
        if (diffValueTextView == null) {
            throw missing(rootView, R.id.diff_value_text_view);
        }
        // All nine views are non-null at this point; rootView is passed uncast and becomes what
        // getRoot returns.
        return new LayoutWidgetUserRankDetailsBinding(rootView, rankTextView, notRankedTextView, userAvatarImageView, tvNickname, userRankIdTextView, nationalFlagImageView, vipIconImageView, medals, diffValueTextView);
    }

    /**
     * Returns rather than throws so each call site's throw ends that path of bind, with the id
     * shown by its resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
