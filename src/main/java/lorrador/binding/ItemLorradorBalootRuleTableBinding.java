/*
 * Gives typed access to the item_lorrador_baloot_rule_table layout: its ConstraintLayout root and
 * one MarqueeTextView found under content_text_view. inflate builds the view with no parent and
 * calls bind, which requires that child and throws when it is absent.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elronor.wego_component.widget.marquee.MarqueeTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLorradorBalootRuleTableBinding implements ViewBinding {
  @NonNull
  public final MarqueeTextView contentTextView;

  @NonNull
  public final ConstraintLayout rootView;

  public ItemLorradorBalootRuleTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarqueeTextView contentTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("InvalidResourceType")
  public static ItemLorradorBalootRuleTableBinding bind(@NonNull View view) {
    // Only one lookup can break out of the block below, so a thrown message always names
    // content_text_view.
    int id;
    // A missing required child breaks out of this block to the error below.
    missingId: {
      id = R.id.content_text_view;
      MarqueeTextView contentTextView = (MarqueeTextView) ViewBindings.findChildViewById(view, id);
      if (contentTextView == null) {
        break missingId;
      }

      // The cast requires the item root to be a ConstraintLayout; any other type fails with a
      // ClassCastException.
      return new ItemLorradorBalootRuleTableBinding((ConstraintLayout) view, contentTextView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLorradorBalootRuleTableBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated unattached, so its layout_ attributes are not resolved against any
    // parent.
    return bind(inflater.inflate(R.layout.item_lorrador_baloot_rule_table, null, false));
  }
}
