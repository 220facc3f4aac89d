/*
 * Binds the explanation dialog layout. inflate creates the tree with no parent and passes it to
 * bind. bind requires a background image, a confirm text view and a tip text view, and exposes
 * only the root and the confirm view. There is no guideline or cancel lookup here. A missing child
 * produces a NullPointerException naming its resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class DialogMedalSelectExplainBinding implements ViewBinding {
    /**
     * Set by casting the view given to bind, so the layout root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvConfirm;

    public DialogMedalSelectExplainBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull AppCompatTextView tvConfirm) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMedalSelectExplainBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent and false attach flag return the detached root, which the caller must
        // place itself.
        return bind(inflater.inflate(R.layout.dialog_layout_medal_select_explain, null, false));
    }

    @NonNull
    public static DialogMedalSelectExplainBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so after a break it names the first
        // missing view; a layout without tv_tip reports tv_tip.
        missingId:
        {
            id = R.id.iv_background;
            AppCompatImageView ivBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView tvConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            return new DialogMedalSelectExplainBinding((ConstraintLayout) rootView, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
