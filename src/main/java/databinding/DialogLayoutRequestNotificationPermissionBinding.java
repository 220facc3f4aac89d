/*
 * Holds typed references to the dialog_layout_request_notification_permission layout: a
 * LinearLayout root with a close image and a turn-on text. Both inflate overloads pass the root to
 * bind, which resolves the close image first and the text second and throws a NullPointerException
 * at the first absent id, so a returned binding has both fields set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvenor.android.R;

/**
 * View binding of layout dialog_layout_request_notification_permission: the root and the views its screen looks up.
 */
public final class DialogLayoutRequestNotificationPermissionBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivDialogClose;
    public final TextView tvTurnOnNotifications;

    private DialogLayoutRequestNotificationPermissionBinding(LinearLayout rootView, ImageView ivDialogClose, TextView tvTurnOnNotifications) {
        this.root = rootView;
        this.ivDialogClose = ivDialogClose;
        this.tvTurnOnNotifications = tvTurnOnNotifications;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * No parent and no attach, so the attach branch of the three-argument form never runs.
     */
    public static DialogLayoutRequestNotificationPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so bind works on the layout root; when attachToParent is true, parent must
     * be non-null.
     */
    public static DialogLayoutRequestNotificationPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_layout_request_notification_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLayoutRequestNotificationPermissionBinding bind(View rootView) {
        ImageView ivDialogClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_close);
        if (ivDialogClose == null) {
            throw missing(rootView, R.id.iv_dialog_close);
        }
        TextView tvTurnOnNotifications = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_turn_on_notifications);
        if (tvTurnOnNotifications == null) {
            throw missing(rootView, R.id.tv_turn_on_notifications);
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new DialogLayoutRequestNotificationPermissionBinding((LinearLayout) rootView, ivDialogClose, tvTurnOnNotifications);
    }

    /**
     * The message names the id by its full resource name, so a missing close image and a missing
     * text are told apart.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
