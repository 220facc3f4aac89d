/*
 * Gives typed, non-null access to the views of the fragment_lorrador_game_home layout. A caller
 * either calls inflate, which inflates the layout and hands the new tree to bind, or passes an
 * already inflated tree to bind directly. bind looks up fourteen IDs in a fixed order under the
 * given root. Only when every one is found does it build the binding through the constructor; the
 * first absent ID stops the search and is reported in a NullPointerException. All fields are final
 * and set once, so a binding refers to the views of one tree for its whole life.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to fragment_lorrador_game_home. Thirteen views are kept. The rank star image is
 * required by bind but not stored.
 */
public final class GameHomeBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ConstraintLayout. The cast runs only after all child
   * lookups have succeeded, so a layout with a different root type passes every check and then
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView createRoomImage;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final BoundDrawableTextView goldText;

  @NonNull
  public final AppCompatImageView mallImage;

  @NonNull
  public final AppCompatImageView moreGameBackgroundImage;

  @NonNull
  public final AppCompatImageView moreGameIconImage;

  @NonNull
  public final AppCompatImageView rankBackgroundImage;

  @NonNull
  public final Group rankLastWeekGroup;

  @NonNull
  public final RecyclerView rankLastWeekList;

  @NonNull
  public final AppCompatImageView roomListImage;

  @NonNull
  public final AppCompatImageView settingsImage;

  @NonNull
  public final AppCompatImageView signImage;

  @NonNull
  public final BoundDrawableTextView silverText;

  /**
   * The parameter order does not follow the field order: rankLastWeekGroup and signImage come
   * right after the root. Several parameters share the type AppCompatImageView, so swapping two of
   * them in the call in bind would still compile and bind the wrong views.
   */
  public GameHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Group rankLastWeekGroup,
      @NonNull AppCompatImageView signImage, @NonNull AppCompatImageView createRoomImage,
      @NonNull RecyclerView gameList, @NonNull BoundDrawableTextView goldText,
      @NonNull AppCompatImageView mallImage, @NonNull AppCompatImageView moreGameBackgroundImage,
      @NonNull AppCompatImageView moreGameIconImage,
      @NonNull AppCompatImageView rankBackgroundImage, @NonNull RecyclerView rankLastWeekList,
      @NonNull AppCompatImageView roomListImage, @NonNull AppCompatImageView settingsImage,
      @NonNull BoundDrawableTextView silverText) {
    this.rootView = rootView;
    this.rankLastWeekGroup = rankLastWeekGroup;
    this.signImage = signImage;
    this.createRoomImage = createRoomImage;
    this.gameList = gameList;
    this.goldText = goldText;
    this.mallImage = mallImage;
    this.moreGameBackgroundImage = moreGameBackgroundImage;
    this.moreGameIconImage = moreGameIconImage;
    this.rankBackgroundImage = rankBackgroundImage;
    this.rankLastWeekList = rankLastWeekList;
    this.roomListImage = roomListImage;
    this.settingsImage = settingsImage;
    this.silverText = silverText;
  }

  /**
   * Returns the same root that bind received, typed as View to meet the ViewBinding interface;
   * this is the view a caller attaches or returns as its content.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the tree comes back detached and the
   * root tag's layout_ attributes have no parent to be resolved against. The caller attaches
   * getRoot() itself. A layout missing any required view makes this call throw from bind.
   */
  @NonNull
  public static GameHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_lorrador_game_home, null, false));
  }

  @NonNull
  public static GameHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block is the only route to the throw. Each break skips the return and leaves id
    // set to the lookup that failed. For example, if lorrador_game_list_rv is absent, the four
    // lookups before it succeed, id holds that ID, the later views are never searched, and the
    // exception names it.
    missingId: {
      id = R.id.group_rank_last_week;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Each result is cast to its field type at once, so a view of the wrong class throws
      // ClassCastException here rather than the missing-view error.
      Group rankLastWeekGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (rankLastWeekGroup == null) {
        break missingId;
      }

      id = R.id.signSvgAImageView;
      AppCompatImageView signImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (signImage == null) {
        break missingId;
      }

      id = R.id.lorrador_create_room_image_view;
      AppCompatImageView createRoomImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (createRoomImage == null) {
        break missingId;
      }

      id = R.id.lorrador_game_list_rv;
      RecyclerView gameList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      // lorrador_gold_text_view and the silver and settings IDs also appear in
      // activity_lorrador_game_jackaroo_create. Here they are looked up under this binding's root.
      id = R.id.lorrador_gold_text_view;
      BoundDrawableTextView goldText = (BoundDrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (goldText == null) {
        break missingId;
      }

      id = R.id.lorrador_mall_image_view;
      AppCompatImageView mallImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mallImage == null) {
        break missingId;
      }

      id = R.id.lorrador_more_game_background_image_view;
      AppCompatImageView moreGameBackgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreGameBackgroundImage == null) {
        break missingId;
      }

      id = R.id.lorrador_more_game_icon_image_view;
      AppCompatImageView moreGameIconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreGameIconImage == null) {
        break missingId;
      }

      id = R.id.lorrador_rank_background_image_view;
      AppCompatImageView rankBackgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankBackgroundImage == null) {
        break missingId;
      }

      // The star image still gates bind: if it is absent the whole binding fails, even though no
      // field exposes it.
      id = R.id.lorrador_rank_game_star_image_view;
      AppCompatImageView lorradorRankGameStarImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorRankGameStarImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_rank_last_week_rv;
      RecyclerView rankLastWeekList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rankLastWeekList == null) {
        break missingId;
      }

      id = R.id.lorrador_room_list_image_view;
      AppCompatImageView roomListImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (roomListImage == null) {
        break missingId;
      }

      id = R.id.lorrador_settings_image_view;
      AppCompatImageView settingsImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsImage == null) {
        break missingId;
      }

      id = R.id.lorrador_silver_text_view;
      BoundDrawableTextView silverText = (BoundDrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (silverText == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups returned non-null, which is what lets every
      // field carry @NonNull.
      return new GameHomeBinding((ConstraintLayout) rootView, rankLastWeekGroup, signImage,
          createRoomImage, gameList, goldText, mallImage, moreGameBackgroundImage,
          moreGameIconImage, rankBackgroundImage, rankLastWeekList, roomListImage, settingsImage,
          silverText);
    }
    // getResourceName gives the full name in package:type/entry form, ending for example in
    // id/lorrador_game_list_rv, so the message identifies the view by name rather than by number.
    // The local variable shares the label's name; Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
