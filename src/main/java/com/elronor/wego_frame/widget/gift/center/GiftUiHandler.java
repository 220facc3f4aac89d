/*
 * Runs gift banner and full-screen effect requests on the main looper for a weakly held
 * GiftLazyView. Each message is dropped if the view has been collected, or if its context does not
 * resolve to a live FragmentActivity. Otherwise msg.what picks the GiftEffectsView container to
 * drive, and msg.obj supplies its data.
 */
package com.elronor.wego_frame.widget.gift.center;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.qualerix.library_utils.log.LogUtil;
import com.elronor.wego_core.frame.bean.SmashEggBannerInfo;
import com.elronor.wego_core.frame.bean.rocket.RoomRocketBlowUpRewardModel;
import com.elronor.wego_core.gift.bean.GiftReceiveInfo;
import com.elronor.wego_core.manager.room.AvRoomDataManager;
import com.elronor.wego_core.redpacket.RedPackageInfo;
import com.elronor.wego_core.relationship.bean.RelationshipBannerInfo;
import com.elronor.wego_frame.widget.gift.effct.gift.GiftEffectsView;

import com.blankj.utilcode.util.ActivityUtils;

import java.lang.ref.WeakReference;

import app.binding2.GiftBannersBinding;

import app.room.view.RoomHelper;

/**
 * The gift ui view handler.
 */
public final class GiftUiHandler extends Handler {
    /**
     * When the reference is cleared, handleMessage returns at once and the message is dropped.
     */
    public final WeakReference<GiftLazyView> giftViewRef;

    public GiftUiHandler(@NonNull final GiftLazyView giftView) {
        super(Looper.getMainLooper());
        giftViewRef = new WeakReference<>(giftView);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        GiftLazyView giftView = giftViewRef.get();
        if (giftView == null) {
            return;
        }

        Activity activity;
        // ActivityUtils walks the view context to its Activity. Only a FragmentActivity that is
        // not destroyed lets a message through.
        Context context = ActivityUtils.getActivityByContext(giftView.getContext());
        if (context instanceof FragmentActivity) {
            activity = ((FragmentActivity) context);
            if (activity.isDestroyed()) {
                activity = null;
            }
        } else {
            activity = null;
        }

        if (activity != null) {
            final GiftBannersBinding banners = giftView.binding;
            // Codes: 0 is the generic banner, 1 is the full-screen gift effect, 2 is rocket, 3 is
            // red packet, 4 is smash egg and 5 is relationship. Any other code does nothing.
            switch (msg.what) {
                case 0: {
                    GiftEffectsView effectsView = banners.giftEffectView;
                    // Unlike the other cases, msg.obj is passed on without a type check.
                    effectsView.binding.bannerImageViewContainer.setupSvgAView(msg.obj);
                    break;
                }
                case 1:
                    if (msg.obj instanceof GiftReceiveInfo) {
                        GiftEffectsView effectsView = banners.giftEffectView;
                        GiftReceiveInfo info = (GiftReceiveInfo) msg.obj;
                        // Exceptions raised while checking the room or building the effect are
                        // caught and logged, so they do not propagate out of handleMessage.
                        try {
                            // The numeric room id is turned into a string because isCurrRoom takes
                            // a string.
                            String roomId = String.valueOf(info.getRoomId());
                            // Only effect gifts of the current room are played full screen.
                            if (AvRoomDataManager.get().isCurrRoom(roomId) && info.isEffectGift()) {
                                effectsView.playEffect(RoomHelper.buildGiftEffectInfo(info));
                            }
                        } catch (Exception e) {
                            LogUtil.i("GiftEffectsView", "startFullScreenEffect: " + e.getMessage());
                        }
                    } else {
                        // Logs the unsupported object at info level and plays nothing.
                        LogUtil.i("GiftLazyView", "此类型不支持全屏动画，info=" + msg.obj);
                    }
                    break;
                case 3:
                    // In cases 2 to 5 a msg.obj of the wrong class is ignored without logging.
                    if (msg.obj instanceof RedPackageInfo) {
                        GiftEffectsView effectsView = banners.giftEffectView;
                        RedPackageInfo info = (RedPackageInfo) msg.obj;
                        effectsView.binding.redPacketBannerImageViewContainer.setupSvgAView(info);
                    }
                    break;
                case 4:
                    if (msg.obj instanceof SmashEggBannerInfo) {
                        GiftEffectsView effectsView = banners.giftEffectView;
                        SmashEggBannerInfo info = (SmashEggBannerInfo) msg.obj;
                        effectsView.binding.smashEggBannerImageViewContainer.setupSvgAView(info);
                    }
                    break;
                // Case order in the switch does not affect dispatch.
                case 2:
                    if (msg.obj instanceof RoomRocketBlowUpRewardModel) {
                        GiftEffectsView effectsView = banners.giftEffectView;
                        RoomRocketBlowUpRewardModel info = (RoomRocketBlowUpRewardModel) msg.obj;
                        effectsView.binding.rocketBannerImageViewContainer.setupSvgAView(info);
                    }
                    break;
                case 5:
                    if (msg.obj instanceof RelationshipBannerInfo) {
                        GiftEffectsView effectsView = banners.giftEffectView;
                        RelationshipBannerInfo info = (RelationshipBannerInfo) msg.obj;
                        effectsView.binding.relationshipBannerImageViewContainer.setupSvgAView(info);
                    }
                    break;
            }
        } else {
            // Reached both for non-FragmentActivity contexts and for destroyed activities. The
            // message is discarded.
            LogUtil.d("GiftLazyView", "UiHandler handleMessage context is null.");
        }
    }
}
