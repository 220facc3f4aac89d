/*
 * Binds the visitor counts widget layout and exposes a background view and two text views for
 * today's and total visitor counts. inflate inflates the layout detached and delegates to bind.
 * bind checks six ids in order and throws NullPointerException naming the first one absent. The
 * three guidelines are among the required ids, so a layout without them fails even though the
 * binding stores no guideline.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class LayoutWidgetVisitorCountsBinding implements ViewBinding {
  public static LayoutWidgetVisitorCountsBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.layout_widget_visitor_counts, null, false);
    return bind(root);
  }

  public final ConstraintLayout root;

  /**
   * backgroundView is held as a plain View, so bind applies no cast to it. Any view class with id
   * v_bg is accepted.
   */
  public final View backgroundView;

  public final AppCompatTextView todayVisitorsCountTextView;

  public final AppCompatTextView totalVisitorsCountTextView;

  /**
   * The parameter order is the two text views and then backgroundView, which differs from the
   * field declaration order. The two AppCompatTextView parameters can be swapped without a compile
   * error.
   */
  public LayoutWidgetVisitorCountsBinding(ConstraintLayout root,
      AppCompatTextView todayVisitorsCountTextView,
      AppCompatTextView totalVisitorsCountTextView, View backgroundView) {
    this.root = root;
    this.todayVisitorsCountTextView = todayVisitorsCountTextView;
    this.totalVisitorsCountTextView = totalVisitorsCountTextView;
    this.backgroundView = backgroundView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LayoutWidgetVisitorCountsBinding bind(View rootView) {
    int id;
    missingId: {
      // Guideline is ConstraintLayout's invisible positioning helper. The id must refer to a
      // Guideline, or the cast throws ClassCastException.
      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      // The counts use the ids tv_today_visitors_count and tv_total_visitors_count. The field
      // names are spelled out differently from the ids.
      id = R.id.tv_today_visitors_count;
      AppCompatTextView todayVisitorsCountTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (todayVisitorsCountTextView == null) {
        break missingId;
      }

      id = R.id.tv_total_visitors_count;
      AppCompatTextView totalVisitorsCountTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalVisitorsCountTextView == null) {
        break missingId;
      }

      // This is the last lookup. If only v_bg is missing, the five earlier steps succeed and the
      // message names R.id.v_bg.
      id = R.id.v_bg;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the lookup order. The root
      // must be a ConstraintLayout.
      return new LayoutWidgetVisitorCountsBinding((ConstraintLayout) rootView,
          todayVisitorsCountTextView, totalVisitorsCountTextView, backgroundView);
    }
    // Reached only through a break, so the message always names an id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
