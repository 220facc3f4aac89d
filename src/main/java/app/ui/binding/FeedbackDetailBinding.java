/*
 * Gives typed access to the feedback detail layout, whose root is a LinearLayout. bind looks up
 * seven IDs in order and stops at the first absent one to throw a NullPointerException with its
 * resource name. When all are present, the picture list, toolbar and three DrawableTextViews are
 * passed to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class FeedbackDetailBinding implements ViewBinding {
  public final LinearLayout root;

  /**
   * Found under ID rv_feedback_pic; the field name does not carry the pic part of that ID.
   */
  public final RecyclerView recyclerView;

  public final AppToolBar toolbar;

  public final DrawableTextView labelTextView;

  public final DrawableTextView problemDescriptionTextView;

  public final DrawableTextView replyTextView;

  /**
   * Takes only the references it stores; the caller is responsible for them being non-null, which
   * bind ensures.
   */
  public FeedbackDetailBinding(LinearLayout root, RecyclerView recyclerView, AppToolBar toolbar,
      DrawableTextView labelTextView, DrawableTextView problemDescriptionTextView,
      DrawableTextView replyTextView) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.labelTextView = labelTextView;
    this.problemDescriptionTextView = problemDescriptionTextView;
    this.replyTextView = replyTextView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root is returned unattached and must be added by the caller.
   */
  public static FeedbackDetailBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_feedback_detail, null, false));
  }

  /**
   * A view found under one of these IDs but of another class causes a ClassCastException at its
   * cast, not the missing-view exception.
   */
  public static FeedbackDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv_feedback_pic;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description_label;
      AppCompatTextView tvDescriptionLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.tv_label;
      DrawableTextView labelTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.tv_problem_description;
      DrawableTextView problemDescriptionTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (problemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      DrawableTextView replyTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (replyTextView == null) {
        break missingId;
      }

      id = R.id.tv_reply_label;
      AppCompatTextView tvReplyLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReplyLabel == null) {
        break missingId;
      }

      // Casting to LinearLayout matches this layout's root type; a different root class fails
      // here, after all children were found.
      return new FeedbackDetailBinding((LinearLayout) rootView, recyclerView, toolbar,
          labelTextView, problemDescriptionTextView, replyTextView);
    }
    // The resource name comes from the ID of the first failed lookup; for example, it ends in
    // :id/tv_reply when the reply view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
