/*
 * Gathers static Android helpers: binary searches over sorted primitive arrays, copying request
 * headers onto a download connection, measuring soft-keyboard height, adding keyboard layout
 * listeners, clearing InputMethodManager view references, and reading a content Uri's size. The
 * keyboard methods compare the window's visible display frame with a view's bottom edge.
 * registerKeyboardListener and unregisterKeyboardListener find each other's listener through a tag
 * on the content view. getKeyboardHeightCompat keeps a static baseline that every caller shares.
 */
package keyboard;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import app.AppHolder;

import com.blankj.utilcode.util.i_2;
import com.blankj.utilcode.util.j_2;
import com.blankj.utilcode.util.k_2;
import kotlin.jvm.internal.Intrinsics;

import download.DownloadConnection;
import download.UrlDownloadConnection;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import screen.ViewFinder;

public abstract class KeyboardUtils {
    /**
     * Gap between the decor view's bottom and the visible frame, recorded when no keyboard was
     * detected and subtracted from later readings in getKeyboardHeightCompat. It is static, so all
     * windows share it.
     */
    public static int lastKeyboardHeight;
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Searches the first size elements of an ascending array. It returns the index of a match or,
     * if there is none, the bitwise complement of the insertion point, which is always negative.
     * Example: array {1,3,5}, value 4: mid 1 (3<4) sets low to 2, mid 2 (5>4) sets high to 1, the
     * loop ends and it returns ~2 = -3.
     */
    public static final int binarySearchInt(int size, int value, int[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even if low + high overflows int.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return low ^ -1;
    }

    /**
     * Same search as binarySearchInt, over a long array and with the array as the first parameter.
     */
    public static final int binarySearchLong(long[] array, int size, long value) {
        Intrinsics.checkNotNullParameter(array, "array");
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return low ^ -1;
    }

    public static void addHeaders(Map<String, List<String>> headers, DownloadConnection connection) throws IOException {
        // Both names are refused before any header is added, so a rejected map leaves the
        // connection unchanged.
        if (headers.containsKey("If-Match") || headers.containsKey("Range")) {
            throw new IOException("If-Match and Range only can be handle by internal!");
        }
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            String name = header.getKey();
            List<String> values = header.getValue();
            Iterator<String> it = values.iterator();
            // Each value in the list gets its own addHeader call under the same name, in list
            // order. connection must be a UrlDownloadConnection or the cast fails.
            while (it.hasNext()) {
                ((UrlDownloadConnection) connection).request.addHeader(name, it.next());
            }
        }
    }

    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    public static void assistKeyboardAdjust(Activity activity) {
        Window window = activity.getWindow();
        // Masking with -17 clears the 16 bit, SOFT_INPUT_ADJUST_RESIZE, so the window no longer
        // resizes itself for the keyboard.
        window.setSoftInputMode(window.getAttributes().softInputMode & -17);
        FrameLayout contentParent = (FrameLayout) window.findViewById(android.R.id.content);
        View contentView = contentParent.getChildAt(0);
        // The first child's original bottom padding and the starting keyboard height are captured
        // once and handed to the j_2 layout listener. The height sits in a one-element array,
        // which the listener receives by reference.
        int paddingBottom = contentView.getPaddingBottom();
        int[] lastHeight = {getKeyboardHeight(window)};
        contentParent.getViewTreeObserver().addOnGlobalLayoutListener(new j_2(window, lastHeight, contentView, paddingBottom));
    }

    // Clears InputMethodManager's references to views of this activity's window.
    public static void fixInputMethodLeak(Activity activity) {
        Window window = activity.getWindow();
        InputMethodManager inputMethodManager = (InputMethodManager) ViewFinder.getAppContext().getSystemService("input_method");
        if (inputMethodManager != null) {
            String[] fieldNames = {"mLastSrvView", "mCurRootView", "mServedView", "mNextServedView"};
            // Each field is tried separately. A field that is missing or inaccessible throws, and
            // that field is skipped without affecting the others.
            for (int i = 0; i < 4; i++) {
                String fieldName = fieldNames[i];
                try {
                    Field field = InputMethodManager.class.getDeclaredField(fieldName);
                    if (!field.isAccessible()) {
                        field.setAccessible(true);
                    }
                    Object value = field.get(inputMethodManager);
                    // Only views whose root is this activity's window root are cleared, so
                    // references held for other windows stay intact.
                    if (value != null && (value instanceof View) && ((View) value).getRootView() == window.getDecorView().getRootView()) {
                        field.set(inputMethodManager, null);
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

    public static int getKeyboardHeight(Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return 0;
        }
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        contentView.getBottom();
        // Distance between the content view's bottom and the visible frame's bottom. Example:
        // bottom 2000 and visible bottom 1200 give 800. With a 100 navigation bar and a 60 status
        // bar, 800 exceeds 160 and is returned.
        int keyboardHeight = Math.abs(contentView.getBottom() - r.bottom);
        int navigationBarHeight = ViewFinder.getNavigationBarHeight();
        // A gap no larger than the two system bars together counts as no keyboard.
        if (keyboardHeight <= navigationBarHeight + ViewFinder.getStatusBarHeight()) {
            return 0;
        }
        return keyboardHeight;
    }

    public static int getKeyboardHeightCompat(Window window) {
        View view = window.getDecorView();
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        view.getBottom();
        int height = Math.abs(view.getBottom() - r.bottom);
        int statusBarHeight = ViewFinder.getStatusBarHeight();
        // A small gap is stored as the baseline and reported as 0. Larger gaps have that baseline
        // removed: with baseline 100 and a later gap of 900, it returns 800.
        if (height <= ViewFinder.getNavigationBarHeight() + statusBarHeight) {
            lastKeyboardHeight = height;
            return 0;
        }
        return height - lastKeyboardHeight;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) ViewFinder.getAppContext().getSystemService("input_method");
        // Does nothing when the input method service is unavailable. Flags 0 requests no special
        // hide behavior.
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static long getFileSize(Uri uri) {
        Context context = (Context) AppHolder.getInstance().context;
        // A null cursor yields 0. Otherwise the first row's _size column is read, and the finally
        // block closes the cursor even if reading throws.
        Cursor query = context.getContentResolver().query(uri, null, null, null, null);
        if (query != null) {
            try {
                query.moveToFirst();
                return query.getLong(query.getColumnIndex("_size"));
            } finally {
                query.close();
            }
        }
        return 0L;
    }

    public static void registerKeyboardListener(Window window, k_2 listener) {
        // 512 is WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, and it is cleared before the
        // first measurement.
        if ((window.getAttributes().flags & 512) != 0) {
            window.clearFlags(512);
        }
        View root = (FrameLayout) window.findViewById(android.R.id.content);
        // This call also resets the shared baseline when no keyboard is showing.
        int[] lastHeight = {getKeyboardHeightCompat(window)};
        i_2 observer = new i_2(window, 0, lastHeight, listener);
        root.getViewTreeObserver().addOnGlobalLayoutListener(observer);
        // Keep the listener on the view so it can be removed later
        root.setTag(-8, observer);
    }

    public static void unregisterKeyboardListener(Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        // The tag holds whatever registerKeyboardListener stored. The instanceof check also covers
        // a missing tag, and clearing the tag makes a second call a no-op.
        Object tag = contentView.getTag(-8);
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
            contentView.setTag(-8, null);
        }
    }
}
