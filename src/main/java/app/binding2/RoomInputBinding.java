/*
 * Wraps an already inflated input bar. bind finds the edit text, the barrage check box and the
 * send image, failing on the first one absent, and stores all three with the root View. With no
 * inflate method, the caller supplies the view.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class RoomInputBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final AppCompatEditText inputEditText;

  /**
   * Although named like an image view, this field holds an AppCompatCheckBox, so it carries a
   * checked state that callers can read or set.
   */
  @NonNull
  public final AppCompatCheckBox sendBarrageImageView;

  /**
   * Holds an AppCompatImageView despite its name, so TextView methods are not available on it.
   */
  @NonNull
  public final AppCompatImageView sendTextView;

  public RoomInputBinding(@NonNull View root, @NonNull AppCompatEditText inputEditText,
      @NonNull AppCompatCheckBox sendBarrageImageView,
      @NonNull AppCompatImageView sendTextView) {
    this.root = root;
    this.inputEditText = inputEditText;
    this.sendBarrageImageView = sendBarrageImageView;
    this.sendTextView = sendTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static RoomInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input_edit_text;
      AppCompatEditText inputEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.input_send_barrage_image_view;
      AppCompatCheckBox sendBarrageImageView = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (sendBarrageImageView == null) {
        break missingId;
      }

      id = R.id.input_send_text_view;
      AppCompatImageView sendTextView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendTextView == null) {
        break missingId;
      }

      return new RoomInputBinding(rootView, inputEditText, sendBarrageImageView, sendTextView);
    }
    // id holds the first failed lookup here; getResourceName turns it into package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
