/*
 * Wraps an already inflated view holding the red packet image and time text. bind finds both
 * children, failing on the first absent one, and stores them with the root. There is no inflate
 * method, so callers must supply the view, and the root is kept as a plain View with no cast.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.widget.rlt.RtlImageView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class RedPacketFloatBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final RtlImageView redPacketImageView;

  @NonNull
  public final DrawableTextView redPacketTimeTextView;

  public RedPacketFloatBinding(@NonNull View root, @NonNull RtlImageView redPacketImageView,
      @NonNull DrawableTextView redPacketTimeTextView) {
    this.root = root;
    this.redPacketImageView = redPacketImageView;
    this.redPacketTimeTextView = redPacketTimeTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static RedPacketFloatBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed, which the throw below turns into a resource
    // name in package:type/entry form.
    missingId: {
      id = R.id.imageRedPacketFloatView;
      RtlImageView redPacketImageView = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
      if (redPacketImageView == null) {
        break missingId;
      }

      id = R.id.textRedPacketTime;
      DrawableTextView redPacketTimeTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (redPacketTimeTextView == null) {
        break missingId;
      }

      return new RedPacketFloatBinding(rootView, redPacketImageView, redPacketTimeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
