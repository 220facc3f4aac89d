/*
 * Binds the report screen inflated from activity_room_frame_report: inflate creates the tree and
 * bind checks nine children in a fixed order before building the binding. Six of them are stored
 * as fields with the root LinearLayout: the description input, its limit text, the label and
 * picture lists, the toolbar and the submit text. The attachment title, attachment label and
 * description label are only checked for presence. The first missing child stops bind with a
 * NullPointerException naming that id.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds only final references, so one instance stays tied to the single view tree it was built
 * from; a second inflation needs a new binding.
 */
public final class ReportFrameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatEditText descriptionEditText;

  @NonNull
  public final RecyclerView feedbackLabelRecyclerView;

  @NonNull
  public final RecyclerView feedbackPicRecyclerView;

  @NonNull
  public final AppToolBar toolbar;

  @NonNull
  public final AppCompatTextView descriptionLimitTextView;

  @NonNull
  public final AppCompatTextView submitTextView;

  public ReportFrameBinding(@NonNull LinearLayout root,
      @NonNull AppCompatEditText descriptionEditText,
      @NonNull RecyclerView feedbackLabelRecyclerView, @NonNull RecyclerView feedbackPicRecyclerView,
      @NonNull AppToolBar toolbar, @NonNull AppCompatTextView descriptionLimitTextView,
      @NonNull AppCompatTextView submitTextView) {
    this.root = root;
    this.descriptionEditText = descriptionEditText;
    this.feedbackLabelRecyclerView = feedbackLabelRecyclerView;
    this.feedbackPicRecyclerView = feedbackPicRecyclerView;
    this.toolbar = toolbar;
    this.descriptionLimitTextView = descriptionLimitTextView;
    this.submitTextView = submitTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ReportFrameBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_room_frame_report, null, false);
    return bind(view);
  }

  @NonNull
  public static ReportFrameBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw with id still set to the view that failed, so
    // with etDescription absent the message names that id even though later views were never
    // looked up.
    missingId: {
      id = R.id.attachment_title_text_view;
      // Checked only so that bind fails when the attachment title is absent; the binding keeps no
      // reference to it.
      AppCompatTextView attachmentTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentTitleTextView == null) {
        break missingId;
      }

      id = R.id.etDescription;
      AppCompatEditText descriptionEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      // The label list and the picture list are both RecyclerViews told apart only by id, so
      // swapping these ids in the layout would silently swap the two fields.
      id = R.id.rv_feedback_label;
      RecyclerView feedbackLabelRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackLabelRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvFeedbackPic;
      RecyclerView feedbackPicRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackPicRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_attachment_label;
      AppCompatTextView attachmentLabelTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentLabelTextView == null) {
        break missingId;
      }

      id = R.id.tv_description_label;
      AppCompatTextView descriptionLabelTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabelTextView == null) {
        break missingId;
      }

      id = R.id.tv_description_limit;
      AppCompatTextView descriptionLimitTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionLimitTextView == null) {
        break missingId;
      }

      id = R.id.tvFeedbackSubmit;
      AppCompatTextView submitTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (submitTextView == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout; a different root type
      // throws ClassCastException instead of the missing-view error.
      return new ReportFrameBinding((LinearLayout) rootView, descriptionEditText,
          feedbackLabelRecyclerView, feedbackPicRecyclerView, toolbar, descriptionLimitTextView,
          submitTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
