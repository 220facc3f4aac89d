/*
 * Gathers unrelated static helpers: single-item service iterators for coroutine Android hooks,
 * SLF4J level checks and event builders, a view-size resolver for Coil, and small StringBuilder,
 * Parcel and provider-table helpers. None of them share state; each works only on its arguments.
 * Several of them mutate the builder or provider they are given, so callers see those changes
 * after the call returns.
 */
package app.util;

import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import com.qualerix.library_utils.log.LogUtil;
import com.netease.nimlib.push.packet.c.d;
import com.netease.nimlib.push.packet.c.f;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.CoroutineExceptionHandler;

import org.conscrypt.OpenSSLProvider;
import org.slf4j.event.Level;

import coil.size.Dimension;
import coil.size.Size;
import coil.size.ViewSizeResolver;

import app.values.Value;

import org.slf4j.spi.NOPLoggingEventBuilder;

import org.slf4j.Logger;

import org.slf4j.spi.LoggingEventBuilder;


import app.settings.Settings;

/**
 * 共通的帮助
 */
public abstract class CommonHelpers {

    /**
     * Returns an iterator over one new AndroidExceptionPreHandler. Any failure while creating it
     * is wrapped in ServiceConfigurationError, the same error type ServiceLoader throws for
     * provider failures.
     */
    public static Iterator loadAndroidServices() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new kotlinx.coroutines.android.AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    /**
     * Same pattern, yielding one AndroidDispatcherFactory.
     */
    public static Iterator loadMainDispatchers() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    /**
     * Accepts only null; any non-null context throws ClassCastException. assertNullValue applies
     * the same rule to a Value.
     */
    public static void assertNullContext(CoroutineContext newContext) {
        if (newContext != null) {
            throw new ClassCastException();
        }
    }

    public static void assertNullValue(Value value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * 获取指定等级的事件构造器
     */
    public static LoggingEventBuilder atLevel(Logger logger, Level level) {
        // A disabled level gets the shared no-op builder instead of null, so callers can chain
        // calls without checking the level.
        if (logger.isEnabledForLevel(level)) {
            return logger.makeLoggingEventBuilder(level);
        } else {
            return NOPLoggingEventBuilder.singleton();
        }
    }

    /**
     * Same as atLevel with the level fixed to TRACE. The four methods below follow the same
     * pattern for DEBUG, INFO, WARN and ERROR.
     */
    public static LoggingEventBuilder atTrace(Logger logger) {
        return logger.isTraceEnabled() ? logger.makeLoggingEventBuilder(Level.TRACE) : NOPLoggingEventBuilder.singleton();
    }

    public static LoggingEventBuilder atDebug(Logger logger) {
        return logger.isDebugEnabled() ? logger.makeLoggingEventBuilder(Level.DEBUG) : NOPLoggingEventBuilder.singleton();
    }

    public static LoggingEventBuilder atInfo(Logger logger) {
        return logger.isInfoEnabled() ? logger.makeLoggingEventBuilder(Level.INFO) : NOPLoggingEventBuilder.singleton();
    }

    public static LoggingEventBuilder atWarn(Logger logger) {
        return logger.isWarnEnabled() ? logger.makeLoggingEventBuilder(Level.WARN) : NOPLoggingEventBuilder.singleton();
    }

    public static LoggingEventBuilder atError(Logger logger) {
        return logger.isErrorEnabled() ? logger.makeLoggingEventBuilder(Level.ERROR) : NOPLoggingEventBuilder.singleton();
    }

    /**
     * 该级别是否启用
     */
    public static boolean isLevelEnabled(Logger logger, Level level) {
        switch (level.toInt()) {
            case 0: // TRACE
                return logger.isTraceEnabled();
            case 10: // DEBUG
                return logger.isDebugEnabled();
            case 20: // INFO
                return logger.isInfoEnabled();
            case 30: // WARN
                return logger.isWarnEnabled();
            case 40: // ERROR
                return logger.isErrorEnabled();
            // Any level whose int value is not one of the five listed is rejected rather than
            // treated as disabled.
            default:
                throw new IllegalArgumentException("Level [" + level + "] not recognized.");
        }
    }

    /**
     * Returns null unless both width and height resolve. For example, lp.width 200 with padding 16
     * + 16 gives a width of 168 pixels. MATCH_PARENT (-1) minus padding is not positive, so the
     * measured width is used instead. That is 0 before layout, which yields null.
     */
    public static Size measureViewSize(ViewSizeResolver target) {
        Dimension width = null;
        Dimension height = null;

        View view = target.getView();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Missing layout params count as MATCH_PARENT, so the width falls back to the measured
        // width.
        int paramWidth = lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT;
        int viewWidth = view.getWidth();
        int horizontalOffset = 0;
        if (target.getSubtractPadding()) {
            horizontalOffset = view.getPaddingLeft() + view.getPaddingRight();
        }
        // WRAP_CONTENT yields Undefined rather than a pixel count, and still counts as resolved.
        if (paramWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
            width = Dimension.Undefined.INSTANCE;
        } else {
            int layoutWidth = paramWidth - horizontalOffset; // 布局参数中的宽度，减去内边距
            if (layoutWidth > 0) {
                width = new Dimension.Pixels(layoutWidth);
            } else {
                int width2 = viewWidth - horizontalOffset;
                if (width2 > 0) {
                    width = new Dimension.Pixels(width2);
                }
            }
        }
        if (width == null) {
            return null;
        }
        // Height is computed only after width resolved, using the same rules with vertical
        // padding.
        ViewGroup.LayoutParams lp2 = view.getLayoutParams();
        int paramHeight = lp2 != null ? lp2.height : ViewGroup.LayoutParams.MATCH_PARENT;
        int viewHeight = view.getHeight();
        int verticalOffset = 0;
        if (target.getSubtractPadding()) {
            verticalOffset = view.getPaddingTop() + view.getPaddingBottom();
        }
        if (paramHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            height = Dimension.Undefined.INSTANCE;
        } else {
            int layoutHeight = paramHeight - verticalOffset;
            if (layoutHeight > 0) {
                height = new Dimension.Pixels(layoutHeight);
            } else {
                int height2 = viewHeight - verticalOffset;
                if (height2 > 0) {
                    height = new Dimension.Pixels(height2);
                }
            }
        }
        if (height == null) {
            return null;
        }
        return new Size(width, height);
    }

    /**
     * Solves a*b + d*x = c for x. For example, a=2, b=3, c=10, d=2 gives (10-6)/2 = 2. A zero d
     * gives infinity or NaN under float division, not an exception.
     */
    public static float solveForX(float a, float b, float c, float d) {
        return (c - (a * b)) / d;
    }

    /**
     * The returned total is size plus extraSize, for example 100 and 20 give 120. The entry
     * appended to messages, from d.a, does not change it.
     */
    public static int addEncodedSize(f message, List messages, int size, int extraSize) {
        messages.add(d.a(message));
        return size + extraSize;
    }

    /**
     * Produces a copy of mIP built with the given initial capacity and checks it against null,
     * using TAG as the message. No logging happens here.
     */
    public static String buildAndLog(int capacity, String mIP, String TAG) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(mIP);
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, TAG);
        return text;
    }

    /**
     * Returns the builder's whole content, including anything already in it, not just the two
     * appended pieces.
     */
    public static String appendChars(StringBuilder sb, String hmString, char charAt) {
        sb.append(hmString);
        sb.append(charAt);
        return sb.toString();
    }

    /**
     * For example, "host:", 8080, "/a", "b", "c" gives "host:8080/abc".
     */
    public static StringBuilder concatParts(String hmString, int mPort, String str, String str2, String str3) {
        return new StringBuilder(hmString).append(mPort).append(str).append(str2).append(str3);
    }

    /**
     * The returned StringBuilder is new, empty and unrelated to the two entries. A second key
     * equal to the first overwrites its value.
     */
    public static StringBuilder putProviderEntries(OpenSSLProvider openSSLProvider, String firstKey, String firstValue, String secondKey, String secondValue) {
        openSSLProvider.put(firstKey, firstValue);
        openSSLProvider.put(secondKey, secondValue);
        return new StringBuilder();
    }

    /**
     * Writes the flag, then the value. A null code throws NullPointerException on unboxing, so the
     * flag alone does not make null writable.
     */
    public static void writeNullableInt(Parcel parcel, int flag, Integer code) {
        parcel.writeInt(flag);
        parcel.writeInt(code);
    }

    /**
     * Same layout with a long after the flag; a null value also fails on unboxing.
     */
    public static void writeNullableLong(Parcel parcel, int flag, Long value) {
        parcel.writeInt(flag);
        parcel.writeLong(value);
    }

    /**
     * Logs the builder's full content after appending time, so any earlier text in sb is logged
     * too.
     */
    public static void logBuilder(StringBuilder sb, String time, String tag) {
        sb.append(time);
        LogUtil.d(tag, sb.toString());
    }

    /**
     * A null Integer is appended as the text null.
     */
    public static void appendAll(StringBuilder sb, String s1, String s2, Integer i, String s3) {
        sb.append(s1);
        sb.append(s2);
        sb.append(i);
        sb.append(s3);
    }

    /**
     * Stores the builder's full content under tag, so text already in sb becomes part of the
     * value.
     */
    public static void putBuilt(StringBuilder sb, String s1, String s2, OpenSSLProvider provider, String tag) {
        sb.append(s1);
        sb.append(s2);
        provider.put(tag, sb.toString());
    }

    /**
     * A null result fails the check with message before unboxing; otherwise its value is returned.
     */
    public static boolean getBooleanChecked(Settings owner, int key, String message) {
        Boolean result = owner.getBoolean(key);
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

}
