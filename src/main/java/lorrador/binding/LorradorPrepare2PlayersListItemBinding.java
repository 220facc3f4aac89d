/*
 * Gives typed access to a list row holding two player slots, each with a visibility group, avatar,
 * ID text, nickname, kick-out icon and state flag. inflate creates the row with no parent and
 * passes it to bind, which resolves sixteen child IDs one after another. It returns a binding only
 * when all of them are found. Four of them, the match background and right images and both default
 * headwear images, are required by bind but not stored, so the binding exposes twelve views plus
 * the root. The first missing ID ends the chain and is named in a NullPointerException.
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

public final class LorradorPrepare2PlayersListItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * A ConstraintLayout Group: changing its visibility changes that of every view its XML
     * references, so the left slot can be shown or hidden with one call.
     */
    public final Group groupUser;

    public final Group groupUserRight;

    public final ShapeableImageView userAvatarImageView;

    public final ShapeableImageView userAvatarRightImageView;

    /**
     * Right-slot views carry Right in their names and left-slot views carry no side at all, except
     * the kick-out icons, which name both sides.
     */
    public final AppCompatTextView userIdRightTextView;

    public final AppCompatTextView userIdTextView;

    /**
     * Looked up as an AppCompatImageView; a layout that declares a different image class under
     * this ID makes bind throw ClassCastException.
     */
    public final AppCompatImageView userKickOutLeftImageView;

    public final AppCompatImageView userKickOutRightImageView;

    public final AppCompatTextView userNickRightTextView;

    public final AppCompatTextView userNickTextView;

    public final AppCompatImageView userStateFlagImageView;

    public final AppCompatImageView userStateFlagRightImageView;

    /**
     * Parameters follow alphabetical field order, not slot order, and several neighbours share a
     * type, such as userIdRightTextView and userIdTextView; swapping two of them still compiles
     * but binds the wrong slot, so bind's argument list must match this order exactly.
     */
    public LorradorPrepare2PlayersListItemBinding(ConstraintLayout rootView,
                                                Group groupUser,
                                                Group groupUserRight,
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
        // Every field is final and assigned only here, so a binding cannot be re-pointed at
        // another row; binding a different row means calling bind again.
        this.root                        = rootView;
        this.groupUser                   = groupUser;
        this.groupUserRight              = groupUserRight;
        this.userAvatarImageView         = userAvatarImageView;
        this.userAvatarRightImageView    = userAvatarRightImageView;
        this.userIdRightTextView         = userIdRightTextView;
        this.userIdTextView              = userIdTextView;
        this.userKickOutLeftImageView    = userKickOutLeftImageView;
        this.userKickOutRightImageView   = userKickOutRightImageView;
        this.userNickRightTextView       = userNickRightTextView;
        this.userNickTextView            = userNickTextView;
        this.userStateFlagImageView      = userStateFlagImageView;
        this.userStateFlagRightImageView = userStateFlagRightImageView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LorradorPrepare2PlayersListItemBinding bind(View rootView) {
        // Holds the ID of the lookup in progress; it is reassigned before each search so that the
        // error after the nested blocks names the view that was not found.
        int viewId;
        // group_user
        {
            viewId = R.id.group_user;
            // findChildViewById looks only below rootView; a Group is found like any other child
            // because it is itself a View in the hierarchy.
            Group groupUser = (Group) ViewBindings.findChildViewById(rootView, viewId);
            if (groupUser != null) {
                viewId = R.id.group_user_right;
                Group groupUserRight = (Group) ViewBindings.findChildViewById(rootView, viewId);
                if (groupUserRight != null) {
                    viewId = R.id.lorrador_match_background_image_view;
                    // Required but not stored: bind fails if the row lacks this image or the match
                    // right image, yet the binding exposes neither.
                    AppCompatImageView lorradorMatchBackgroundImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                    if (lorradorMatchBackgroundImageView != null) {
                        viewId = R.id.lorrador_match_right_image_view;
                        AppCompatImageView lorradorMatchRightImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                        if (lorradorMatchRightImageView != null) {
                            viewId = R.id.user_avatar_image_view;
                            // Cast to the Material ShapeableImageView; the layout must declare
                            // that class or a subclass under user_avatar_image_view or bind throws
                            // ClassCastException.
                            ShapeableImageView userAvatarImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, viewId);
                            if (userAvatarImageView != null) {
                                viewId = R.id.user_avatar_right_image_view;
                                ShapeableImageView userAvatarRightImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, viewId);
                                if (userAvatarRightImageView != null) {
                                    viewId = R.id.user_default_headwear;
                                    // The two default headwear images are likewise mandatory for
                                    // bind and likewise absent from the binding's fields.
                                    AppCompatImageView userDefaultHeadwear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (userDefaultHeadwear != null) {
                                        viewId = R.id.user_default_headwear_right;
                                        AppCompatImageView userDefaultHeadwearRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (userDefaultHeadwearRight != null) {
                                            viewId = R.id.user_id_right_text_view;
                                            // The right ID text is fetched before the left one;
                                            // lookup order changes nothing on success and only
                                            // decides which ID the error names when several are
                                            // missing.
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
                                                            AppCompatTextView userNickRightTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                            if (userNickRightTextView != null) {
                                                                viewId = R.id.user_nick_text_view;
                                                                AppCompatTextView userNickTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                if (userNickTextView != null) {
                                                                    viewId = R.id.user_state_flag_image_view;
                                                                    AppCompatImageView userStateFlagImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (userStateFlagImageView != null) {
                                                                        viewId = R.id.user_state_flag_right_image_view;
                                                                        AppCompatImageView userStateFlagRightImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (userStateFlagRightImageView != null) {
                                                                            // Casting the root means a row whose top element is
                                                                            // not a ConstraintLayout throws ClassCastException
                                                                            // only after all sixteen lookups have succeeded.
                                                                            return new LorradorPrepare2PlayersListItemBinding(
                                                                                    (ConstraintLayout) rootView,
                                                                                    groupUser, groupUserRight, userAvatarImageView,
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

        // Example: a row missing both user_nick_text_view and user_state_flag_image_view reports
        // only user_nick_text_view, because the chain stops at the first null and viewId is never
        // advanced past it.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LorradorPrepare2PlayersListItemBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout params on the row's XML root are not resolved against any
        // container until the caller adds getRoot() to a parent.
        View view = inflater.inflate(R.layout.activity_lorrador_game_prepare_2_players_list_item, null, false);
        return LorradorPrepare2PlayersListItemBinding.bind(view);
    }
}
