/*
 * Looks up the child views of a dialog layout and holds them in final fields so callers can use
 * them without searching by id. inflate builds the view tree with no parent and hands it to bind.
 * bind resolves each required child by id in a fixed order, then either calls the constructor or
 * throws. Three label views must exist but are not kept as fields. Once built, the instance does
 * not change, and getRoot returns the ConstraintLayout root it was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class DialogDressUpPurchaseSuccessBinding implements ViewBinding {
    /**
     * Root of the tree. bind casts the incoming view to ConstraintLayout only after every child
     * lookup has succeeded, so a layout with a different root type fails with ClassCastException
     * rather than with the missing-view error.
     */
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivDressUpPic;
    public final AppCompatTextView tvDays;
    public final AppCompatTextView tvDressUpPurchaseSendTip;
    public final DrawableTextView tvGoCheck;
    public final AppCompatTextView tvItem;
    public final AppCompatTextView tvPurchaseSendLabel;
    public final AppCompatTextView tvRecipient;

    /**
     * Before each lookup, id is set to the view being looked up. When a lookup returns null,
     * control drops out of the nested ifs with id still naming that view. If tv_item and
     * tv_recipient are both absent, the message names tv_item, because it is checked first. A view
     * that exists but has the wrong widget type fails the cast with ClassCastException instead.
     */
    public static DialogDressUpPurchaseSuccessBinding bind(View view) {
        int id = R.id.iv_close;
        AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (ivClose != null) {
            id = R.id.iv_dress_up_pic;
            AppCompatImageView ivDressUpPic = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivDressUpPic != null) {
                id = R.id.tv_days;
                AppCompatTextView tvDays = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (tvDays != null) {
                    id = R.id.tv_days_label;
                    // tv_days_label is required to exist but is not stored. If it is missing,
                    // binding fails just as it does for a stored view.
                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, id)) != null) {
                        id = R.id.tv_dress_up_purchase_send_tip;
                        AppCompatTextView tvDressUpPurchaseSendTip = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (tvDressUpPurchaseSendTip != null) {
                            id = R.id.tv_go_check;
                            DrawableTextView tvGoCheck = (DrawableTextView) ViewBindings.findChildViewById(view, id);
                            if (tvGoCheck != null) {
                                id = R.id.tv_item;
                                AppCompatTextView tvItem = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (tvItem != null) {
                                    id = R.id.tv_item_label;
                                    // Same presence-only check for tv_item_label; it sits between
                                    // tv_item and tv_purchase_send_label in the lookup order.
                                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, id)) != null) {
                                        id = R.id.tv_purchase_send_label;
                                        AppCompatTextView tvPurchaseSendLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (tvPurchaseSendLabel != null) {
                                            id = R.id.tv_recipient;
                                            AppCompatTextView tvRecipient = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (tvRecipient != null) {
                                                id = R.id.tv_recipient_label;
                                                if (((AppCompatTextView) ViewBindings.findChildViewById(view, id)) != null) {
                                                    return new DialogDressUpPurchaseSuccessBinding((ConstraintLayout) view, ivClose, ivDressUpPic, tvDays, tvDressUpPurchaseSendTip, tvGoCheck, tvItem, tvPurchaseSendLabel, tvRecipient);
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
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DialogDressUpPurchaseSuccessBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false leaves the new tree detached, so the caller must
        // place getRoot() into a window or container. The layout_ attributes on the XML root are
        // not resolved against any parent here.
        return bind(layoutInflater.inflate(R.layout.dialog_layout_dress_up_purchase_success, null, false));
    }

    /**
     * Stores the references exactly as passed, with no null checks. Only bind guarantees that none
     * of them is null.
     */
    public DialogDressUpPurchaseSuccessBinding(ConstraintLayout rootView, AppCompatImageView ivClose, AppCompatImageView ivDressUpPic, AppCompatTextView tvDays, AppCompatTextView tvDressUpPurchaseSendTip, DrawableTextView tvGoCheck, AppCompatTextView tvItem, AppCompatTextView tvPurchaseSendLabel, AppCompatTextView tvRecipient) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivDressUpPic = ivDressUpPic;
        this.tvDays = tvDays;
        this.tvDressUpPurchaseSendTip = tvDressUpPurchaseSendTip;
        this.tvGoCheck = tvGoCheck;
        this.tvItem = tvItem;
        this.tvPurchaseSendLabel = tvPurchaseSendLabel;
        this.tvRecipient = tvRecipient;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
