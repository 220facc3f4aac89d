/*
 * Fills in and wires up a CustomDialog's content when the dialog library calls onBind with the
 * inflated root view. The layout id goes to the OnBindView superclass, while dialogType, fixed at
 * construction, picks the binding class applied to that root, so both must describe the same
 * layout. Type 0 writes system, device, app and network details into text views and hooks one
 * click listener. Types 1 through 13 attach click listeners that receive the dialog or button plus
 * a per-case integer, and types 12 and 13 also set a check-change listener or a movement method.
 * Every other dialogType value takes the default branch.
 */
package app.ui.dialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import android.os.Build;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_core.R;
import com.elronor.wego_core.ext.StringKt;
import com.elronor.wego_frame.fragment.frame.NavigationClickListener;
import com.elronor.wego_setting.activity.func.DelayedDismissClickListener;
import com.caltevex.dialog.DialogButtonListener;
import com.caltevex.dialog.GameModeCheckListener;

import app.databinding.PreviewUserDeviceInformationDialogBinding;

import lorrador.binding.UmoRulesDialogBinding;
import lorrador.binding.GameBallRulesDialogBinding;
import lorrador.binding.DialogLayoutLorradorGameBetDescriptionBinding;
import lorrador.binding.JackarooModeRulesDialogBinding;
import lorrador.binding.LorradorMagicRulesDialogBinding;
import lorrador.binding.GamePointsRulesDialogBinding;

import app.databinding2.DialogMedalSelectExplainBinding;
import app.databinding2.DialogMedalSelectSeatNotEnoughBinding;
import app.databinding2.DialogMedalSelectTwoButtonBinding;


import java.util.Locale;

/**
 * Binds the content views of several custom dialogs; dialogType selects which layout is handled.
 */
public final class DialogBindListener extends OnBindView<CustomDialog> {
    /**
     * Read on every onBind call and never reassigned. It chooses the branch, not the layout
     * resource.
     */
    public final int dialogType;

    /**
     * layoutResId is handed to OnBindView unchanged. Nothing here checks that it matches
     * dialogType.
     */
    public DialogBindListener(int layoutResId, int dialogType) {
        super(layoutResId);
        this.dialogType = dialogType;
    }

    @Override
    public void onBind(CustomDialog dialog, View rootView) {
        // Every case ends in return, so none falls through. Each bind creates fresh listener
        // objects, replacing any set earlier on the same views.
        switch (dialogType) {
            case 0: {
                PreviewUserDeviceInformationDialogBinding binding = PreviewUserDeviceInformationDialogBinding.bind(rootView);
                TextView systemTextView = binding.userDeviceInfoSystemTextView;
                // Every row uses the same user_device_info_details format with a label and a
                // value, passed through fromHtml. The string resource therefore decides how each
                // pair is laid out and styled.
                systemTextView.setText(StringKt.fromHtml(StringUtils.getString(R.string.user_device_info_details, "System:", "Android")));
                Object[] deviceArgs = new Object[2];
                deviceArgs[0] = "Device";
                String manufacturer = Build.MANUFACTURER;
                // Locale.ROOT keeps the upper-casing independent of the device language; under a
                // Turkish locale, for example, a lowercase i would otherwise become a dotted
                // capital.
                String upperCase = manufacturer.toUpperCase(Locale.ROOT);
                String model = Build.MODEL;
                // trim followed by replaceAll on \\s* removes every whitespace character from the
                // model. Manufacturer abc with model " X 1 " gives "ABC X1", and a null model
                // gives "ABC " with a trailing space.
                deviceArgs[1] = upperCase + " " + (model != null ? model.trim().replaceAll("\\s*", "") : "");
                binding.userDeviceInfoDeviceTextView.setText(StringKt.fromHtml(StringUtils.getString(R.string.user_device_info_details, deviceArgs)));
                // SDK_INT is passed as an int format argument, while the other rows pass strings.
                binding.userDeviceInfoApiTextView.setText(StringKt.fromHtml(StringUtils.getString(R.string.user_device_info_details, "Api level", Build.VERSION.SDK_INT)));
                binding.userDeviceSystemVersionTextView.setText(StringKt.fromHtml(StringUtils.getString(R.string.user_device_info_details, "System version", "Android " + Build.VERSION.RELEASE)));
                binding.userDeviceAppVersionTextView.setText(StringKt.fromHtml(StringUtils.getString(R.string.user_device_info_details, "App version", AppUtils.getAppVersionName())));
                // name() shows the enum constant's name of the current network type as text.
                binding.userDeviceNetworkTypeTextView.setText(StringKt.fromHtml(StringUtils.getString(R.string.user_device_info_details, "Network type", NetworkUtils.getNetworkType().name())));
                binding.userDeviceIdTextView.setText(StringKt.fromHtml(StringUtils.getString(R.string.user_device_info_details, "Device id", DeviceUtils.getUniqueDeviceId())));
                // The true argument asks for an IPv4 address rather than IPv6.
                binding.userIpAddressTextView.setText(StringKt.fromHtml(StringUtils.getString(R.string.user_device_info_details, "IP address", NetworkUtils.getIPAddress(true))));
                View userNetworkCheckTextView = binding.userNetworkCheckTextView;
                // Only this view and the button views in later cases are null-checked before use;
                // the text views above are used directly.
                if (userNetworkCheckTextView != null) {
                    userNetworkCheckTextView.setOnClickListener(new NavigationClickListener(2, userNetworkCheckTextView));
                }
                return;
            }
            case 1: {
                // Cases 1, 2, 3 and 5 bind the same layout class and differ only in the integer
                // given to DelayedDismissClickListener. That integer is therefore the only thing
                // that tells these dialogs apart once the button is clicked.
                DialogMedalSelectExplainBinding binding = DialogMedalSelectExplainBinding.bind(rootView);
                View tvConfirm = binding.tvConfirm;
                if (tvConfirm != null) {
                    tvConfirm.setOnClickListener(new DelayedDismissClickListener(tvConfirm, dialog, 3));
                }
                return;
            }
            case 2: {
                DialogMedalSelectExplainBinding binding = DialogMedalSelectExplainBinding.bind(rootView);
                View tvConfirm = binding.tvConfirm;
                if (tvConfirm != null) {
                    tvConfirm.setOnClickListener(new DelayedDismissClickListener(tvConfirm, dialog, 4));
                }
                return;
            }
            case 3: {
                DialogMedalSelectExplainBinding binding = DialogMedalSelectExplainBinding.bind(rootView);
                View tvConfirm = binding.tvConfirm;
                if (tvConfirm != null) {
                    tvConfirm.setOnClickListener(new DelayedDismissClickListener(tvConfirm, dialog, 5));
                }
                return;
            }
            case 4: {
                // Case 4 uses a different binding class but wires its confirm view the same way,
                // with its own integer.
                DialogMedalSelectSeatNotEnoughBinding binding = DialogMedalSelectSeatNotEnoughBinding.bind(rootView);
                View tvConfirm = binding.tvConfirm;
                if (tvConfirm != null) {
                    tvConfirm.setOnClickListener(new DelayedDismissClickListener(tvConfirm, dialog, 7));
                }
                return;
            }
            case 5: {
                DialogMedalSelectExplainBinding binding = DialogMedalSelectExplainBinding.bind(rootView);
                View tvConfirm = binding.tvConfirm;
                if (tvConfirm != null) {
                    tvConfirm.setOnClickListener(new DelayedDismissClickListener(tvConfirm, dialog, 8));
                }
                return;
            }
            case 6: {
                // Both buttons get the same dialog but a different integer, so cancel and order
                // can be handled apart.
                DialogMedalSelectTwoButtonBinding binding = DialogMedalSelectTwoButtonBinding.bind(rootView);
                View tvCancel = binding.tvCancel;
                if (tvCancel != null) {
                    tvCancel.setOnClickListener(new DelayedDismissClickListener(tvCancel, dialog, 9));
                }
                View tvOrder = binding.tvOrder;
                if (tvOrder != null) {
                    tvOrder.setOnClickListener(new DelayedDismissClickListener(tvOrder, dialog, 10));
                }
                return;
            }
            case 7: {
                // Cases 7, 9 and 10 share GameBallRulesDialogBinding and differ only in the
                // integer passed to DialogButtonListener.
                GameBallRulesDialogBinding bind = GameBallRulesDialogBinding.bind(rootView);
                bind.closeImageView.setOnClickListener(new DialogButtonListener(dialog, 8));
                return;
            }
            case 8: {
                DialogLayoutLorradorGameBetDescriptionBinding bind = DialogLayoutLorradorGameBetDescriptionBinding.bind(rootView);
                bind.exitConfirmTextView.setOnClickListener(new DialogButtonListener(dialog, 9));
                return;
            }
            case 9: {
                GameBallRulesDialogBinding bind = GameBallRulesDialogBinding.bind(rootView);
                bind.closeImageView.setOnClickListener(new DialogButtonListener(dialog, 10));
                return;
            }
            case 10: {
                GameBallRulesDialogBinding bind = GameBallRulesDialogBinding.bind(rootView);
                bind.closeImageView.setOnClickListener(new DialogButtonListener(dialog, 11));
                return;
            }
            case 11: {
                LorradorMagicRulesDialogBinding bind = LorradorMagicRulesDialogBinding.bind(rootView);
                bind.closeImage.setOnClickListener(new DialogButtonListener(dialog, 12));
                return;
            }
            case 12: {
                JackarooModeRulesDialogBinding bind = JackarooModeRulesDialogBinding.bind(rootView);
                // The check-change listener is built from the whole binding rather than the
                // dialog. Only the close view's listener below receives the dialog in this case.
                bind.modeRadioGroup.setOnCheckedChangeListener(new GameModeCheckListener(bind));
                bind.closeImageView.setOnClickListener(new DialogButtonListener(dialog, 13));
                return;
            }
            case 13: {
                GamePointsRulesDialogBinding bind = GamePointsRulesDialogBinding.bind(rootView);
                // ScrollingMovementMethod lets the tips text view scroll its own content by touch
                // when the text is taller than the view.
                bind.tipsTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
                bind.closeImageView.setOnClickListener(new DialogButtonListener(dialog, 14));
                return;
            }
            // Reached when dialogType is 14 and for any other unmatched value, including
            // negatives. Such values are all bound through UmoRulesDialogBinding.
            default: {
                UmoRulesDialogBinding bind = UmoRulesDialogBinding.bind(rootView);
                bind.closeImage.setOnClickListener(new DialogButtonListener(dialog, 15));
                return;
            }
        }
    }
}
