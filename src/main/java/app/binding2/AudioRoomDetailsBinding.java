/*
 * Holds typed handles to the views of the fragment_audio_room_details layout and the static entry
 * points that produce them. inflate and bind pass the layout id to the data-binding runtime, which
 * returns the binding registered for that layout. That binding's constructor passes every resolved
 * view into this class's constructor in one fixed parameter order, and each view is stored in a
 * public final field. Four parts of the screen are ViewStubProxy handles rather than views, so
 * their content exists only after the stub is inflated and must be reached through the proxy.
 * Callers then use the fields directly; nothing here reads or changes the views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewStubProxy;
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

/**
 * Data-binding base for the audio room screen. AudioRoomDetailsBindingImpl fills the fields, and
 * it creates the four ViewStubProxy fields from ViewStub slots.
 */
public abstract class AudioRoomDetailsBinding extends ViewDataBinding {
    /**
     * A blank final, so the static initializer below must assign it exactly once; it is not tied
     * to any view or field of this class.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final AppCompatImageView backgroundImageView;

    @NonNull
    public final AudioBottomView bottomView;

    @NonNull
    public final ComboView comboView;

    @NonNull
    public final DrawableTextView contributionListTextView;

    @NonNull
    public final GameIconView gameIconView;

    @NonNull
    public final GamesBannerView gamesBannerView;

    @NonNull
    public final GiftLazyView giftView;

    @NonNull
    public final InputMsgView inputLayout;

    @NonNull
    public final MessageChannelView messageChannelView;

    @NonNull
    public final Space messageChannelViewSpace;

    @NonNull
    public final AudioMicroView microContainer;

    @NonNull
    public final MsgNotifyView msgNotifyView;

    /**
     * Wraps the music player ViewStub. Until the stub is inflated the real view is absent and
     * getBinding() on this proxy returns null, which is why the subclass checks for null before
     * running bindings.
     */
    @NonNull
    public final ViewStubProxy musicPlayerViewStub;

    @NonNull
    public final AppCompatImageView operateCloseImageView;

    @NonNull
    public final AppCompatImageView operateMenuImageView;

    @NonNull
    public final RewardIconImageView rewardIconSvgaImageView;

    @NonNull
    public final RoomCoverView roomCoverView;

    @NonNull
    public final RoomLuckyRedPacketView roomLuckyRedPacketView;

    @NonNull
    public final RoomOnlineView roomOnlineView;

    @NonNull
    public final RoomRocketView roomRocketView;

    @NonNull
    public final UserVipEntranceView userEntranceView;

    /**
     * The same stub rule as musicPlayerViewStub applies here: the content is reachable only
     * through this proxy after inflation, because an inflated ViewStub replaces itself in the
     * hierarchy.
     */
    @NonNull
    public final ViewStubProxy viewStubLuckBagReceive;

    @NonNull
    public final ViewStubProxy viewStubStarLightGiftBanner;

    @NonNull
    public final ViewStubProxy viewStubStarLightGiftProportion;

    /**
     * The tap-away mask over the room. fragment_audio_room_details has none, so it stays null
     * here (a layout variant with a mask view would set it).
     */
    @Nullable
    public View maskView;

    static {
        // This is the only assignment of DEFAULT_VALUE. It is not a compile-time constant, so
        // reading it triggers class initialization and the value is 0 before any use.
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order is the contract with the subclass, and each argument goes to the field of
     * the same name. Several parameters share a type (three AppCompatImageView, four
     * ViewStubProxy), so passing two of them in the wrong order still compiles and silently swaps
     * the views.
     */
    public AudioRoomDetailsBinding(View _root,
            AppCompatImageView backgroundImageView, AudioBottomView bottomView,
            ComboView comboView, DrawableTextView contributionListTextView,
            GameIconView gameIconView, GamesBannerView gamesBannerView, GiftLazyView giftView,
            InputMsgView inputLayout, MessageChannelView messageChannelView,
            Space messageChannelViewSpace, AudioMicroView microContainer,
            MsgNotifyView msgNotifyView, ViewStubProxy musicPlayerViewStub,
            AppCompatImageView operateCloseImageView, AppCompatImageView operateMenuImageView,
            RewardIconImageView rewardIconSvgaImageView, RoomCoverView roomCoverView,
            RoomLuckyRedPacketView roomLuckyRedPacketView, RoomOnlineView roomOnlineView,
            RoomRocketView roomRocketView, UserVipEntranceView userEntranceView,
            ViewStubProxy viewStubLuckBagReceive, ViewStubProxy viewStubStarLightGiftBanner,
            ViewStubProxy viewStubStarLightGiftProportion) {
        // No DataBindingComponent is supplied and the local observable field count is 0, so this
        // binding registers no listeners on observable data.
        super(null, _root, 0);
        this.backgroundImageView = backgroundImageView;
        this.bottomView = bottomView;
        this.comboView = comboView;
        this.contributionListTextView = contributionListTextView;
        this.gameIconView = gameIconView;
        this.gamesBannerView = gamesBannerView;
        this.giftView = giftView;
        this.inputLayout = inputLayout;
        this.messageChannelView = messageChannelView;
        this.messageChannelViewSpace = messageChannelViewSpace;
        this.microContainer = microContainer;
        this.msgNotifyView = msgNotifyView;
        this.musicPlayerViewStub = musicPlayerViewStub;
        this.operateCloseImageView = operateCloseImageView;
        this.operateMenuImageView = operateMenuImageView;
        this.rewardIconSvgaImageView = rewardIconSvgaImageView;
        this.roomCoverView = roomCoverView;
        this.roomLuckyRedPacketView = roomLuckyRedPacketView;
        this.roomOnlineView = roomOnlineView;
        this.roomRocketView = roomRocketView;
        this.userEntranceView = userEntranceView;
        this.viewStubLuckBagReceive = viewStubLuckBagReceive;
        this.viewStubStarLightGiftBanner = viewStubStarLightGiftBanner;
        this.viewStubStarLightGiftProportion = viewStubStarLightGiftProportion;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes are not
     * turned into LayoutParams. The result is returned as this type without an explicit cast, so a
     * different binding class for the layout would fail at runtime with ClassCastException.
     */
    @NonNull
    public static AudioRoomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_room_details, null, false, null);
    }

    /**
     * Same as the one-argument form, except that parent supplies LayoutParams for the root and,
     * when attachToParent is true, the inflated root is added to parent at once.
     */
    @NonNull
    public static AudioRoomDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_room_details, parent, attachToParent, null);
    }

    /**
     * The view must be a root inflated from fragment_audio_room_details, because the cast relies
     * on the runtime returning the binding generated for that layout id.
     */
    public static AudioRoomDetailsBinding bind(@NonNull View view) {
        return (AudioRoomDetailsBinding)bind(null, view, R.layout.fragment_audio_room_details);
    }
}
