/*
 * Binds one medal entry's views from an already inflated view, such as a list item, since the
 * class has no inflate method. bind requires five children and keeps four: the action text, the
 * medal count, the nickname and the avatar. The background image only has to exist. Several fields
 * are named differently from their ids, for example medalNumbers from tv_medal_numbers. The root
 * is kept uncast, and a missing child raises a NullPointerException naming its resource.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class MedalItemBinding implements ViewBinding {
    /**
     * The view passed to bind, stored without a cast.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView btAction;

    /**
     * Looked up by the id tv_medal_numbers, so renaming that id in the layout breaks binding even
     * though the field name does not mention it.
     */
    @NonNull
    public final AppCompatTextView medalNumbers;

    @NonNull
    public final AppCompatTextView nickname;

    /**
     * The layout must declare this view as a ShapeableImageView or a subclass, since bind casts it
     * to that type.
     */
    @NonNull
    public final ShapeableImageView userAvatarImageView;

    public MedalItemBinding(@NonNull View rootView,
                             @NonNull AppCompatTextView btAction,
                             @NonNull AppCompatTextView medalNumbers,
                             @NonNull AppCompatTextView nickname,
                             @NonNull ShapeableImageView userAvatarImageView) {
        this.rootView = rootView;
        this.btAction = btAction;
        this.medalNumbers = medalNumbers;
        this.nickname = nickname;
        this.userAvatarImageView = userAvatarImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MedalItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so a break leaves it on the first view not found. A
        // layout lacking iv_bg fails there, although no field keeps that view.
        missingId:
        {
            id = R.id.bt_action;
            AppCompatTextView btAction = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (btAction == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            AppCompatImageView ivBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tv_medal_numbers;
            AppCompatTextView medalNumbers = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (medalNumbers == null) {
                break missingId;
            }

            // Found by tv_nickname but stored as nickname; the layout's id, not the field name,
            // decides the match.
            id = R.id.tv_nickname;
            AppCompatTextView nickname = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.user_avatar_image_view;
            ShapeableImageView userAvatarImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (userAvatarImageView == null) {
                break missingId;
            }

            return new MedalItemBinding(rootView, btAction, medalNumbers, nickname,
                    userAvatarImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
