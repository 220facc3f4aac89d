/*
 * Stateless static helpers that build UI models for an audio room. They add banner and gift-effect
 * toggle items whose title and icon reflect the switches cached in DemoCache, pad the function
 * list with invisible items, map a chat message to an integer type code, choose a message bubble
 * background, and turn a received gift into effect info that prefers an MP4 URL.
 */
package app.room.view;

import com.blankj.utilcode.util.StringUtils;

import app.aldevia.AldeViaUIModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.elronor.wego_core.R;
import com.elronor.wego_core.cache.DemoCache;
import com.elronor.wego_core.gift.bean.GiftReceiveInfo;
import com.elronor.wego_core.im.bean.message.ChatRoomMessage;
import com.elronor.wego_frame.dialog.func.AldeViaEnum;
import com.elronor.wego_frame.widget.bubblelayout.ChatMessageBubbleUIModel;

import gifteffect.GiftEffectInfo;

import java.util.ArrayList;

public class RoomHelper {

    /**
     * Each item shows the action a tap would take: when the banner is on, its title is the
     * turn-off string and its icon is banner_off. Banner is appended before gift effect, and the
     * list is not cleared first.
     */
    public static void addSwitchItems(ArrayList list) {
        boolean bannerOn = DemoCache.getRoomFunBannerSwitch();
        boolean giftEffectOn = DemoCache.getRoomFunGiftEffectSwitch();
        String bannerTitle = StringUtils.getString(bannerOn ? R.string.room_function_turn_off_banner
                : R.string.room_function_turn_on_banner);
        String giftEffectTitle = StringUtils.getString(giftEffectOn ? R.string.room_function_turn_off_gift_effect
                : R.string.room_function_turn_on_gift_effect);
        AldeViaEnum bannerFunc = AldeViaEnum.RoomBannerSwitch;
        // checkNotNull throws if the resource lookup gave null, so a null title never reaches the
        // model.
        Intrinsics.checkNotNull(bannerTitle);
        int bannerIcon = bannerOn ? com.calvenor.android.R.drawable.ic_audio_room_banner_off
                : com.calvenor.android.R.drawable.ic_audio_room_banner_on;
        list.add(new AldeViaUIModel(bannerFunc, bannerTitle, bannerIcon, false));
        AldeViaEnum giftEffectFunc = AldeViaEnum.RoomGiftEffectSwitch;
        Intrinsics.checkNotNull(giftEffectTitle);
        int giftEffectIcon = giftEffectOn ? com.calvenor.android.R.drawable.ic_audio_room_gift_effect_off
                : com.calvenor.android.R.drawable.ic_audio_room_gift_effect_on;
        list.add(new AldeViaUIModel(giftEffectFunc, giftEffectTitle, giftEffectIcon, false));
    }

    /**
     * Returns 0 for a null message, a null or unmatched route, or an unmatched attachment code.
     * For example, route "sendMessageReport" with attachment code 601 gives 10, and route
     * "sendTextReport" gives 5 without reading the attachment.
     */
    public static int getMessageType(ChatRoomMessage message) {
        int type = 0;
        if (message == null) {
            return 0;
        }
        String route = message.getRoute();
        if (route != null) {
            switch (route) {
                case "sendImageReport":
                    type = 6;
                    break;
                case "sendMessageReport":
                    // Only this route reads the attachment, so a message on this route must carry
                    // a non-null attachment or the call throws.
                    switch (message.getAttachment().getFirst()) {
                        case 3:
                        case 12:
                            type = 7;
                            break;
                        case 9:
                            type = 9;
                            break;
                        case 59:
                        case 80:
                            type = 8;
                            break;
                        case 60:
                        case 601:
                            type = 10;
                            break;
                        case 90:
                            type = 11;
                            break;
                        case 100031:
                            type = 2;
                            break;
                        case 100032:
                            type = 3;
                            break;
                        default:
                            break;
                    }
                    break;
                case "sendTextReport":
                    type = 5;
                    break;
                case "ChatRoomTip":
                    type = 1;
                    break;
                case "chatRoomMemberIn":
                    type = 4;
                    break;
                default:
                    break;
            }
        }
        return type;
    }

    /**
     * Style 1 pairs with a drawable resource and no URL, and style 3 with the URL and no drawable;
     * isBlank also treats a whitespace-only URL as missing.
     */
    public static ChatMessageBubbleUIModel createBubbleBackground(String bubbleUrl) {
        // Without a bubble image the default irregular background is used
        if (bubbleUrl == null || StringsKt.isBlank(bubbleUrl)) {
            return new ChatMessageBubbleUIModel(Integer.valueOf(com.calvenor.android.R.drawable.shape_room_message_irregular_background),
                    null, 1);
        }
        return new ChatMessageBubbleUIModel(null, bubbleUrl, 3);
    }

    /**
     * Adds invisible Debug placeholders, with a transparent colour as their icon and the final
     * flag true, until the list holds four items. A list of one gains three, and a list of four or
     * more is left unchanged.
     */
    public static void padRoomFunctionItems(ArrayList list) {
        while (list.size() < 4) {
            list.add(new AldeViaUIModel(AldeViaEnum.Debug, "invisible", com.calvenor.android.R.color.black_transparent_0, true));
        }
    }

    /**
     * A non-empty MP4 URL wins, otherwise the VGG URL is used even when it is null or empty; isMp4
     * repeats the same test, so it is true exactly when the MP4 URL was chosen. For example, an
     * empty MP4 URL and a set VGG URL give the VGG URL with isMp4 false.
     */
    public static GiftEffectInfo buildGiftEffectInfo(GiftReceiveInfo info) {
        String mp4Url = info.getMp4Url();
        boolean hasMp4 = mp4Url != null && mp4Url.length() != 0;
        String effectUrl = hasMp4 ? info.getMp4Url() : info.getVggUrl();
        String checkedMp4Url = info.getMp4Url();
        boolean isMp4 = checkedMp4Url != null && checkedMp4Url.length() != 0;
        return new GiftEffectInfo(effectUrl, 1, null, isMp4, null,
                info.getAvatar(), info.getUserNo(), info.getNick(), info.getVoiceUrl());
    }
}
