/*
 * Wraps a menu item layout whose ConstraintLayout root holds a single required text view. bind
 * looks up content_text_view and throws NullPointerException naming it when it is absent. inflate
 * builds the item with no parent and passes it to bind.
 */
package lorrador.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class RecordDateMenuTextBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final AppCompatTextView contentTextView;

  public RecordDateMenuTextBinding(
      ConstraintLayout root, AppCompatTextView contentTextView) {
    this.root = root;
    this.contentTextView = contentTextView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * With only one lookup there is no idCheck variable, so the missing id reported is always
   * content_text_view.
   */
  public static RecordDateMenuTextBinding bind(final View root) {
    final AppCompatTextView contentTextView =
        (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.content_text_view);
    if (contentTextView == null) {
      final String missingId = root.getResources().getResourceName(R.id.content_text_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to ConstraintLayout only after the text view is found, so a wrong root type
    // surfaces as ClassCastException rather than NullPointerException.
    return new RecordDateMenuTextBinding((ConstraintLayout) root, contentTextView);
  }

  public static RecordDateMenuTextBinding inflate(final LayoutInflater inflater) {
    // The item is returned detached, with the root's layout attributes not turned into
    // LayoutParams.
    return bind(inflater.inflate(R.layout.item_lorrador_record_date_menu_text, null, false));
  }
}
