// Stand-in for the Sud MGP game SDK (tech.sud.mgp, a game engine): only what the app calls.
package tech.sud.mgp.utils;

import com.squareup.moshi.Moshi;

/** Game models are plain public-field classes, so Moshi's reflective adapter writes them. */
public final class SudJsonUtils {
    private static final Moshi MOSHI = new Moshi.Builder().build();

    private SudJsonUtils() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String toJson(Object model) {
        return model == null ? null : MOSHI.adapter((Class) model.getClass()).toJson(model);
    }
}
