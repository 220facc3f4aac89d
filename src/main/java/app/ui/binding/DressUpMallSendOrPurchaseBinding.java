/*
 * Binds the views of the send-or-purchase dialog layout into one object with a typed field per
 * required view. inflate creates the dialog layout detached from any parent, and bind locates the
 * eleven required children by ID in a fixed order, casting each to its widget type. If any is
 * absent, the lookup stops at that ID and a NullPointerException names its resource; otherwise the
 * constructor stores the found views alongside the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class DressUpMallSendOrPurchaseBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ShapeableImageView avatarImageView;

  public final SVGAImageView headwearSvgaImageView;

  public final AppCompatImageView carImageView;

  public final AppCompatImageView closeImageView;

  /**
   * Declared as plain View, so bind accepts any widget class under this ID without a cast.
   */
  public final View locationView;

  public final RecyclerView goodsRecyclerView;

  public final DrawableTextView cancelTextView;

  public final AppCompatTextView nameTextView;

  public final AppCompatTextView typeTextView;

  public final DrawableTextView sendTextView;

  public final AppCompatTextView sendUserInfoTextView;

  /**
   * Stores the arguments as given; null checks happen only in bind, not here.
   */
  public DressUpMallSendOrPurchaseBinding(ConstraintLayout root,
      ShapeableImageView avatarImageView, SVGAImageView headwearSvgaImageView,
      AppCompatImageView carImageView, AppCompatImageView closeImageView, View locationView,
      RecyclerView goodsRecyclerView, DrawableTextView cancelTextView,
      AppCompatTextView nameTextView, AppCompatTextView typeTextView,
      DrawableTextView sendTextView, AppCompatTextView sendUserInfoTextView) {
    this.root = root;
    this.avatarImageView = avatarImageView;
    this.headwearSvgaImageView = headwearSvgaImageView;
    this.carImageView = carImageView;
    this.closeImageView = closeImageView;
    this.locationView = locationView;
    this.goodsRecyclerView = goodsRecyclerView;
    this.cancelTextView = cancelTextView;
    this.nameTextView = nameTextView;
    this.typeTextView = typeTextView;
    this.sendTextView = sendTextView;
    this.sendUserInfoTextView = sendUserInfoTextView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * No parent and attachToRoot false, so the code showing the dialog must attach the returned root
   * itself.
   */
  public static DressUpMallSendOrPurchaseBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_layout_dress_up_mall_send_or_purchase, null, false));
  }

  /**
   * The id variable tracks the lookup in progress, so the failure path below can name the view
   * that was not found.
   */
  public static DressUpMallSendOrPurchaseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_image_view;
      ShapeableImageView avatarImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.headwear_svga_image_view;
      SVGAImageView headwearSvgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (headwearSvgaImageView == null) {
        break missingId;
      }

      // Field names drop the ID prefixes: iv_car becomes carImageView and rv_send_goods becomes
      // goodsRecyclerView, for example.
      id = R.id.iv_car;
      AppCompatImageView carImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (carImageView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.locationView;
      View locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.rv_send_goods;
      RecyclerView goodsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      // Resolved from the core module's R class, not the app's, so the dialog layout must reuse
      // that shared ID.
      id = com.elronor.wego_core.R.id.tv_cancel;
      DrawableTextView cancelTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.tv_dress_up_name;
      AppCompatTextView nameTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.tv_dress_up_type;
      AppCompatTextView typeTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      id = R.id.tv_send;
      DrawableTextView sendTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (sendTextView == null) {
        break missingId;
      }

      id = R.id.tv_send_user_info;
      AppCompatTextView sendUserInfoTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sendUserInfoTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; casting rootView to ConstraintLayout throws
      // ClassCastException if the layout root is another type.
      return new DressUpMallSendOrPurchaseBinding((ConstraintLayout) rootView, avatarImageView,
          headwearSvgaImageView, carImageView, closeImageView, locationView, goodsRecyclerView,
          cancelTextView, nameTextView, typeTextView, sendTextView, sendUserInfoTextView);
    }
    // Converts the ID of the first failed lookup into its resource name, such as one ending in
    // :id/iv_close when the close button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
