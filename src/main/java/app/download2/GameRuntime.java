/*
 * One class serves many unrelated roles, chosen by the kind code the constructor sets, with first
 * and second holding that role's two objects. Each method casts first and second to the types its
 * role needs, so each method only works on an instance whose fields hold those types. Roles shown
 * include forwarding state results to a weakly held GameStateHandler, handing a game package to an
 * engine's loader during preload, an insets listener for a container's children, building a
 * nonce-based session key, and a grouped linked map that keeps a value list per key in the order
 * keys were first added.
 */
package app.download2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.t0_2;
import androidx.core.view.b0_2;
import androidx.core.view.h1;
import androidx.core.view.r2_2;
import androidx.fragment.app.f_2;
import androidx.viewpager.widget.m_2;

import app.net.rx.PathRecord;

import bridge.ResultHandler;

import callbacks.InstallCallback;

import com.obdarel.sdk.pri_mini.h_2;
import kotlin.jvm.internal.Intrinsics;
import com.obdarel.sdk.pri_mini.m0_2;
import com.obdarel.sdk.pri_mini.s0_2;

import content.ContextCompat;

import fsm.GameStateHandler;

import gameload.PkgLoader;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

import kotlin.reflect.jvm.internal.impl.load.kotlin.o_2;
import kotlin.reflect.jvm.internal.impl.load.kotlin.p;

import loaders.LoaderSet;

import logging.LogUtils;

import org.json.JSONObject;

import pkgstore.PackageStore;

import preload.GamePkgPreloadTask;

import result.FetchResult;
import result.ResultRunnable;

import session.SessionKey;

import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudFSMStateHandle;
import tech.sud.mgp.logger.SudLogger;

import top.zibin.luban.io.e_2;

public final class GameRuntime implements b0_2, InstallCallback, ISudFSMStateHandle, org.slf4j.event.a {

    /**
     * Lazily built shared instance; volatile so the double-checked locking in getDefaultInstance
     * publishes a fully constructed object.
     */
    public static volatile GameRuntime defaultInstance;
    /**
     * Read by requireCurrent, which throws while it is null.
     */
    public static GameRuntime current;
    /**
     * Role code set by every constructor; toString checks it for 20.
     */
    public int kind;

    /**
     * Role-specific payloads whose types each constructor fixes, e.g. kind 15 keeps a
     * WeakReference to the handler in first and the state string in second.
     */
    public Object first;
    public Object second;


    public GameRuntime(int kind, int ignored) {
        this.kind = kind;
    }

    public GameRuntime(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 14 builds a loader set and a path record that share one PackageStore for the given
     * context.
     */
    public GameRuntime(Context context) {
        this.kind = 14;
        PackageStore store = new PackageStore(context);
        this.first = new LoaderSet(context, store);
        this.second = new PathRecord(context, store);
    }

    public GameRuntime(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Holding the handler weakly lets it be garbage-collected while this object lives; failure and
     * success then only log.
     */
    public GameRuntime(String state, GameStateHandler listener) {
        this.kind = 15;
        this.second = state;
        this.first = new WeakReference<>(listener);
    }

    /**
     * Kind 8 gets a t0_2 in first and no second; 9 gets two HashMaps; 11 a HashMap and a
     * SparseArray; 20 a HashMap and an e_2 sentinel head; any other kind, 0 included, a
     * ConcurrentHashMap and an AtomicInteger.
     */
    public GameRuntime(int kind) {
        this.kind = kind;
        if (kind != 8) {
            if (kind != 9) {
                if (kind != 11) {
                    if (kind != 20) {
                        this.first = new ConcurrentHashMap();
                        this.second = new AtomicInteger();
                        return;
                    }
                    this.second = new e_2(null);
                    this.first = new HashMap();
                    return;
                }
                this.first = new HashMap();
                this.second = new SparseArray();
                return;
            }
            this.first = new HashMap();
            this.second = new HashMap();
            return;
        }
        this.first = new t0_2(29);
        this.second = null;
    }

    /**
     * Kind 18 also records the constructing thread in second.
     */
    public GameRuntime(Object value) {
        this.kind = 18;
        this.first = value;
        this.second = Thread.currentThread();
    }

    public GameRuntime(o_2 first, p second) {
        this.kind = 17;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 4 keeps the container in second and a reusable Rect in first for onApplyWindowInsets.
     */
    public GameRuntime(m_2 container) {
        this.kind = 4;
        this.second = container;
        this.first = new Rect();
    }

    public static GameRuntime requireCurrent() {
        GameRuntime runtime = current;
        if (runtime != null) {
            return runtime;
        }
        throw new IllegalStateException("SudGameRuntime hasn't been initialized");
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check under the lock stops two threads from both creating one; kind 0 yields
     * the ConcurrentHashMap and AtomicInteger pair.
     */
    public static GameRuntime getDefaultInstance() {
        if (defaultInstance == null) {
            synchronized (GameRuntime.class) {
                if (defaultInstance == null) {
                    defaultInstance = new GameRuntime(0);
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Forwards a failed state result to the weakly held handler as "fail" with the JSON parsed
     * from dataJson; every call is logged first, and a parse or handler exception is logged with
     * its stack trace instead of being thrown.
     */
    @Override
    public final void failure(String dataJson) {
        ResultHandler listener = (GameStateHandler) ((WeakReference)first).get();
        StringBuilder sb = new StringBuilder("failure handle is null:");
        sb.append(listener == null);
        sb.append("  state:");
        sb.append((String)second);
        sb.append("  dataJson:");
        sb.append(dataJson);
        LogUtils.log(sb.toString(), "SUDSudFSMStateHandleImpl");
        if (listener != null) {
            try {
                listener.notifyState("fail", new JSONObject(dataJson));
            } catch (Exception e) {
                StringBuilder sb2 = new StringBuilder("failure state\uFF1A");
                sb2.append((String)second);
                sb2.append(" \u53D1\u751F\u5F02\u5E38\uFF1A");
                sb2.append(LogUtils.stackTraceOf(e));
                LogUtils.log(sb2.toString(), "SUDSudFSMStateHandleImpl");
            }
        }
    }

    /**
     * Same flow as failure but notifies "success"; a cleared handler means the result is only
     * logged.
     */
    @Override
    public final void success(String dataJson) {
        ResultHandler listener = (GameStateHandler) ((WeakReference)first).get();
        StringBuilder sb = new StringBuilder("success handle is null:");
        sb.append(listener == null);
        sb.append("  state:");
        sb.append((String)second);
        sb.append("  dataJson:");
        sb.append(dataJson);
        LogUtils.log(sb.toString(), "SUDSudFSMStateHandleImpl");
        if (listener != null) {
            try {
                listener.notifyState("success", new JSONObject(dataJson));
            } catch (Exception e) {
                StringBuilder sb2 = new StringBuilder("success state\uFF1A");
                sb2.append((String)second);
                sb2.append(" \u53D1\u751F\u5F02\u5E38\uFF1A");
                sb2.append(LogUtils.stackTraceOf(e));
                LogUtils.log(sb2.toString(), "SUDSudFSMStateHandleImpl");
            }
        }
    }

    /**
     * Preload step once the core reports installed: a task no longer running ignores the call;
     * otherwise the game's engine, mgId and version go to that engine's loader with a callback
     * built over the task and the game info. An engine without a loader ends the step with no
     * further call.
     */
    @Override
    public final void onComplete(String result) {
        GamePkgPreloadTask task = (GamePkgPreloadTask) this.second;
        if (!task.running) {
            return;
        }
        LogUtils.log("isCoreInstalled isInstalled=true", "SudGamePkgPreloadTask");
        String logTag = GamePkgPreloadTask.logTag;
        SudLogger.d(logTag, "isCoreInstalled isInstalled=true");
        LogUtils.log("preload core is installed", "SudGamePkgPreloadTask");
        SudLogger.d(logTag, "preload core is installed");
        task.getClass();
        GameInfo gameInfo = (GameInfo) this.first;
        LoaderSet loaders = task.loaders;
        loaders.getClass();
        int engine = gameInfo.engine;
        long mgId = gameInfo.mgId;
        String version = gameInfo.version;
        f_2 callback = new f_2(19, task, gameInfo);
        // Only engines 1 and 5 have a package loader
        PkgLoader loader = 1 == engine ? loaders.engineOneLoader : 5 == engine ? loaders.engineFiveLoader : null;
        if (loader != null) {
            loader.load(engine, mgId, version, callback);
        }
    }

    /**
     * Any installation error fails the preload with code -1 and the error's toString as the
     * message.
     */
    @Override
    public final void onError(Throwable error) {
        ((GamePkgPreloadTask) this.second).onFailed(-1, error.toString());
    }

    /**
     * The same Intent in first is reused, so each call replaces its data URI before starting the
     * activity with the Bundle in second as options.
     */
    public final void startActivityWithUri(Context context, Uri uri) {
        ((Intent)this.first).setData(uri);
        ContextCompat.startActivity(context, (Intent)this.first, (Bundle)this.second);
    }

    /**
     * Builds a session key for a kind 8 instance and stores it in second under this object's lock.
     */
    public final void buildEncryptedRequest() {
        int encrypt = m0_2.a;
        // 62 characters, so the 16-character nonce drawn with SecureRandom has 62^16 possible
        // values.
        String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random rand = new SecureRandom();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            stringBuilder.append(alphabet.charAt(rand.nextInt(alphabet.length())));
        }
        String nonce = stringBuilder.toString();
        t0_2 codec = (t0_2) this.first;
        codec.getClass();
        codec = (t0_2) this.first;
        try {
            // The RSA public key is built once from X.509-encoded bytes and cached in codec.b; if
            // building fails, b stays null and the next call tries again.
            if (codec.b == null) {
                codec.b = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(h_2.e()));
            }
        } catch (Exception e) {
        }
        byte[] nonceBytes;
        codec = (t0_2) this.first;
        if (nonce == null) {
            nonceBytes = null;
        } else {
            try {
                nonceBytes = nonce.getBytes("utf-8");
            } catch (UnsupportedEncodingException e2) {
                return;
            }
        }
        codec.getClass();
        byte[] encrypted = null;
        // RSA with PKCS#1 v1.5 padding in encrypt mode (1 is Cipher.ENCRYPT_MODE); any failure,
        // such as a missing key, leaves encrypted null.
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(1, (PublicKey) codec.b);
            encrypted = cipher.doFinal(nonceBytes);
        } catch (Exception e) {
        }
        s0_2 writer = new s0_2();
        writer.b = "UTF-8";
        writer.d(1, 0);
        // The encrypted nonce goes to the writer only when encryption produced bytes; the key id
        // string follows either way, and the writer's output becomes the SessionKey's payload next
        // to the plain nonce.
        if (encrypted != null) {
            writer.l(encrypted, 1);
        }
        writer.h("test_keyid", 2);
        encrypted = writer.m();
        codec = (t0_2) this.first;
        codec.getClass();
        SessionKey sessionKey = new SessionKey(nonce, 1, null, 0, encrypted);
        // Synchronizing on this makes the new SessionKey visible to any thread that later reads
        // second while holding the same lock.
        synchronized (this) {
            this.second = sessionKey;
        }
    }

    /**
     * Status 0 posts a ResultRunnable with the value, any other status an androidx.activity.h_2
     * runnable carrying that status; both run on the Handler in second, not on the caller's
     * thread.
     */
    public final void dispatchResult(FetchResult fetchResult) {
        Handler handler;
        Runnable runnable;
        boolean isSuccess = fetchResult.status == 0;
        if (isSuccess) {
            t0_2 codec = (t0_2) this.first;
            handler = (Handler) this.second;
            runnable = new ResultRunnable(this, 0, codec, fetchResult.value);
        } else {
            t0_2 codec2 = (t0_2) this.first;
            handler = (Handler) this.second;
            runnable = new androidx.activity.h_2(this, codec2, fetchResult.status);
        }
        handler.post(runnable);
    }

    /**
     * Dispatches the insets to each child of the container and returns them with each side cut to
     * the smallest value seen, e.g. a top of 60 from the window and 0 from one child returns a top
     * of 0. When applied.a.m() is true the applied insets are returned unchanged and no child sees
     * them; otherwise the cached Rect is overwritten from the applied insets before the loop.
     */
    @Override
    public final r2_2 onApplyWindowInsets(View view, r2_2 insets) {
        r2_2 applied = h1.j(view, insets);
        if (applied.a.m()) {
            return applied;
        }
        Rect rect = (Rect)this.first;
        rect.left = applied.c();
        rect.top = applied.e();
        rect.right = applied.d();
        rect.bottom = applied.b();
        int childCount = ((m_2)this.second).getChildCount();
        for (int i = 0; i < childCount; i++) {
            r2_2 childInsets = h1.b(((m_2)this.second).getChildAt(i), applied);
            rect.left = Math.min(childInsets.c(), rect.left);
            rect.top = Math.min(childInsets.e(), rect.top);
            rect.right = Math.min(childInsets.d(), rect.right);
            rect.bottom = Math.min(childInsets.b(), rect.bottom);
        }
        return applied.h(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * For kind 20 prints each group in list order as {key:count}, e.g. two groups give
     * GroupedLinkedMap( {k1:2}, {k2:1} ); the trailing ", " is trimmed only when there was a
     * group, so an empty map prints GroupedLinkedMap(  ).
     */
    @Override
    public final String toString() {
        if (this.kind != 20) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        e_2 entry = ((e_2)this.second).c;
        boolean hasEntries = false;
        // Walks next links (c) from the sentinel's successor until the loop returns to the
        // sentinel.
        while (!entry.equals((e_2) this.second)) {
            hasEntries = true;
            sb.append('{');
            sb.append(entry.a);
            sb.append(':');
            ArrayList values = entry.b;
            // A group whose list was never created counts as 0.
            int size = values != null ? values.size() : 0;
            sb.append(size);
            sb.append("}, ");
            entry = entry.c;
        }
        if (hasEntries) {
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }

    /**
     * Needs a Map in first; the int key and long value are boxed, and a repeated key replaces its
     * value.
     */
    public final void putLong(int key, long value) {
        ((Map)this.first).put(key, value);
    }

    /**
     * Groups values by key for kind 20: a new key gets an e_2 entry linked in just before the
     * sentinel, at the tail of the list, and is added to the map, while a known key has a() called
     * on it instead. The value is then appended to the entry's list, created on first use.
     */
    public final void putEntry(top.zibin.luban.io.f_2 key, Object obj) {
        e_2 entry = (e_2)((Map)this.first).get(key);
        if (entry == null) {
            entry = new e_2(key);
            // Unlinks the new entry from whatever its own previous (d) and next (c) links point at
            // before splicing it in.
            e_2 previous = entry.d;
            previous.c = entry.c;
            entry.c.d = previous;
            e_2 head = (e_2)this.second;
            // Splice before head: the entry takes head's old previous as its own and points
            // forward to head, then both neighbours point back at it, so toString reaches it last.
            entry.d = head.d;
            entry.c = head;
            head.d = entry;
            entry.d.c = entry;
            ((Map)this.first).put(key, entry);
        } else {
            key.a();
        }
        if (entry.b == null) {
            entry.b = new ArrayList();
        }
        entry.b.add(obj);
    }
}
