/*
 * Gives typed access to a list row with two player slots, a left side and a Right-named right
 * side. Each slot has a visibility group, background image, avatar, ID text, nickname, kick-out
 * icon and state flag. inflate builds the row with no parent, and bind resolves sixteen child IDs
 * in a fixed order before constructing the binding. The two default headwear images are checked
 * but not stored, so fourteen views plus the root are exposed. Any missing ID ends the chain with
 * a NullPointerException that names it.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LorradorPrepare4PlayersListItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Group widget: its visibility setting propagates to the views its XML lists, letting the left
     * slot appear or disappear as a unit; groupUserRight does the same for the right slot.
     */
    public final Group groupUser;

    public final Group groupUserRight;

    /**
     * Per-slot background image, bound from item_background_image_view; its right counterpart
     * comes from item_background_right_image_view.
     */
    public final AppCompatImageView itemBackgroundImageView;

    public final AppCompatImageView itemBackgroundRightImageView;

    public final ShapeableImageView userAvatarImageView;

    public final ShapeableImageView userAvatarRightImageView;

    public final AppCompatTextView userIdRightTextView;

    public final AppCompatTextView userIdTextView;

    /**
     * Only the kick-out icons name their side explicitly as Left and Right; other left-slot fields
     * have no side in the name.
     */
    public final AppCompatImageView userKickOutLeftImageView;

    public final AppCompatImageView userKickOutRightImageView;

    public final AppCompatTextView userNickRightTextView;

    public final AppCompatTextView userNickTextView;

    public final AppCompatImageView userStateFlagImageView;

    public final AppCompatImageView userStateFlagRightImageView;

    /**
     * Arguments are in alphabetical field order, and neighbouring parameters often share a type,
     * as itemBackgroundImageView and itemBackgroundRightImageView do; a swap compiles silently and
     * cross-wires the slots, so bind must keep exactly this order.
     */
    public LorradorPrepare4PlayersListItemBinding(ConstraintLayout rootView,
                                                Group groupUser,
                                                Group groupUserRight,
                                                AppCompatImageView itemBackgroundImageView,
                                                AppCompatImageView itemBackgroundRightImageView,
                                                ShapeableImageView userAvatarImageView,
                                                ShapeableImageView userAvatarRightImageView,
                                                AppCompatTextView userIdRightTextView,
                                                AppCompatTextView userIdTextView,
                                                AppCompatImageView userKickOutLeftImageView,
                                                AppCompatImageView userKickOutRightImageView,
                                                AppCompatTextView userNickRightTextView,
                                                AppCompatTextView userNickTextView,
                                                AppCompatImageView userStateFlagImageView,
                                                AppCompatImageView userStateFlagRightImageView) {
        // Fields are final and assigned only here, so each binding stays tied to the one row it
        // was built from.
        this.root                        = rootView;
        this.groupUser                 = groupUser;
        this.groupUserRight            = groupUserRight;
        this.itemBackgroundImageView      = itemBackgroundImageView;
        this.itemBackgroundRightImageView = itemBackgroundRightImageView;
        this.userAvatarImageView           = userAvatarImageView;
        this.userAvatarRightImageView      = userAvatarRightImageView;
        this.userIdRightTextView           = userIdRightTextView;
        this.userIdTextView                = userIdTextView;
        this.userKickOutLeftImageView      = userKickOutLeftImageView;
        this.userKickOutRightImageView     = userKickOutRightImageView;
        this.userNickRightTextView         = userNickRightTextView;
        this.userNickTextView              = userNickTextView;
        this.userStateFlagImageView        = userStateFlagImageView;
        this.userStateFlagRightImageView   = userStateFlagRightImageView;
    }

    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout that bind received, typed as View to satisfy the
        // ViewBinding interface.
        return root;
    }

    public static LorradorPrepare4PlayersListItemBinding bind(View rootView) {
        // Reassigned before each lookup so that, once a lookup returns null and control falls
        // through the nested blocks, it holds the ID to report.
        int viewId;
        // group_user

        {
            viewId = R.id.group_user;
            // findChildViewById searches rootView's descendants only; a Group is matched like any
            // other child since it is a View in the hierarchy.
            Group groupUser = (Group) ViewBindings.findChildViewById(rootView, viewId);
            if (groupUser != null) {
                viewId = R.id.group_user_right;
                Group groupUserRight = (Group) ViewBindings.findChildViewById(rootView, viewId);
                if (groupUserRight != null) {
                    viewId = R.id.item_background_image_view;
                    // Looked up as AppCompatImageView; a different image class under this ID makes
                    // bind throw ClassCastException instead of the missing-view error.
                    AppCompatImageView itemBackgroundImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                    if (itemBackgroundImageView != null) {
                        viewId = R.id.item_background_right_image_view;
                        AppCompatImageView itemBackgroundRightImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                        if (itemBackgroundRightImageView != null) {
                            viewId = R.id.user_avatar_image_view;
                            // Material ShapeableImageView; the layout must declare that class or a
                            // subclass under user_avatar_image_view for the cast to pass.
                            ShapeableImageView userAvatarImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, viewId);
                            if (userAvatarImageView != null) {
                                viewId = R.id.user_avatar_right_image_view;
                                ShapeableImageView userAvatarRightImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, viewId);
                                if (userAvatarRightImageView != null) {
                                    viewId = R.id.user_default_headwear;
                                    // Required but not kept: bind throws if either default
                                    // headwear image is absent, yet the binding has no field for
                                    // them.
                                    AppCompatImageView userDefaultHeadwear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (userDefaultHeadwear != null) {
                                        viewId = R.id.user_default_headwear_right;
                                        AppCompatImageView userDefaultHeadwearRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (userDefaultHeadwearRight != null) {
                                            viewId = R.id.user_id_right_text_view;
                                            // Right ID before left, as in the constructor; on
                                            // success the order is irrelevant, but when several
                                            // views are missing only the first in this order is
                                            // reported.
                                            AppCompatTextView userIdRightTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (userIdRightTextView != null) {
                                                viewId = R.id.user_id_text_view;
                                                AppCompatTextView userIdTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                if (userIdTextView != null) {
                                                    viewId = R.id.user_kick_out_left_image_view;
                                                    AppCompatImageView userKickOutLeftImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (userKickOutLeftImageView != null) {
                                                        viewId = R.id.user_kick_out_right_image_view;
                                                        AppCompatImageView userKickOutRightImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                        if (userKickOutRightImageView != null) {
                                                            viewId = R.id.user_nick_right_text_view;
                                                            // Nickname views are likewise fetched right before
                                                            // left, matching the constructor's parameter order.
                                                            AppCompatTextView userNickRightTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                            if (userNickRightTextView != null) {
                                                                viewId = R.id.user_nick_text_view;
                                                                AppCompatTextView userNickTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                if (userNickTextView != null) {
                                                                    viewId = R.id.user_state_flag_image_view;
                                                                    AppCompatImageView userStateFlagImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (userStateFlagImageView != null) {
                                                                        viewId = R.id.user_state_flag_right_image_view;
                                                                        // Last of sixteen lookups; when only this view is
                                                                        // missing, all fifteen earlier searches still run
                                                                        // before bind throws.
                                                                        AppCompatImageView userStateFlagRightImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (userStateFlagRightImageView != null) {
                                                                            // The root is cast only now, so a row whose top
                                                                            // element is not a ConstraintLayout fails after all
                                                                            // sixteen lookups succeed.
                                                                            return new LorradorPrepare4PlayersListItemBinding(
                                                                                    (ConstraintLayout) rootView,
                                                                                    groupUser, groupUserRight, itemBackgroundImageView,
                                                                                    itemBackgroundRightImageView, userAvatarImageView,
                                                                                    userAvatarRightImageView, userIdRightTextView,
                                                                                    userIdTextView, userKickOutLeftImageView,
                                                                                    userKickOutRightImageView, userNickRightTextView,
                                                                                    userNickTextView, userStateFlagImageView,
                                                                                    userStateFlagRightImageView);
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
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if item_background_right_image_view and user_nick_text_view are both absent,
        // the message names only item_background_right_image_view, the fourth lookup, because
        // nothing after it runs.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LorradorPrepare4PlayersListItemBinding inflate(LayoutInflater inflater) {
        // A null parent and attachToRoot false give back the row root detached; its XML layout
        // params take effect only once the caller adds it to a parent.
        View view = inflater.inflate(R.layout.activity_lorrador_game_prepare_4_players_list_item, null, false);
        return LorradorPrepare4PlayersListItemBinding.bind(view);
    }
}
