/*
 * Fills a game-tips dialog with a title, message and button label, and wires its close icon and
 * confirm button to dismiss listeners. DialogX calls the generic onBind with the dialog and its
 * inflated view, and that method casts the dialog and hands both to the typed onBind. There the
 * variant picks which listener class and action codes the two buttons get. The text handling is
 * the same in every branch, and an empty title leaves the title view as the layout defines it.
 */
package com.caltevex.activity.prepare;

import android.view.View;

import com.qualerix.androidx.widget.DrawableTextView;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_component.ext.ViewsKt;
import com.caltevex.activity.settle.DialogDismissClickListener;
import com.calvenor.android.R;

import lorrador.binding.GameTipsDialogBinding;

/**
 * 游戏提示对话框绑定器
 */
public final class GameTipsDialogBinder extends OnBindView {
    /**
     * Selects the click listeners: 0 and 1 each use the wallet-package listener with their own
     * pair of codes, and any other value uses the settle listener with codes 9 and 10.
     */
    public final int variant;
    public final String title;
    public final String message;
    public final String buttonText;

    /**
     * The layout id is fixed, so every instance inflates the same game-tips layout and only the
     * texts and variant differ.
     */
    public GameTipsDialogBinder(String title, int variant, String message, String buttonText) {
        super(R.layout.dialog_layout_lorrador_game_tips);
        this.variant = variant;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
    }

    /**
     * The Kotlin checks throw a NullPointerException if the dialog or view is null, before any
     * view is bound.
     */
    public final void onBind(CustomDialog customDialog, View view) {
        boolean hasTitle = false;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(customDialog, "dialog");
                Intrinsics.checkNotNullParameter(view, "view");
                GameTipsDialogBinding bind = GameTipsDialogBinding.bind(view);
                // Only a non-empty title is set and made visible. With an empty title, the title
                // view keeps whatever visibility the layout gives it.
                if (title.length() > 0) {
                    hasTitle = true;
                }
                if (hasTitle) {
                    bind.titleText.setText(title);
                    ViewsKt.setVisible(bind.titleText);
                }
                bind.contentText.setText(message);
                View lorradorGameQuitCloseImageView = bind.closeImage;
                Intrinsics.checkNotNullExpressionValue(lorradorGameQuitCloseImageView, "lorradorDialogCloseImageView");
                lorradorGameQuitCloseImageView.setOnClickListener(new com.elronor.wego_wallet.fragment.DialogDismissClickListener(customDialog, 20));
                DrawableTextView drawableTextView = bind.confirmText;
                drawableTextView.setText(buttonText);
                drawableTextView.setOnClickListener(new com.elronor.wego_wallet.fragment.DialogDismissClickListener(customDialog, 21));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(customDialog, "dialog");
                Intrinsics.checkNotNullParameter(view, "view");
                GameTipsDialogBinding bind2 = GameTipsDialogBinding.bind(view);
                if (title.length() > 0) {
                    hasTitle = true;
                }
                if (hasTitle) {
                    bind2.titleText.setText(title);
                    ViewsKt.setVisible(bind2.titleText);
                }
                bind2.contentText.setText(message);
                View lorradorDialogCloseImageView = bind2.closeImage;
                Intrinsics.checkNotNullExpressionValue(lorradorDialogCloseImageView, "lorradorDialogCloseImageView");
                lorradorDialogCloseImageView.setOnClickListener(new com.elronor.wego_wallet.fragment.DialogDismissClickListener(customDialog, 22));
                DrawableTextView drawableTextView2 = bind2.confirmText;
                drawableTextView2.setText(buttonText);
                drawableTextView2.setOnClickListener(new com.elronor.wego_wallet.fragment.DialogDismissClickListener(customDialog, 23));
                return;
            default:
                Intrinsics.checkNotNullParameter(customDialog, "dialog");
                Intrinsics.checkNotNullParameter(view, "view");
                GameTipsDialogBinding bind3 = GameTipsDialogBinding.bind(view);
                if (title.length() > 0) {
                    hasTitle = true;
                }
                if (hasTitle) {
                    bind3.titleText.setText(title);
                    ViewsKt.setVisible(bind3.titleText);
                }
                bind3.contentText.setText(message);
                View lorradorGameQuitCloseImageView2 = bind3.closeImage;
                Intrinsics.checkNotNullExpressionValue(lorradorGameQuitCloseImageView2, "lorradorDialogCloseImageView");
                // With the settle listener, code 9 on the close icon only dismisses the dialog.
                // Code 10 on the confirm button first opens the wallet main screen at position 1
                // and then dismisses.
                lorradorGameQuitCloseImageView2.setOnClickListener(new DialogDismissClickListener(customDialog, 9));
                DrawableTextView drawableTextView3 = bind3.confirmText;
                drawableTextView3.setText(buttonText);
                drawableTextView3.setOnClickListener(new DialogDismissClickListener(customDialog, 10));
                return;
        }
    }

    @Override // com.kongzue.dialogx.interfaces.OnBindView
    public final void onBind(Object object, View view) {
        // Every branch casts to CustomDialog and delegates, so the object DialogX passes must be a
        // CustomDialog or the cast fails. The variant switch that changes behaviour is in the
        // typed onBind.
        switch (variant) {
            case 0:
                onBind((CustomDialog) object, view);
                return;
            case 1:
                onBind((CustomDialog) object, view);
                return;
            default:
                onBind((CustomDialog) object, view);
                return;
        }
    }
}
