/*
 * Shared callback object that serves several roles. It turns a Graph "me" response into the
 * current user profile, reports null arguments for error-reporter callbacks, forwards info and
 * warn logging to Android Log, and locates the ML cache directory. It also normalizes text into a
 * fixed-length array of byte values. The two static instances carry no state of their own. The
 * text and directory helpers check CrashGuard first and return null once it has flagged this class
 * or instance, or when any throwable is caught.
 */
package app.facebook.profile;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import app.callbacks.ProfileStore;
import app.callbacks.UserProfile;
import crashshield.CrashGuard;
import graph.MeRequestCallback;
import logging.Logger;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.descriptors.c_2;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.b_2;
import kotlin.reflect.jvm.internal.impl.load.java.m_2;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.s_2;
import kotlin.text.Regex;

import org.json.JSONObject;

public final class MeRequestHandler implements kotlin.coroutines.h_2, MeRequestCallback, m_2, s_2, Logger {
    public static final MeRequestHandler primary = new MeRequestHandler();
    public static final MeRequestHandler secondary = new MeRequestHandler();

    // Builds the @NotNull argument message for the error reporter callbacks and throws it
    public static void throwNullArgument(int i) {
        Object[] args = new Object[3];
        // The index selects the message parts: 0 gives descriptor in reportIncompleteHierarchy, 1
        // gives unresolvedSuperClasses in reportIncompleteHierarchy, and 2 gives descriptor in
        // reportCannotInferVisibility.
        args[0] = i != 1 ? "descriptor" : "unresolvedSuperClasses";
        args[1] = "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter$1";
        args[2] = i != 2 ? "reportIncompleteHierarchy" : "reportCannotInferVisibility";
        String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(format);
    }

    /**
     * Returns the facebook_ml folder under the app's files directory, creating it on first use. It
     * returns null if the folder can neither be found nor created.
     */
    public static final File getMlCacheDir() {
        File file = null;
        if (CrashGuard.isCrashing(MeRequestHandler.class)) {
            return null;
        }
        try {
            File file2 = new File(FacebookSdk.getApplicationContext().getFilesDir(), "facebook_ml/");
            return (file2.exists() || file2.mkdirs()) ? file2 : file;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(MeRequestHandler.class, th);
            return null;
        }
    }

    @Override
    public void a(c_2 descriptor) {
        // The null check is the only work done; a non-null descriptor is accepted silently.
        if (descriptor == null) {
            throwNullArgument(2);
            throw null;
        }
    }

    @Override
    public void onMeResponse(JSONObject jSONObject) {
        Uri uri = null;
        // A missing JSON object or a missing id ends processing with a warning, and the stored
        // profile is left unchanged.
        String optString = jSONObject != null ? jSONObject.optString("id") : null;
        if (optString == null) {
            Log.w(UserProfile.TAG, "No user ID returned on Me request");
            return;
        }
        String optString2 = jSONObject.optString("link");
        // optString without a fallback returns an empty string for an absent link, so that Uri is
        // always parsed. The picture uses a null fallback, so an absent picture leaves its Uri
        // null.
        String optString3 = jSONObject.optString("profile_picture", null);
        UserProfile userProfile = new UserProfile(optString, jSONObject.optString("first_name"), jSONObject.optString("middle_name"), jSONObject.optString("last_name"), jSONObject.optString("name"), optString2 != null ? Uri.parse(optString2) : null, optString3 != null ? Uri.parse(optString3) : uri);
        UserProfile.Companion.getClass();
        ProfileStore.Companion.getInstance().setCurrentProfile(userProfile, true);
    }

    @Override
    public void onMeError(FacebookException facebookException) {
        // The error is only logged; no profile state changes.
        Log.e(UserProfile.TAG, "Got unexpected exception: " + facebookException);
    }

    @Override
    public void d(b_2 descriptor, ArrayList unresolvedSuperClasses) {
        // Only the descriptor is checked; the list of unresolved superclasses is not examined.
        if (descriptor == null) {
            throwNullArgument(0);
            throw null;
        }
    }

    @Override
    public void debug(String tag, String msg) {
        // Only validates msg; nothing is written at debug level.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
    }

    /**
     * Trims characters with code 32 or below from both ends and then collapses every whitespace
     * run to one space. For example, "  a \t b  " becomes "a b".
     */
    public String trimAndCollapseSpaces(String see) {
        if (CrashGuard.isCrashing(this)) {
            return null;
        }
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(see, "str");
            int length = see.length() - 1;
            int i = 0;
            boolean z = false;
            while (i <= length) {
                // While z is false the loop checks the front index i, and once a non-blank
                // character is found it switches to checking the back index length. The loop stops
                // at the first non-blank character from the end.
                boolean z2 = kotlin.jvm.internal.Intrinsics.compare(see.charAt(!z ? i : length), 32) <= 0;
                if (z) {
                    if (!z2) {
                        break;
                    }
                    length--;
                } else if (z2) {
                    i++;
                } else {
                    z = true;
                }
            }
            String join = TextUtils.join(" ", (String[]) new Regex("\\s+").split(see.subSequence(i, length + 1).toString(), 0).toArray(new String[0]));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(join, "join(\" \", strArray)");
            return join;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(this, th);
            return null;
        }
    }

    /**
     * Encodes the normalized text as UTF-8 into exactly 128 ints. Longer input is cut off and
     * shorter input is padded with zeros.
     */
    public int[] toByteValues(String texts) {
        if (CrashGuard.isCrashing(this)) {
            return null;
        }
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(texts, "texts");
            int[] bytes = new int[128];
            String trimAndCollapseSpaces = trimAndCollapseSpaces(texts);
            Charset forName = Charset.forName("UTF-8");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(forName, "forName(\"UTF-8\")");
            byte[] bytes2 = trimAndCollapseSpaces.getBytes(forName);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
            for (int i = 0; i < 128; i++) {
                if (i < bytes2.length) {
                    // The mask turns signed bytes into the range 0 to 255. For example, "é"
                    // encodes as bytes -61 and -87, which are stored as 195 and 169.
                    bytes[i] = bytes2[i] & 255;
                } else {
                    bytes[i] = 0;
                }
            }
            return bytes;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(this, th);
            return null;
        }
    }

    @Override
    public void info(String tag, String msg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        // info and warn reject a null tag or message before passing them on to Log.
        Log.i(tag, msg);
    }

    @Override
    public void warn(String tag, String msg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        Log.w(tag, msg);
    }
}
