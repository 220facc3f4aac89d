/*
 * Holds two fixed catalogs of sound effects: eight room effects and two lucky-coin sounds. Each
 * catalog has an array of asset paths and a list of SoundEffectsInfo built from it by position.
 * Each entry carries a display name, two drawables, a numeric id and the path prefixed with
 * "/assets/". Both lists are built once during class initialization, so the names keep the text
 * AppContextHolder returned at that moment.
 */
package com.elronor.wego_frame.dialog.effects;

import com.blankj.utilcode.util.ArrayUtils;
import com.obdarel.sdk.pri_mini.AppContextHolder;
import com.elronor.wego_core.R;
import com.elronor.wego_core.frame.bean.SoundEffectsInfo;

import java.util.List;

/**
 * Being abstract, the class cannot be instantiated; its content is reached through the static
 * fields.
 */
public abstract class SoundEffectsConfig {

    /**
     * 音效资源配置
     */
    public static final String[] soundPaths = new String[]{
            //口哨
            "effects/whistle.mp3",
            //欢呼
            "effects/hurrah_fixed.wav",
            //群鸽起飞
            "effects/crow_fly.mp3",
            //嘲笑
            "effects/laughter.mp3",
            //尴尬
            "effects/embarrassed.mp3",
            //惊讶
            "effects/surprised.mp3",
            //鼓掌
            "effects/applause.wav",
            //敲门
            "effects/knock.mp3"
    };

    /**
     * Ids run from 111 upward in path order, so entry k has id 111 + k; for example knock is index
     * 7, giving id 118 and path "/assets/effects/knock.mp3". A new effect needs a path appended
     * above and an entry appended here with the next free id.
     */
    public static final List<SoundEffectsInfo> soundEffectsInfos = ArrayUtils.asList(
            new SoundEffectsInfo(
                    AppContextHolder.getString(R.string.sound_whistle, null),
                    com.calvenor.android.R.drawable.music_whistle,
                    com.calvenor.android.R.drawable.music_whistle_icon,
                    111,
                    "/assets/" + soundPaths[0], "", true
            ),
            new SoundEffectsInfo(
                    AppContextHolder.getString(R.string.sound_hurrah, null),
                    com.calvenor.android.R.drawable.music_hurrah,
                    com.calvenor.android.R.drawable.music_hurrah_icon,
                    112,
                    "/assets/" + soundPaths[1], "", true
            ),
            new SoundEffectsInfo(
                    AppContextHolder.getString(R.string.sound_crow_fly, null),
                    com.calvenor.android.R.drawable.music_crowfly,
                    com.calvenor.android.R.drawable.music_crowfly_icon,
                    113,
                    "/assets/" + soundPaths[2], "", true
            ),
            new SoundEffectsInfo(
                    AppContextHolder.getString(R.string.sound_laughter, null),
                    com.calvenor.android.R.drawable.music_laughter,
                    com.calvenor.android.R.drawable.music_laughter_icon,
                    114,
                    "/assets/" + soundPaths[3], "", true
            ),
            new SoundEffectsInfo(
                    AppContextHolder.getString(R.string.sound_embarrassed, null),
                    com.calvenor.android.R.drawable.music_embarrassed,
                    com.calvenor.android.R.drawable.music_embarrassed_icon,
                    115,
                    "/assets/" + soundPaths[4], "", true
            ),
            new SoundEffectsInfo(
                    AppContextHolder.getString(R.string.sound_surprised, null),
                    com.calvenor.android.R.drawable.music_surprised,
                    com.calvenor.android.R.drawable.music_surprised_icon,
                    116,
                    "/assets/" + soundPaths[5], "", true
            ),
            new SoundEffectsInfo(
                    AppContextHolder.getString(R.string.sound_applause, null),
                    com.calvenor.android.R.drawable.music_applause,
                    com.calvenor.android.R.drawable.music_applause_icon,
                    117,
                    "/assets/" + soundPaths[6], "", true
            ),
            new SoundEffectsInfo(
                    AppContextHolder.getString(R.string.sound_knock, null),
                    com.calvenor.android.R.drawable.music_knock,
                    com.calvenor.android.R.drawable.music_knock_icon,
                    118,
                    "/assets/" + soundPaths[7], "", true
            )
    );

    /**
     * Read by position in luckyCoinsSoundInfos below, with the regular sound at index 0 and the
     * advanced sound at index 1.
     */
    public static final String[] luckyCoinsSoundPaths = new String[]{
            //普通音效
            "luckyCoinsSound/regular_sounds.mp3",
            //高级音效
            "luckyCoinsSound/advanced_sounds.mp3",
    };

    /**
     * These entries have an empty name and 0 for both drawables, so they carry no display data.
     * Their ids continue the sequence after 118, giving 119 for
     * "/assets/luckyCoinsSound/regular_sounds.mp3" and 120 for the advanced sound.
     */
    public static final List<SoundEffectsInfo> luckyCoinsSoundInfos = ArrayUtils.asList(
            new SoundEffectsInfo(
                    "",
                    0,
                    0,
                    119,
                    "/assets/" + luckyCoinsSoundPaths[0], "", true
            ),
            new SoundEffectsInfo(
                    "",
                    0,
                    0,
                    120,
                    "/assets/" + luckyCoinsSoundPaths[1], "", true
            )
    );
}
