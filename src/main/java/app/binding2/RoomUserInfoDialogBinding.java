/*
 * Binds the room user card layout to typed fields. inflate creates the view tree, bind passes it
 * to the private constructor, and the constructor fetches each view through find. find throws a
 * NullPointerException that names the resource of the first id it cannot locate, so a binding that
 * finishes construction holds every view. The lookups run in the order the fields are assigned,
 * which decides which id is reported when several are missing. The root must itself be a
 * ConstraintLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.elronor.wego_component.widget.agency.UserAgencyView;
import com.elronor.wego_component.widget.avatar.UserAvatarView;
import com.elronor.wego_component.widget.gender.UserGenderView;
import com.elronor.wego_component.widget.level.CharmLevelIconImageVIew;
import com.elronor.wego_component.widget.level.WealthLevelIconImageVIew;
import com.elronor.wego_component.widget.medal.MedalHorizontalListView;
import com.elronor.wego_component.widget.prettyno.PrettyNoView;
import com.elronor.wego_component.widget.relationship.UserRelationAvatarView;
import com.elronor.wego_component.widget.vip.VipExclusiveTextView;
import com.elronor.wego_component.widget.vip.VipIconImageView;
import com.elronor.wego_frame.widget.album.UserAlbumView;
import com.elronor.wego_frame.widget.shoulder.ShouldersImageView;
import com.qualerix.androidx.widget.DrawableTextView;

import com.calvenor.android.R;

/**
 * View binding of dialog_layout_room_user_info, the user card of a voice room: the profile views
 * (avatar, name, id, gender, levels, medals, agency, relation) and the follow, mention, greet,
 * gift and admin action views.
 */
public final class RoomUserInfoDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView moreImageView;

    @NonNull
    public final AppCompatTextView attentionTextView;

    @NonNull
    public final AppCompatTextView atTextView;

    @NonNull
    public final AppCompatTextView greetTextView;

    @NonNull
    public final AppCompatTextView giftTextView;

    @NonNull
    public final AppCompatImageView downMicroImageView;

    @NonNull
    public final AppCompatImageView muteMicroImageView;

    @NonNull
    public final AppCompatImageView kickOutImageView;

    @NonNull
    public final AppCompatImageView hasInRoomImageView;

    @NonNull
    public final UserAvatarView userAvatarImageView;

    @NonNull
    public final UserAlbumView userAlbumView;

    @NonNull
    public final AppCompatImageView ivRemark;

    @NonNull
    public final PrettyNoView userIdTextView;

    @NonNull
    public final DrawableTextView userNickNameTextView;

    @NonNull
    public final AppCompatTextView widgetTextView;

    @NonNull
    public final VipExclusiveTextView userNameTextView;

    @NonNull
    public final UserGenderView userGenderView;

    @NonNull
    public final AppCompatImageView userCountryFlagImageView;

    @NonNull
    public final VipIconImageView vipIconImageView;

    @NonNull
    public final ShouldersImageView shoulderImageView;

    @NonNull
    public final AppCompatImageView vipBackgroundImageView;

    @NonNull
    public final WealthLevelIconImageVIew experLevelView;

    @NonNull
    public final CharmLevelIconImageVIew charmLevelView;

    @NonNull
    public final UserAvatarView userAvatarView;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final MedalHorizontalListView medalListView;

    @NonNull
    public final LinearLayout userActionView;

    @NonNull
    public final LinearLayout adminActionView;

    @NonNull
    public final LinearLayout onMicActionView;

    @NonNull
    public final AppCompatImageView muteMicImageView;

    @NonNull
    public final LinearLayout userExtraActionView;

    @NonNull
    public final LinearLayout adminActionsLayout;

    @NonNull
    public final UserAgencyView userAgencyView;

    @NonNull
    public final UserRelationAvatarView relationAvatarView;

    private RoomUserInfoDialogBinding(@NonNull View root) {
        // The root is cast before any lookup. A root of another type therefore fails with
        // ClassCastException before any missing view can be reported.
        this.rootLayout = (ConstraintLayout) root;
        // find infers T from the field being assigned. The generic cast is unchecked, so a view of
        // the wrong class under an id fails with ClassCastException here at the assignment, not
        // inside find.
        this.moreImageView = find(root, R.id.more_image_view);
        this.attentionTextView = find(root, R.id.attention_text_view);
        this.atTextView = find(root, R.id.at_text_view);
        this.greetTextView = find(root, R.id.greet_text_view);
        this.giftTextView = find(root, R.id.gift_text_view);
        // muteMicroImageView and the later muteMicImageView are separate views under separate ids.
        this.downMicroImageView = find(root, R.id.down_micro_image_view);
        this.muteMicroImageView = find(root, R.id.mute_micro_image_view);
        this.kickOutImageView = find(root, R.id.kick_out_image_view);
        this.hasInRoomImageView = find(root, R.id.has_in_room_image_view);
        // userAvatarImageView and the later userAvatarView are both UserAvatarView, but each comes
        // from its own id.
        this.userAvatarImageView = find(root, R.id.user_avatar_image_view);
        this.userAlbumView = find(root, R.id.user_album_view);
        this.ivRemark = find(root, R.id.iv_remark);
        this.userIdTextView = find(root, R.id.user_id_text_view);
        this.userNickNameTextView = find(root, R.id.user_nick_name_text_view);
        this.widgetTextView = find(root, R.id.widget_text_view);
        this.userNameTextView = find(root, R.id.user_name_text_view);
        this.userGenderView = find(root, R.id.user_gender_view);
        this.userCountryFlagImageView = find(root, R.id.user_country_flag_image_view);
        this.vipIconImageView = find(root, R.id.vip_icon_image_view);
        this.shoulderImageView = find(root, R.id.shoulder_image_view);
        this.vipBackgroundImageView = find(root, R.id.vip_background_image_view);
        this.experLevelView = find(root, R.id.exper_level_view);
        this.charmLevelView = find(root, R.id.charm_level_view);
        this.userAvatarView = find(root, R.id.user_avatar_view);
        this.loadingView = find(root, R.id.loading_view);
        this.medalListView = find(root, R.id.medal_list_view);
        this.userActionView = find(root, R.id.user_action_view);
        // adminActionView and adminActionsLayout are two distinct LinearLayouts with different
        // ids.
        this.adminActionView = find(root, R.id.admin_action_view);
        this.onMicActionView = find(root, R.id.on_mic_action_view);
        this.muteMicImageView = find(root, R.id.mute_mic_image_view);
        this.userExtraActionView = find(root, R.id.user_extra_action_view);
        this.adminActionsLayout = find(root, R.id.admin_actions_layout);
        this.userAgencyView = find(root, R.id.user_agency_view);
        this.relationAvatarView = find(root, R.id.relation_avatar_view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The return type narrows ViewBinding's View to ConstraintLayout, so callers get the typed
        // root without casting.
        return rootLayout;
    }

    @NonNull
    public static RoomUserInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the only inflate overload. The root is never attached here, and it has no parent
        // for its layout_* attributes, so the dialog that shows it must place it itself.
        return bind(inflater.inflate(R.layout.dialog_layout_room_user_info, null, false));
    }

    @NonNull
    public static RoomUserInfoDialogBinding bind(@NonNull View rootView) {
        // bind does not check which layout rootView came from. Any view tree with a
        // ConstraintLayout root and all the required ids is accepted.
        return new RoomUserInfoDialogBinding(rootView);
    }

    private static <T extends View> T find(View root, int id) {
        // ViewBindings.findChildViewById looks among the root's children, not at the root itself.
        // It returns null when no child has the id.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/entry name for the
            // message. For a number that is not a resource id it throws
            // Resources.NotFoundException instead.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
