/*
 * Binds a two-player row from LorradorPrepare2PlayersListItemBinding. Each half has its own
 * avatar, nick, user id, state flag, kick-out button and view group. Every bind method branches on
 * isLeft and repeats the same steps on the left views or on the matching *Right views. A filled
 * slot and an invite slot share the same avatar and nick views. So bindUser and bindInviteButtons
 * each reset what the other changed: the click handler, the text colour and the group's
 * visibility. A holder can then switch between the two states when it is reused. Clicks are
 * wrapped in LorradorSimpleClickListener or LorradorActionClickListener, each with its own integer
 * argument.
 */
package com.caltevex.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo;
import com.calvenor.android.R;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lorrador.binding.LorradorPrepare2PlayersListItemBinding;

public final class LorradorPlayerViewHolder extends LorradorPlayerBaseViewHolder {
    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    public LorradorPlayerViewHolder(LorradorPrepare2PlayersListItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    public final LorradorPrepare2PlayersListItemBinding binding;

    @Override
    public final void bindUser(boolean isLeft, LorradorUserInfo userInfo, int identityIconResId, boolean isInvisible, Function0<Unit> onAvatarClick) {
        // The left branch returns early; everything after it applies the same steps to the
        // right-hand views.
        if (isLeft) {
            ShapeableImageView shapeableImageView = this.binding.userAvatarImageView;
            // This replaces any invite handler left on the avatar from an earlier
            // bindInviteButtons call.
            shapeableImageView.setOnClickListener(new LorradorSimpleClickListener(onAvatarClick, 2));
            ShapeableImageView shapeableImageView2 = this.binding.userAvatarImageView;
            String avatar = userInfo.getAvatar();
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(shapeableImageView2.getContext());
            coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(shapeableImageView2.getContext());
            requestBuilder.data(avatar);
            requestBuilder.target(shapeableImageView2);
            coil.request.ImageRequest request = requestBuilder.build();
            // Coil loads the avatar URL without blocking, so the old image may show until the
            // request finishes.
            imageLoader.enqueue(request);
            String nick = userInfo.getNick();
            AppCompatTextView appCompatTextView = this.binding.userNickTextView;
            appCompatTextView.setText(nick);
            // The colour is set back to white because bindInviteButtons turns this same text view
            // white50.
            ViewsKt.setTextColorRes(appCompatTextView, com.elronor.wego_core.R.color.white);
            // The me_user_id string resource is filled with the user's erbanNo. Locale.US keeps
            // the number's formatting the same whatever the device locale. Arrays.copyOf simply
            // builds the one-element varargs array.
            this.binding.userIdTextView.setText(String.format(Locale.US, com.blankj.utilcode.util.StringUtils.getString(com.elronor.wego_core.R.string.me_user_id), Arrays.copyOf(new Object[]{userInfo.getErbanNo()}, 1)));
            this.binding.userStateFlagImageView.setImageResource(identityIconResId);
            // The group is shown again because bindInviteButtons hides it with setGone.
            ViewsKt.setVisible(this.binding.groupUser);
            return;
        }
        ShapeableImageView shapeableImageView3 = this.binding.userAvatarRightImageView;
        // The right avatar gets its own listener argument, so the two sides stay distinct.
        shapeableImageView3.setOnClickListener(new LorradorSimpleClickListener(onAvatarClick, 3));
        ShapeableImageView shapeableImageView4 = this.binding.userAvatarRightImageView;
        String avatar2 = userInfo.getAvatar();
        coil.ImageLoader imageLoader2 = coil.Coil.imageLoader(shapeableImageView4.getContext());
        coil.request.ImageRequest.Builder requestBuilder2 = new coil.request.ImageRequest.Builder(shapeableImageView4.getContext());
        requestBuilder2.data(avatar2);
        requestBuilder2.target(shapeableImageView4);
        coil.request.ImageRequest request2 = requestBuilder2.build();
        imageLoader2.enqueue(request2);
        String nick2 = userInfo.getNick();
        AppCompatTextView appCompatTextView2 = this.binding.userNickRightTextView;
        appCompatTextView2.setText(nick2);
        // Same reset as the left side: a reused holder may still have the dimmed invite colour.
        ViewsKt.setTextColorRes(appCompatTextView2, com.elronor.wego_core.R.color.white);
        this.binding.userIdRightTextView.setText(String.format(Locale.US, com.blankj.utilcode.util.StringUtils.getString(com.elronor.wego_core.R.string.me_user_id), Arrays.copyOf(new Object[]{userInfo.getErbanNo()}, 1)));
        this.binding.userStateFlagRightImageView.setImageResource(identityIconResId);
        ViewsKt.setVisible(this.binding.groupUserRight);
    }

    @Override
    public final void bindInviteButtons(boolean isLeft, boolean isEmpty, Function0<Unit> onInviteClick) {
        if (isLeft) {
            // The invite image and handler replace the user's avatar and avatar click on the same
            // view.
            this.binding.userAvatarImageView.setImageResource(R.drawable.ic_lorrador_game_prepare_list_item_invite);
            this.binding.userAvatarImageView.setOnClickListener(new LorradorActionClickListener(onInviteClick, 6));
            // Hiding the group removes the user-only views, so only the invite image and text
            // remain.
            ViewsKt.setGone(this.binding.groupUser);
            String string = com.blankj.utilcode.util.StringUtils.getString(com.elronor.wego_core.R.string.invite_text);
            AppCompatTextView appCompatTextView = this.binding.userNickTextView;
            appCompatTextView.setText(string);
            // white50 dims the invite label; bindUser restores white.
            ViewsKt.setTextColorRes(appCompatTextView, com.elronor.wego_core.R.color.white50);
            return;
        }
        this.binding.userAvatarRightImageView.setImageResource(R.drawable.ic_lorrador_game_prepare_list_item_invite);
        this.binding.userAvatarRightImageView.setOnClickListener(new LorradorActionClickListener(onInviteClick, 7));
        ViewsKt.setGone(this.binding.groupUserRight);
        String string2 = com.blankj.utilcode.util.StringUtils.getString(com.elronor.wego_core.R.string.invite_text);
        AppCompatTextView appCompatTextView2 = this.binding.userNickRightTextView;
        appCompatTextView2.setText(string2);
        ViewsKt.setTextColorRes(appCompatTextView2, com.elronor.wego_core.R.color.white50);
    }

    @Override
    public final void bindKickOutButtons(boolean isLeft, boolean showKickOut, Function0<Unit> onKickOutClick) {
        if (isLeft) {
            View imageView = this.binding.userKickOutLeftImageView;
            // 0 is View.VISIBLE and 8 is View.GONE; the click listener below is attached whether
            // or not the button shows.
            imageView.setVisibility(showKickOut ? 0 : 8);
            this.binding.userKickOutLeftImageView.setOnClickListener(new LorradorActionClickListener(onKickOutClick, 4));
            return;
        }
        // The right side mirrors the left, with its own button and listener argument.
        View imageView2 = this.binding.userKickOutRightImageView;
        imageView2.setVisibility(showKickOut ? 0 : 8);
        this.binding.userKickOutRightImageView.setOnClickListener(new LorradorActionClickListener(onKickOutClick, 5));
    }
}
