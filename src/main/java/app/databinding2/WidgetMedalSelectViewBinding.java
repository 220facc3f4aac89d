/*
 * Binds the medal selection widget layout into typed fields. inflate builds the view tree detached
 * and passes it to bind. bind looks up six children in a fixed order: close icon, question-mark
 * icon, no-data text, list, confirm text and special-medal title. It keeps every child except the
 * title. The root is cast to ConstraintLayout, and the first missing child ends binding with a
 * NullPointerException naming its resource, so the layout must contain all six even though the
 * title is never exposed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class WidgetMedalSelectViewBinding implements ViewBinding {
    /**
     * Set from the view given to bind by a cast to ConstraintLayout, so a root of any other class
     * fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivQuestionMark;

    /**
     * The text view for the empty state; it is bound with an id from another package's R class.
     */
    @NonNull
    public final AppCompatTextView noDataText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tvConfirm;

    public WidgetMedalSelectViewBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatImageView ivClose,
                                         @NonNull AppCompatImageView ivQuestionMark,
                                         @NonNull AppCompatTextView noDataText,
                                         @NonNull RecyclerView recyclerView,
                                         @NonNull AppCompatTextView tvConfirm) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivQuestionMark = ivQuestionMark;
        this.noDataText = noDataText;
        this.recyclerView = recyclerView;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetMedalSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root unattached, so the
        // caller must add it to a container.
        return bind(inflater.inflate(R.layout.layout_widget_medal_select_view, null, false));
    }

    @NonNull
    public static WidgetMedalSelectViewBinding bind(@NonNull View rootView) {
        int id;
        // Assigning id before each search means a break reports the first missing child. For
        // example, if recycler_view is missing, the message names recycler_view, and tv_confirm
        // and tv_special_medal_title are never checked.
        missingId:
        {
            id = R.id.iv_close;
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_question_mark;
            AppCompatImageView ivQuestionMark = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivQuestionMark == null) {
                break missingId;
            }

            // This id is read from a different package's R class than the others, so the layout's
            // empty-state text view must be declared with exactly that id.
            id = com.elronor.wego_core.R.id.no_data_text;
            AppCompatTextView noDataText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (noDataText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView tvConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The title view must be present for binding to succeed, even though the returned
            // binding does not keep it.
            id = R.id.tv_special_medal_title;
            AppCompatTextView tvSpecialMedalTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialMedalTitle == null) {
                break missingId;
            }

            return new WidgetMedalSelectViewBinding((ConstraintLayout) rootView, ivClose, ivQuestionMark,
                    noDataText, recyclerView, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
