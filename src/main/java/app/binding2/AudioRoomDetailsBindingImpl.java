/*
 * Builds the concrete binding for fragment_audio_room_details. The public constructor asks
 * mapBindings to walk the inflated tree and place each view into a slot array by its id, and the
 * private constructor passes those slots to the base constructor in the order it expects. After
 * the fields are set, it links the four stub proxies back to this binding, attaches the binding to
 * the root view and marks everything dirty. Each later executeBindings clears the dirty flags and
 * only forwards pending work to whichever stub layouts have been inflated, since this class binds
 * no variables of its own.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewStubProxy;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.widget.nim.MsgNotifyView;
import com.elronor.wego_frame.widget.bottom.AudioBottomView;
import com.elronor.wego_frame.widget.channel.view.MessageChannelView;
import com.elronor.wego_frame.widget.combo.ComboView;
import com.elronor.wego_frame.widget.cover.RoomCoverView;
import com.elronor.wego_frame.widget.entrance.UserVipEntranceView;
import com.elronor.wego_frame.widget.games.GameIconView;
import com.elronor.wego_frame.widget.games.GamesBannerView;
import com.elronor.wego_frame.widget.gift.center.GiftLazyView;
import com.elronor.wego_frame.widget.input.InputMsgView;
import com.elronor.wego_frame.widget.micro.AudioMicroView;
import com.elronor.wego_frame.widget.online.RoomOnlineView;
import com.elronor.wego_frame.widget.redpacket.RoomLuckyRedPacketView;
import com.elronor.wego_frame.widget.reward.RewardIconImageView;
import com.elronor.wego_frame.widget.rocket.RoomRocketView;
import com.calvenor.android.R;

public final class AudioRoomDetailsBindingImpl extends AudioRoomDetailsBinding {

  /**
   * Maps each view id to its slot in the array filled by mapBindings. Slot 0 is kept for the root,
   * so the 24 ids fill slots 1 to 24 and the array size passed below is 25. For example,
   * R.id.combo_view maps to 24, so bindings[24] is the ComboView.
   */
  @Nullable public static final SparseIntArray sViewsWithIds;

  /**
   * Nonzero means bindings are pending, and every read and write below holds this object's lock.
   * The starting value -1 marks all bits dirty until the constructor's invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1L;

  static {
	sViewsWithIds = new SparseIntArray();
	sViewsWithIds.put(R.id.background_image_view, 1);
	sViewsWithIds.put(R.id.micro_container, 2);
	sViewsWithIds.put(R.id.message_channel_view_space, 3);
	sViewsWithIds.put(R.id.message_channel_view, 4);
	sViewsWithIds.put(R.id.operate_close_image_view, 5);
	sViewsWithIds.put(R.id.operateMenuImageView, 6);
	sViewsWithIds.put(R.id.room_cover_view, 7);
	sViewsWithIds.put(R.id.contribution_list_text_view, 8);
	sViewsWithIds.put(R.id.reward_icon_svga_image_view, 9);
	sViewsWithIds.put(R.id.room_online_view, 10);
	sViewsWithIds.put(R.id.input_layout, 11);
	sViewsWithIds.put(R.id.bottom_view, 12);
	sViewsWithIds.put(R.id.room_lucky_red_packet_view, 13);
	sViewsWithIds.put(R.id.room_rocket_view, 14);
	sViewsWithIds.put(R.id.gamesBannerView, 15);
	sViewsWithIds.put(R.id.gameIconView, 16);
	sViewsWithIds.put(R.id.msg_notify_view, 17);
	sViewsWithIds.put(R.id.gift_view, 18);
	sViewsWithIds.put(R.id.view_stub_luck_bag_receive, 19);
	sViewsWithIds.put(R.id.view_stub_star_light_gift_proportion, 20);
	sViewsWithIds.put(R.id.view_stub_star_light_gift_banner, 21);
	sViewsWithIds.put(R.id.user_entrance_view, 22);
	sViewsWithIds.put(R.id.music_player_view_stub, 23);
	sViewsWithIds.put(R.id.combo_view, 24);
  }

  public AudioRoomDetailsBindingImpl(@NonNull View root) {
	this(root, mapBindings(null, root, 25, null, sViewsWithIds));
  }

  // Binding slots are resolved before the super call, so a second constructor receives them.
  private AudioRoomDetailsBindingImpl(View _root,
	  Object[] bindings) {
    // Each cast index must match sViewsWithIds. The star light banner and proportion proxies come
    // from slots 21 and 20, in that order, and both slots hold ViewStubs, so swapping them would
    // raise no cast error and would just wire the wrong stub.
    super(_root, (AppCompatImageView) bindings[1], (AudioBottomView) bindings[12], (ComboView) bindings[24], (DrawableTextView) bindings[8], (GameIconView) bindings[16], (GamesBannerView) bindings[15], (GiftLazyView) bindings[18], (InputMsgView) bindings[11], (MessageChannelView) bindings[4], (Space) bindings[3], (AudioMicroView) bindings[2], (MsgNotifyView) bindings[17], new ViewStubProxy((ViewStub) bindings[23]), (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6], (RewardIconImageView) bindings[9], (RoomCoverView) bindings[7], (RoomLuckyRedPacketView) bindings[13], (RoomOnlineView) bindings[10], (RoomRocketView) bindings[14], (UserVipEntranceView) bindings[22], new ViewStubProxy((ViewStub) bindings[19]), new ViewStubProxy((ViewStub) bindings[21]), new ViewStubProxy((ViewStub) bindings[20]));
    // Set after super returns, because the ViewStubProxy objects are created inside the super call and can
    // only be reached through the fields afterwards.
    this.musicPlayerViewStub.setContainingBinding(this);
	this.viewStubLuckBagReceive.setContainingBinding(this);
	this.viewStubStarLightGiftBanner.setContainingBinding(this);
	this.viewStubStarLightGiftProportion.setContainingBinding(this);
	((ConstraintLayout) bindings[0]).setTag(null);
	setRootTag(_root);
	// Sets the dirty flag and schedules the first pass through executeBindings.
	invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // requestRebind runs outside the lock but after the flag is set, so the scheduled pass sees
    // the binding as dirty.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean onFieldChange(int index, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to react to, and false
    // requests no rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Every variable id is reported as set even though nothing is stored, since this class keeps
    // no variables.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the stub bindings run, so an invalidateAll that arrives during
      // the pass sets them again and is not lost.
      mDirtyFlags = 0;
    }
	{
	  // getBinding() stays null until the stub is inflated with a data-binding layout. When it is
	  // present, executeBindingsOn runs that child's pending bindings as part of this pass, and
	  // the same check repeats for each of the four proxies.
	  ViewDataBinding t0 = musicPlayerViewStub.getBinding();
	  if (t0 != null) {
		  executeBindingsOn(t0);
	  }
	}
	{
	  ViewDataBinding t0 = viewStubLuckBagReceive.getBinding();
	  if (t0 != null) {
		  executeBindingsOn(t0);
	  }
	}
	{
	  ViewDataBinding t0 = viewStubStarLightGiftBanner.getBinding();
	  if (t0 != null) {
		  executeBindingsOn(t0);
	  }
	}
	{
	  ViewDataBinding t0 = viewStubStarLightGiftProportion.getBinding();
	  if (t0 != null) {
		  executeBindingsOn(t0);
	  }
	}
  }
}
