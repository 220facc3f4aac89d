/*
 * Binds the upgrade prompt dialog layout. inflate creates the tree with no parent and calls bind.
 * bind checks the guideline, background, cancel, tip and upgrade views in that order. It keeps the
 * root, the cancel text view and the upgrade text view. The guideline, background and tip view
 * must exist but are not kept. The first missing child stops binding with a NullPointerException
 * naming its resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class DialogMedalSelectUpgradeVipBinding implements ViewBinding {
    /**
     * Filled by casting the view passed to bind; a root that is not a ConstraintLayout fails with
     * a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvUpgradeVip;

    public DialogMedalSelectUpgradeVipBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull AppCompatTextView tvCancel,
                                               @NonNull AppCompatTextView tvUpgradeVip) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvUpgradeVip = tvUpgradeVip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMedalSelectUpgradeVipBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the detached root for the
        // caller to attach.
        return bind(inflater.inflate(R.layout.dialog_layout_medal_select_upgrade_vip, null, false));
    }

    @NonNull
    public static DialogMedalSelectUpgradeVipBinding bind(@NonNull View rootView) {
        int id;
        // A break here skips the return, and id still holds the id just searched for. If tv_tip is
        // absent, tv_tip is reported and tv_upgrade_vip is never looked up.
        missingId:
        {
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_background;
            AppCompatImageView ivBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            // Unlike the other ids, this one is read from a different package's R class, so the
            // layout's cancel view must carry that id.
            id = com.elronor.wego_core.R.id.tv_cancel;
            AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_upgrade_vip;
            AppCompatTextView tvUpgradeVip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpgradeVip == null) {
                break missingId;
            }

            return new DialogMedalSelectUpgradeVipBinding((ConstraintLayout) rootView, tvCancel,
                    tvUpgradeVip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
