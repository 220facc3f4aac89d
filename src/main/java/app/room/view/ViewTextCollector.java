/*
 * Gathers lower-cased text from a view tree and identifying hints for a single view, then tests
 * lists of strings against key lists. collectSiblingTexts, collectViewHints, matchesIndicators and
 * collectTexts all check CrashGuard first and return null or false when disabled or after a
 * Throwable. dispatchSensorEvent separately routes v2_2 entries into one of two locked sets,
 * dropping some by time. The cache and converter methods hold no state: get finds nothing, put,
 * trimMemory and clear do nothing, and convert only closes the body.
 */
package app.room.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import collection.LongSet;

import com.obdarel.sdk.pri_mini.Longan;
import kotlin.jvm.internal.Intrinsics;
import com.obdarel.sdk.pri_mini.n_2;
import com.obdarel.sdk.pri_mini.v2_2;

import crash.CrashGuard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.l_2;
import kotlin.reflect.jvm.internal.impl.load.kotlin.i0_2;
import kotlin.reflect.y_2;
import kotlin.text.Regex;
import kotlin.text.t_2;

import memorycache.BitmapMemoryCache;
import memorycache.CacheEntry;
import memorycache.CacheKey;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import viewtree.BillListGiftParentEntryPoint;

public final class ViewTextCollector implements kotlin.reflect.jvm.internal.impl.utils.a, i0_2, BitmapMemoryCache, Converter {
    /**
     * Four distinct instances exist; the static helpers here call INSTANCE.
     */
    public static final ViewTextCollector INSTANCE = new ViewTextCollector();
    public static final ViewTextCollector INSTANCE_B = new ViewTextCollector();
    public static final ViewTextCollector INSTANCE_C = new ViewTextCollector();
    public static final ViewTextCollector INSTANCE_D = new ViewTextCollector();

    /**
     * An entry with state 2 or 3 goes straight into n_2.b. Any other state needs a non-null c and
     * must pass the time check before it is added to n_2.a.
     */
    public static void dispatchSensorEvent(v2_2 entry) {
        int state = entry.b;
        if (state != 2 && state != 3) {
            Longan longan = entry.c;
            if (longan == null) {
                return;
            }
            long elapsed = Math.abs(longan.a - n_2.d);
            // n_2.d is overwritten before the check, so a dropped entry still moves the reference
            // time. With n_2.d at 5000 and longan.a at 5600, elapsed is 600 and the entry is
            // dropped.
            n_2.d = System.currentTimeMillis();
            // Sampled events are throttled to one per second
            if (elapsed < 1000L) {
                return;
            }
            LongSet sampledEvents = n_2.a;
            // Adding while holding the set's own monitor serialises this write with any other code
            // that synchronizes on the same set.
            synchronized (sampledEvents) {
                sampledEvents.add(entry);
            }
        } else {
            LongSet immediateEvents = n_2.b;
            synchronized (immediateEvents) {
                immediateEvents.add(entry);
            }
        }
    }

    /**
     * Compares by identity to skip the view itself, then merges the text of each sibling's whole
     * subtree. No parent gives an empty list. If collectTexts returns null for a sibling, addAll
     * throws and the whole call returns null.
     */
    public static final ArrayList collectSiblingTexts(View view) {
        if (CrashGuard.isDisabled(ViewTextCollector.class)) {
            return null;
        }
        try {
            ArrayList texts = new ArrayList<>();
            ViewGroup parent = BillListGiftParentEntryPoint.findParentGroup(view);
            if (parent != null) {
                for (View sibling : (ArrayList<View>) BillListGiftParentEntryPoint.getChildViews(parent)) {
                    if (view != sibling) {
                        texts.addAll(INSTANCE.collectTexts(sibling));
                    }
                }
            }
            return texts;
        } catch (Throwable e) {
            CrashGuard.handleError(ViewTextCollector.class, e);
            return null;
        }
    }

    /**
     * Collects the class name, tag, content description and resource entry name in that order,
     * then keeps only hints of 1 to 100 characters, lower-cased.
     */
    public static final ArrayList collectViewHints(View view) {
        if (CrashGuard.isDisabled(ViewTextCollector.class)) {
            return null;
        }
        try {
            ArrayList hints = new ArrayList<>();
            hints.add(BillListGiftParentEntryPoint.getViewClassName(view));
            Object tag = view.getTag();
            if (tag != null) {
                hints.add(tag.toString());
            }
            CharSequence contentDescription = view.getContentDescription();
            if (contentDescription != null) {
                hints.add(contentDescription.toString());
            }
            try {
                // -1 is View.NO_ID, so views without an id skip the resource lookup.
                if (view.getId() != -1) {
                    String resourceName = view.getResources().getResourceName(view.getId());
                    Intrinsics.checkNotNullExpressionValue(resourceName, "resourceName");
                    // Splitting "pkg:id/btn_send" on "/" gives two parts and keeps "btn_send"; a
                    // name with any other number of slashes adds nothing.
                    String[] parts = new Regex("/").split(resourceName, 0).toArray(new String[0]);
                    if (parts.length == 2) {
                        hints.add(parts[1]);
                    }
                }
            } catch (Resources.NotFoundException ignored) {
                // A view without a resource entry keeps its other hints
            }
            ArrayList lowerCased = new ArrayList<>();
            for (String hint : (ArrayList<String>) hints) {
                // The upper bound here includes 100 characters, while collectTexts accepts only
                // fewer than 100.
                if (hint.length() > 0 && hint.length() <= 100) {
                    String lower = hint.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lower, "this as java.lang.String).toLowerCase()");
                    lowerCased.add(lower);
                }
            }
            return lowerCased;
        } catch (Throwable e) {
            CrashGuard.handleError(ViewTextCollector.class, e);
            return null;
        }
    }

    /**
     * Returns true as soon as t_2.m1(indicator, key, false) accepts any key for any indicator,
     * checking indicators in order. An empty indicator list gives false. A Throwable inside one
     * indicator's scan is handled and counts that indicator as unmatched, so the loop moves on. If
     * CrashGuard disables INSTANCE, every scan is skipped and the result is false.
     */
    public static final boolean matchesIndicators(ArrayList indicators, ArrayList keys) {
        if (CrashGuard.isDisabled(ViewTextCollector.class)) {
            return false;
        }
        try {
            Intrinsics.checkNotNullParameter(indicators, "indicators");
            Intrinsics.checkNotNullParameter(keys, "keys");
            for (String indicator : (ArrayList<String>) indicators) {
                ViewTextCollector collector = ViewTextCollector.INSTANCE;
                boolean matched = false;
                if (!CrashGuard.isDisabled(collector)) {
                    try {
                        Iterator iterator = keys.iterator();
                        while (iterator.hasNext()) {
                            if (t_2.m1(indicator, (String) iterator.next(), false)) {
                                matched = true;
                                break;
                            }
                        }
                    } catch (Throwable e) {
                        CrashGuard.handleError(collector, e);
                    }
                }
                if (matched) {
                    return true;
                }
            }
            return false;
        } catch (Throwable e) {
            CrashGuard.handleError(ViewTextCollector.class, e);
            return false;
        }
    }

    @Override
    public CacheEntry get(CacheKey key) {
        return null;
    }

    @Override
    public void trimMemory(int level) {}

    @Override
    public void clear() {}

    @Override
    public Object convert(Object body) {
        ((ResponseBody) body).close();
        return null;
    }

    @Override
    public void put(CacheKey key, Bitmap bitmap, Map extras, int size) {}

    /**
     * EditText is tested before TextView because EditText extends TextView; without that order,
     * typed input would be collected. A TextView yields at most one string of 1 to 99 characters
     * and stops the descent. Any other view recurses into the children that getChildViews reports
     * and joins their results depth-first.
     */
    public ArrayList collectTexts(View view) {
        if (CrashGuard.isDisabled(this)) {
            return null;
        }
        try {
            ArrayList texts = new ArrayList<>();
            // Text typed by the user is never collected
            if (view instanceof EditText) {
                return texts;
            }
            if (view instanceof TextView) {
                String text = ((TextView) view).getText().toString();
                if (text.length() > 0 && text.length() < 100) {
                    String lower = text.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lower, "this as java.lang.String).toLowerCase()");
                    texts.add(lower);
                }
                return texts;
            }
            for (View child : (ArrayList<View>) BillListGiftParentEntryPoint.getChildViews(view)) {
                texts.addAll(collectTexts(child));
            }
            return texts;
        } catch (Throwable e) {
            CrashGuard.handleError(this, e);
            return null;
        }
    }

    @Override
    public Iterable j(Object node) {
        kotlin.reflect.jvm.internal.impl.descriptors.c_2 descriptor = (kotlin.reflect.jvm.internal.impl.descriptors.c_2) node;
        y_2[] properties = l_2.h;
        return (Iterable) descriptor.a().g();
    }
}
