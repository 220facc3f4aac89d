/*
 * Inflates or binds the hall of fame screen and exposes its back arrow and week list as fields.
 * bind checks three ids in order and throws on the first one absent; otherwise it wraps two of the
 * views and the root in a new binding.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.widget.gradient.LorradorGradientTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_lorrador_hall_of_fame. Only bind and inflate check that they exist.
 */
public final class LorradorHallOfFameBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView arrowLeftImageView;

  public final RecyclerView rankWeekListRecyclerView;

  public LorradorHallOfFameBinding(ConstraintLayout rootView,
      AppCompatImageView arrowLeftImageView,
      RecyclerView rankWeekListRecyclerView) {
    this.rootView = rootView;
    this.arrowLeftImageView = arrowLeftImageView;
    this.rankWeekListRecyclerView = rankWeekListRecyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LorradorHallOfFameBinding inflate(LayoutInflater inflater) {
    // The root is inflated without a parent and is not attached, so the caller places getRoot()
    // itself.
    return bind(inflater.inflate(R.layout.activity_lorrador_hall_of_fame, null, false));
  }

  public static LorradorHallOfFameBinding bind(View rootView) {
    int id;
    // A failed lookup leaves id set to that view's id and jumps past the return to the throw.
    missingId: {
      id = R.id.arrow_left_image_view;
      AppCompatImageView arrowLeftImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowLeftImageView == null) {
        break missingId;
      }

      id = R.id.rank_week_list_recycler_view;
      RecyclerView rankWeekListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rankWeekListRecyclerView == null) {
        break missingId;
      }

      // The title view only has to be present: bind fails without it, but the constructor never
      // receives it.
      id = R.id.title_text_view;
      LorradorGradientTextView titleTextView = (LorradorGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new LorradorHallOfFameBinding((ConstraintLayout) rootView, arrowLeftImageView,
          rankWeekListRecyclerView);
    }
    // If both the arrow and the list are missing, only arrow_left_image_view is named, because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
