package com.elronor.wego_netease.uikit.session.emoji;

import com.elronor.wego_framework.constants.GlobalConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The sticker categories: one folder each under the app's assets/sticker (none when the app ships
 * no stickers).
 */
public final class StickerManager {

    private static final StickerManager INSTANCE = new StickerManager();

    private final List<String> categories = new ArrayList<>();

    public static StickerManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        categories.clear();
        try {
            String[] names = GlobalConfig.getAppContext().getAssets().list("sticker");
            if (names != null) {
                for (String name : names) {
                    categories.add(name);
                }
            }
        } catch (IOException ignored) {
            // no sticker folder: no categories
        }
    }
}
