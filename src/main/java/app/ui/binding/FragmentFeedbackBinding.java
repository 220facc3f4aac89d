/*
 * Binds a scrollable layout made of an edit text, two RecyclerViews, several AppCompatTextViews
 * and a plain placeholder View. inflate builds the tree without a parent and passes it to bind.
 * bind resolves eight required children by id in a fixed order; the last of them,
 * tvScreenshotLabel, is only checked and not stored. Any missing view stops binding with a
 * NullPointerException naming that view. Otherwise the constructor stores the references, and
 * getRoot returns the NestedScrollView root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentFeedbackBinding implements ViewBinding {
    /**
     * The root must be a NestedScrollView. bind casts the incoming view to that type only after
     * every child lookup has passed.
     */
    public final NestedScrollView rootView;
    public final AppCompatTextView descriptionCountTextView;
    public final AppCompatEditText etDescription;
    public final RecyclerView feedbackPicRecyclerView;
    /**
     * Kept as a plain View, so bind accepts any widget type for this id as long as it exists.
     */
    public final View placeholderView;
    public final RecyclerView rvFeedbackLabel;
    public final AppCompatTextView tvDescriptionLabel;
    public final AppCompatTextView tvFeedbackSubmit;

    /**
     * Each lookup sets id first, so the error names the earliest missing view in this order. If
     * etDescription and tv_feedback_submit are both absent, only etDescription is reported. A view
     * found with a different widget type throws ClassCastException at its cast instead.
     */
    public static FragmentFeedbackBinding bind(View view) {
        int id = R.id.descriptionCountTextView;
        AppCompatTextView descriptionCountTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (descriptionCountTextView != null) {
            id = R.id.etDescription;
            AppCompatEditText etDescription = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (etDescription != null) {
                id = R.id.feedbackPicRecyclerView;
                RecyclerView feedbackPicRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (feedbackPicRecyclerView != null) {
                    id = R.id.placeholderView;
                    // Unlike the other lookups there is no cast here, so this view only has to be
                    // present.
                    View placeholderView = ViewBindings.findChildViewById(view, id);
                    if (placeholderView != null) {
                        id = R.id.rv_feedback_label;
                        RecyclerView rvFeedbackLabel = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (rvFeedbackLabel != null) {
                            id = R.id.tv_description_label;
                            AppCompatTextView tvDescriptionLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (tvDescriptionLabel != null) {
                                id = R.id.tv_feedback_submit;
                                AppCompatTextView tvFeedbackSubmit = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (tvFeedbackSubmit != null) {
                                    id = R.id.tvScreenshotLabel;
                                    // tvScreenshotLabel must be present, and must be an
                                    // AppCompatTextView to survive the cast, yet no field keeps
                                    // it.
                                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, id)) != null) {
                                        return new FragmentFeedbackBinding((NestedScrollView) view, descriptionCountTextView, etDescription, feedbackPicRecyclerView, placeholderView, rvFeedbackLabel, tvDescriptionLabel, tvFeedbackSubmit);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup. id still holds that view's id, which getResourceName
        // turns into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentFeedbackBinding inflate(LayoutInflater layoutInflater) {
        // The inflate call uses a null parent with attachToRoot false, so the root's layout_
        // attributes get no parent to apply to until the caller attaches getRoot().
        return bind(layoutInflater.inflate(R.layout.fragment_feedback, null, false));
    }

    public FragmentFeedbackBinding(NestedScrollView rootView, AppCompatTextView descriptionCountTextView, AppCompatEditText etDescription, RecyclerView feedbackPicRecyclerView, View placeholderView, RecyclerView rvFeedbackLabel, AppCompatTextView tvDescriptionLabel, AppCompatTextView tvFeedbackSubmit) {
        this.rootView = rootView;
        this.descriptionCountTextView = descriptionCountTextView;
        this.etDescription = etDescription;
        this.feedbackPicRecyclerView = feedbackPicRecyclerView;
        this.placeholderView = placeholderView;
        this.rvFeedbackLabel = rvFeedbackLabel;
        this.tvDescriptionLabel = tvDescriptionLabel;
        this.tvFeedbackSubmit = tvFeedbackSubmit;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
