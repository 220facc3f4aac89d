/*
 * Connects the empty rocket-reward dialog layout to typed references for its root, button image
 * and rocket image. inflate creates the layout without a parent and passes it to bind. bind
 * requires five child IDs in order but keeps only two, and throws NullPointerException with the
 * name of the first missing ID.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class RocketRewardEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Only ivButton and ivRocket are kept; the background, empty-state image and tip text are
     * checked in bind and then dropped.
     */
    public RocketRewardEmptyBinding(@NonNull ConstraintLayout rootView2, @NonNull AppCompatImageView ivButton2, @NonNull AppCompatImageView ivRocket2) {
        this.rootView = rootView2;
        this.ivButton = ivButton2;
        this.ivRocket = ivRocket2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RocketRewardEmptyBinding bind(@NonNull View rootView2) {
        int i;
        missingId: {
            // i tracks the ID being looked up, so a failed check leaves it naming the missing view
            // for the message below.
            i = R.id.iv_bg;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_bg);
            if (appCompatImageView != null) {
                i = R.id.iv_button;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_button);
                if (appCompatImageView2 != null) {
                    i = R.id.iv_empty;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_empty);
                    if (appCompatImageView3 != null) {
                        // Example: if iv_bg, iv_button and iv_empty exist but iv_rocket does not,
                        // i stays R.id.iv_rocket and the exception names it.
                        i = R.id.iv_rocket;
                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_rocket);
                        if (appCompatImageView4 != null) {
                            i = R.id.tv_tip;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.tv_tip);
                            if (appCompatTextView != null) {
                                // appCompatImageView2 is iv_button and appCompatImageView4 is
                                // iv_rocket. The cast throws if the root is not a
                                // ConstraintLayout.
                                return new RocketRewardEmptyBinding((ConstraintLayout) rootView2, appCompatImageView2, appCompatImageView4);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView2.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RocketRewardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached; the caller attaches it.
        View root = inflater.inflate(R.layout.dialog_layout_room_rocket_reward_empty, null, false);
        return bind(root);
    }

    public final AppCompatImageView ivButton;

    public final AppCompatImageView ivRocket;
}
