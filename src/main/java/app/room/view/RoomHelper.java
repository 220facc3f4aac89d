package app.room.view;

import com.blankj.utilcode.util.StringUtils;
import android.net.Uri;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.j_2;
import androidx.datastore.core.o_2;
import androidx.datastore.preferences.PreferencesProto$Value$ValueCase;
import androidx.datastore.preferences.core.g_2;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.k0_2;
import androidx.datastore.preferences.protobuf.m0_2;
import androidx.datastore.preferences.protobuf.r0_2;
import androidx.datastore.preferences.protobuf.x_2;

import app.aldevia.AldeViaUIModel;

import com.facebook.FacebookException;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_core.R;
import com.elronor.wego_core.cache.DemoCache;
import com.elronor.wego_core.gift.bean.GiftReceiveInfo;
import com.elronor.wego_core.im.bean.message.ChatRoomMessage;
import com.elronor.wego_frame.dialog.func.AldeViaEnum;
import com.elronor.wego_frame.widget.bubblelayout.ChatMessageBubbleUIModel;

import gifteffect.GiftEffectInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.c0_2;
import kotlin.collections.w_2;
import kotlin.reflect.jvm.internal.impl.descriptors.f_2;
import kotlin.reflect.jvm.internal.impl.load.kotlin.g0_2;
import kotlin.reflect.jvm.internal.impl.name.e_2;
import kotlin.text.t_2;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import share.SharedContent;

import util.UriUtils;

/**
 * Each INSTANCE field is a separate object of this stateless class. No method reads instance
 * fields, so any of them behaves the same.
 */
public class RoomHelper implements j_2, g0_2, Converter {
    public static boolean flag;
    public static final RoomHelper INSTANCE = new RoomHelper();
    public static final RoomHelper INSTANCE_C = new RoomHelper();
    public static final RoomHelper INSTANCE_D = new RoomHelper();
    public static final RoomHelper INSTANCE_E = new RoomHelper();
    public static final RoomHelper INSTANCE_F = new RoomHelper();

    /**
     * Appends exactly two items, banner first and gift effect second, without clearing the list.
     * Title and icon name the action a tap would take: with the banner on, the title is "turn off
     * banner" and the icon is banner_off.
     */
    public static void addSwitchItems(ArrayList list) {
        boolean bannerOn = DemoCache.getRoomFunBannerSwitch();
        boolean giftEffectOn = DemoCache.getRoomFunGiftEffectSwitch();
        String bannerTitle = StringUtils.getString(bannerOn ? R.string.room_function_turn_off_banner
                : R.string.room_function_turn_on_banner);
        String giftEffectTitle = StringUtils.getString(giftEffectOn ? R.string.room_function_turn_off_gift_effect
                : R.string.room_function_turn_on_gift_effect);
        AldeViaEnum bannerFunc = AldeViaEnum.RoomBannerSwitch;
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
     * Finds the mutable counterpart of a read-only collection class by its fully qualified name. A
     * class with no mapped counterpart raises IllegalArgumentException instead of returning null.
     */
    public static f_2 toMutableCollection(f_2 readOnly) {
        e_2 fqName = kotlin.reflect.jvm.internal.impl.resolve.d_2.g(readOnly);
        String mapperPrefix = kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.a;
        kotlin.reflect.jvm.internal.impl.name.c_2 mutableName = (kotlin.reflect.jvm.internal.impl.name.c_2) kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.k.get(fqName);
        if (mutableName == null) {
            throw new IllegalArgumentException("Given class " + readOnly + " is not a read-only collection");
        }
        return kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.b_2.e(readOnly).j(mutableName);
    }

    /**
     * Returns 0 for a null message, a null route, an unknown route, or an unlisted attachment
     * code. Only "sendMessageReport" reads the attachment, so only that route needs a non-null
     * attachment.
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
                    // Several codes share one type: 3 and 12 give 7, 59 and 80 give 8, and 60 and
                    // 601 give 10.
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
     * Exactly one of the drawable and the URL is set, never both. The third argument is 1 with the
     * drawable and 3 with the URL.
     */
    public static ChatMessageBubbleUIModel createMessageBubble(String bubbleUrl) {
        // Without a bubble image the default irregular background is used
        if (bubbleUrl == null || t_2.w1(bubbleUrl)) {
            return new ChatMessageBubbleUIModel(Integer.valueOf(com.calvenor.android.R.drawable.shape_room_message_irregular_background),
                    null, 1);
        }
        return new ChatMessageBubbleUIModel(null, bubbleUrl, 3);
    }

    /**
     * Returns null when the name has no mapped class id. The mapper argument is not read.
     */
    public static f_2 mapToKotlinClass(RoomHelper mapper, kotlin.reflect.jvm.internal.impl.name.c_2 fqName,
            kotlin.reflect.jvm.internal.impl.builtins.j_2 builtIns) {
        Intrinsics.checkNotNullParameter(builtIns, "builtIns");
        String mapperPrefix = kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.a;
        kotlin.reflect.jvm.internal.impl.name.b_2 classId = kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.f(fqName);
        return classId != null ? builtIns.j(classId.b()) : null;
    }

    /**
     * Adds invisible Debug placeholders until the list holds at least 4 items. A list with 2 items
     * gets 2 placeholders, and a list with 5 is left as it is.
     */
    public static void padRoomFunctionItems(ArrayList list) {
        while (list.size() < 4) {
            list.add(new AldeViaUIModel(AldeViaEnum.Debug, "invisible", com.calvenor.android.R.color.black_transparent_0, true));
        }
    }

    /**
     * The MP4 URL wins over the VGG URL, and an empty MP4 string counts as absent. isMp4 repeats
     * the same test, so it always agrees with the URL chosen. With neither URL present, the VGG
     * value is passed through as it is.
     */
    public static GiftEffectInfo buildGiftEffectInfo(GiftReceiveInfo info) {
        String mp4Url = info.getMp4Url();
        boolean hasMp4 = mp4Url != null && mp4Url.length() != 0;
        String effectUrl = hasMp4 ? info.getMp4Url() : info.getVggUrl();
        String checkedMp4Url = info.getMp4Url();
        boolean isMp4 = checkedMp4Url != null && checkedMp4Url.length() != 0;
        return new GiftEffectInfo(effectUrl, 1, null, isMp4, null,
                info.getAvatar(), info.getUserNo(), info.getNick(), info.getVoiceUrl(), 20);
    }

    /**
     * The body is closed without being read, and the same shared constant is always returned.
     */
    @Override
    public Object convert(Object body) {
        ((ResponseBody) body).close();
        return kotlin.m_2.a;
    }

    /**
     * Reads the stored preferences proto into a preferences object. Every problem surfaces as an
     * exception rather than a partial result.
     */
    public androidx.datastore.preferences.core.a g(FileInputStream stream) {
        try {
            androidx.datastore.preferences.f_2 preferencesProto;
            try {
                preferencesProto = androidx.datastore.preferences.f_2.m(stream);
            } catch (InvalidProtocolBufferException e) {
                // A malformed file becomes CorruptionException so the caller can treat it as
                // corrupt data rather than an I/O failure.
                throw new CorruptionException("Unable to parse preferences proto.", e);
            }
            androidx.datastore.preferences.core.e_2[] noPairs = new androidx.datastore.preferences.core.e_2[0];
            androidx.datastore.preferences.core.a mutablePreferences = new androidx.datastore.preferences.core.a(false);
            androidx.datastore.preferences.core.e_2[] pairs = Arrays.copyOf(noPairs, 0);
            Intrinsics.checkNotNullParameter(pairs, "pairs");
            mutablePreferences.c();
            // The pairs array is always empty here, so this branch never runs.
            if (pairs.length > 0) {
                androidx.datastore.preferences.core.e_2 pair = pairs[0];
                throw null;
            }
            Map map = preferencesProto.k();
            Intrinsics.checkNotNullExpressionValue(map, "preferencesProto.preferencesMap");
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String name = (String) entry.getKey();
                androidx.datastore.preferences.j_2 value = (androidx.datastore.preferences.j_2) entry.getValue();
                Intrinsics.checkNotNullExpressionValue(name, "name");
                Intrinsics.checkNotNullExpressionValue(value, "value");
                PreferencesProto$Value$ValueCase valueCase = value.y();
                // A null value case is mapped to -1 so that it reaches the CorruptionException
                // branch instead of throwing on ordinal().
                switch (valueCase == null ? -1
                        : g_2.$SwitchMap$androidx$datastore$preferences$PreferencesProto$Value$ValueCase[valueCase.ordinal()]) {
                    case -1:
                        throw new CorruptionException("Value case is null.", null, 2, null);
                    case 1:
                        mutablePreferences.d(new androidx.datastore.preferences.core.d_2(name), value.q());
                        continue;
                    case 2:
                        mutablePreferences.d(new androidx.datastore.preferences.core.d_2(name), value.t());
                        continue;
                    case 3:
                        mutablePreferences.d(new androidx.datastore.preferences.core.d_2(name), value.s());
                        continue;
                    case 4:
                        mutablePreferences.d(new androidx.datastore.preferences.core.d_2(name), value.u());
                        continue;
                    case 5:
                        mutablePreferences.d(new androidx.datastore.preferences.core.d_2(name), value.v());
                        continue;
                    case 6:
                        {
                            androidx.datastore.preferences.core.d_2 key = new androidx.datastore.preferences.core.d_2(name);
                            String stringValue = value.w();
                            Intrinsics.checkNotNullExpressionValue(stringValue, "value.string");
                            mutablePreferences.d(key, stringValue);
                            continue;
                        }
                    case 7:
                        {
                            androidx.datastore.preferences.core.d_2 key = new androidx.datastore.preferences.core.d_2(name);
                            r0_2 strings = value.x().l();
                            Intrinsics.checkNotNullExpressionValue(strings, "value.stringSet.stringsList");
                            // The repeated strings are copied into a set, so duplicates in the
                            // stored list collapse into one entry.
                            mutablePreferences.d(key, w_2.L1(strings));
                            continue;
                        }
                    // An entry with no value set is treated as corruption, not skipped.
                    case 8:
                        throw new CorruptionException("Value not set.", null, 2, null);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            // The result is built from a copy of the collected map, so later changes to
            // mutablePreferences do not reach it.
            return new androidx.datastore.preferences.core.a(c0_2.i1(mutablePreferences.a()), true);
        } catch (Throwable thrown) {
            // Rethrows everything unchanged, checked exceptions included, without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A missing URL is accepted. Only a present URL that is not a web URI is rejected.
     */
    public void validateShareContent(SharedContent content) {
        Uri contentUrl = content.getContentUrl();
        if (contentUrl != null && !UriUtils.isWebUri(contentUrl)) {
            throw new FacebookException("Content Url must be an http:// or https:// url");
        }
    }

    /**
     * Writes each preference as the matching proto value: Boolean, Float, Double, Integer, Long,
     * String or Set. Any other type stops the whole write with IllegalStateException naming its
     * class.
     */
    public void j(Object preferences, o_2 output) throws IOException {
        Map map = ((androidx.datastore.preferences.core.f_2) preferences).a();
        k0_2 mapBuilder = androidx.datastore.preferences.f_2.l();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            androidx.datastore.preferences.core.d_2 key = (androidx.datastore.preferences.core.d_2) entry.getKey();
            Object value = entry.getValue();
            String name = key.a;
            androidx.datastore.preferences.j_2 protoValue;
            if (value instanceof Boolean) {
                k0_2 valueBuilder = androidx.datastore.preferences.j_2.z();
                boolean booleanValue = (Boolean) value;
                valueBuilder.e();
                androidx.datastore.preferences.j_2.n((androidx.datastore.preferences.j_2) valueBuilder.b, booleanValue);
                protoValue = (androidx.datastore.preferences.j_2) valueBuilder.c();
            } else if (value instanceof Float) {
                k0_2 valueBuilder = androidx.datastore.preferences.j_2.z();
                float floatValue = ((Number) value).floatValue();
                valueBuilder.e();
                androidx.datastore.preferences.j_2.o((androidx.datastore.preferences.j_2) valueBuilder.b, floatValue);
                protoValue = (androidx.datastore.preferences.j_2) valueBuilder.c();
            } else if (value instanceof Double) {
                k0_2 valueBuilder = androidx.datastore.preferences.j_2.z();
                double doubleValue = ((Number) value).doubleValue();
                valueBuilder.e();
                androidx.datastore.preferences.j_2.l((androidx.datastore.preferences.j_2) valueBuilder.b, doubleValue);
                protoValue = (androidx.datastore.preferences.j_2) valueBuilder.c();
            } else if (value instanceof Integer) {
                k0_2 valueBuilder = androidx.datastore.preferences.j_2.z();
                int intValue = ((Number) value).intValue();
                valueBuilder.e();
                androidx.datastore.preferences.j_2.p((androidx.datastore.preferences.j_2) valueBuilder.b, intValue);
                protoValue = (androidx.datastore.preferences.j_2) valueBuilder.c();
            } else if (value instanceof Long) {
                k0_2 valueBuilder = androidx.datastore.preferences.j_2.z();
                long longValue = ((Number) value).longValue();
                valueBuilder.e();
                androidx.datastore.preferences.j_2.i((androidx.datastore.preferences.j_2) valueBuilder.b, longValue);
                protoValue = (androidx.datastore.preferences.j_2) valueBuilder.c();
            } else if (value instanceof String) {
                k0_2 valueBuilder = androidx.datastore.preferences.j_2.z();
                String stringValue = (String) value;
                valueBuilder.e();
                androidx.datastore.preferences.j_2.j((androidx.datastore.preferences.j_2) valueBuilder.b, stringValue);
                protoValue = (androidx.datastore.preferences.j_2) valueBuilder.c();
            } else {
                if (!(value instanceof Set)) {
                    throw new IllegalStateException(Intrinsics.stringPlus(value.getClass().getName(),
                            "PreferencesSerializer does not support type: "));
                }
                k0_2 valueBuilder = androidx.datastore.preferences.j_2.z();
                androidx.datastore.preferences.g_2 stringSetBuilder = androidx.datastore.preferences.h_2.m();
                Set set = (Set) value;
                stringSetBuilder.e();
                androidx.datastore.preferences.h_2.j((androidx.datastore.preferences.h_2) stringSetBuilder.b, set);
                valueBuilder.e();
                androidx.datastore.preferences.j_2.k((androidx.datastore.preferences.j_2) valueBuilder.b, stringSetBuilder);
                protoValue = (androidx.datastore.preferences.j_2) valueBuilder.c();
            }
            mapBuilder.e();
            androidx.datastore.preferences.f_2.j((androidx.datastore.preferences.f_2) mapBuilder.b).put(name, protoValue);
        }
        m0_2 proto = (androidx.datastore.preferences.f_2) mapBuilder.c();
        int size = proto.d();
        Logger logger = x_2.b;
        // The encoder buffer is capped at 4096 bytes
        int bufferSize = size > 4096 ? 4096 : size;
        androidx.datastore.preferences.protobuf.w_2 encoder = new androidx.datastore.preferences.protobuf.w_2(output, bufferSize);
        proto.h(encoder);
        // Y() is called only when f is positive after the message is written.
        if (encoder.f > 0) {
            encoder.Y();
        }
    }

    /**
     * Erasure turns the cast into a no-op, so any Throwable leaves unchanged. The return type lets
     * callers write "throw sneakyThrow(e)", but it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
