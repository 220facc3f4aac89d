/*
 * Runnable carrying one of two jobs, picked by the constructor that built it. Mode 0 only forwards
 * the key, map and time to the static a_2.a. Mode 1 prepares a game package for an id. It copies
 * the package out of the APK assets when it is bundled there and hashes the file. It then unzips
 * it into a per-id directory unless a hash saved in shared preferences shows the same package is
 * already extracted, and saves the new hash. In every case it posts the outcome, callback and
 * directory to the UI thread.
 */
package com.netease.nimlib.c.b;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.obdarel.sdk.pri_mini.b0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tech.sud.mgp.base.ThreadUtils;

import callback.AssetCopyCallback;
import files.FileHelper;
import game.ButtonClickListener;
import game.GameStateRegistry;
import game.GameStateStore;
import loader.GameLoader;
import prefs.PreferenceStore;
import tasks.TaskRunnable;
import app.clicklisteners.ArouterNavigator;

public final class d_2 implements Runnable {
    public final long b;
    public final String c;
    /**
     * Fields d and e hold untyped objects whose real type depends on mode a; run casts them back
     * to match the constructor that filled them.
     */
    public final Object d;
    public final Object e;
    /**
     * Set to 0 by the first constructor and 1 by the second; run treats any value other than 0 as
     * the asset job.
     */
    public final int a;

    public d_2(a_2 threadPool, String key, Map params, long time) {
        this.a = 0;
        this.d = threadPool;
        this.c = key;
        this.e = params;
        this.b = time;
    }

    /**
     * In this mode the shared field b holds the game id and c the asset path of the package.
     */
    public d_2(GameLoader loader, long gameId, String assetPath, AssetCopyCallback callback) {
        this.a = 1;
        this.d = loader;
        this.b = gameId;
        this.c = assetPath;
        this.e = callback;
    }

    @Override
    public final void run() {
        int mode = this.a;
        String path = this.c;
        long id = this.b;
        Object payload = this.e;
        Object context = this.d;
        switch (mode) {
            case 0:
                a_2.a((a_2) context, path, (Map) payload, id);
                return;
            default:
                GameLoader loader = (GameLoader) context;
                AssetCopyCallback callback = (AssetCopyCallback) payload;
                AssetManager assets = loader.assetManager;
                // The game directory is baseDir/<id>, so id 42 gives baseDir/42; it is created
                // when missing so the copy and unzip below have a place to write.
                String gameDir = new File(loader.baseDir, String.valueOf(id)).getAbsolutePath();
                File file = new File(gameDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                ButtonClickListener state = (ButtonClickListener) GameStateRegistry.store.states.get(id);
                String streamingAssets = ArouterNavigator.concat(gameDir, "/StreamingAssets");
                boolean ready;
                // The package is left alone, with ready true, only when a state exists for this
                // id, is not flagged dirty and the StreamingAssets folder already exists.
                if (state == null || state.dirty || !FileHelper.exists(streamingAssets)) {
                    // Check whether the package is bundled in the APK assets
                    boolean inAssets = false;
                    try {
                        int lastSlash = path.lastIndexOf("/");
                        String name;
                        String dir;
                        // The path is split at its last slash: games/x.zip lists directory games/
                        // looking for name x.zip, while a bare x.zip lists the asset root with an
                        // empty directory.
                        if (-1 == lastSlash) {
                            name = path;
                            dir = "";
                        } else {
                            int start = lastSlash + 1;
                            dir = path.substring(0, start);
                            name = path.substring(start);
                        }
                        String[] entries = assets.list(dir);
                        for (int i = 0; i < entries.length; i++) {
                            String entry = entries[i];
                            if (entry != null && entry.equals(name)) {
                                inAssets = true;
                                break;
                            }
                        }
                    } catch (IOException listError) {
                        // A listing failure leaves inAssets false, so the path is then used as a
                        // file on disk as it stands.
                        listError.printStackTrace();
                    }
                    if (inAssets) {
                        // Copy the bundled package out of the assets into the game directory
                        int dotIndex = path.lastIndexOf(".");
                        String target = -1 == dotIndex
                                ? ArouterNavigator.newBuilder(gameDir).append(File.separator).append(String.valueOf(id))
                                .toString()
                                : ArouterNavigator.newBuilder(gameDir).append(File.separator).append(String.valueOf(id))
                                .append(path.substring(dotIndex)).toString();
                        FileHelper.prepareFile(target);
                        InputStream input = null;
                        OutputStream output = null;
                        try {
                            input = assets.open(path);
                            byte[] buffer = new byte[1024];
                            File targetFile = new File(target);
                            targetFile.createNewFile();
                            output = new FileOutputStream(targetFile);
                            while (true) {
                                int read = input.read(buffer);
                                // read returns -1 at end of stream; testing for <= 0 also stops on
                                // a zero-length read.
                                if (read <= 0) {
                                    break;
                                }
                                output.write(buffer, 0, read);
                            }
                        } catch (Exception copyError) {
                            // Copy errors are only logged; the steps below still go ahead using
                            // the target path.
                            copyError.printStackTrace();
                        } finally {
                            if (input != null) {
                                try {
                                    input.close();
                                } catch (Exception closeError) {
                                    closeError.printStackTrace();
                                }
                            }
                            if (output != null) {
                                try {
                                    output.close();
                                } catch (Exception closeError) {
                                    closeError.printStackTrace();
                                }
                            }
                        }
                        // From here on the hash and the unzip use the copied file instead of the
                        // asset path.
                        path = target;
                    }
                    String md5 = com.blankj.utilcode.util.f_2.q(new File(path));
                    GameStateStore store = GameStateRegistry.store;
                    ButtonClickListener current = (ButtonClickListener) store.states.get(id);
                    // The state is marked clean and tagged with whether the package came from the
                    // assets before extraction runs, so these flags are set even when the unzip
                    // then fails.
                    if (current == null) {
                        ButtonClickListener created = new ButtonClickListener();
                        created.dirty = false;
                        created.embedded = inAssets;
                        store.states.put(id, created);
                    } else {
                        current.dirty = false;
                        current.embedded = inAssets;
                    }
                    PreferenceStore preferenceStore = loader.preferenceStore;
                    String key = "ut_embbed_" + String.valueOf(id);
                    SharedPreferences sharedPreferences = preferenceStore.sharedPreferences;
                    // The saved record is JSON under ut_embbed_<id> with fields mgId and
                    // fGamePackageMd5; an empty or malformed value leaves record null, which
                    // forces extraction.
                    String string = sharedPreferences.getString(key, "");
                    b0_2 record = null;
                    if (string != null && !string.isEmpty()) {
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            b0_2 parsed = new b0_2(2);
                            parsed.b = jsonObject.getLong("mgId");
                            parsed.c = jsonObject.getString("fGamePackageMd5");
                            record = parsed;
                        } catch (JSONException parseError) {
                        }
                    }
                    String extractedAssets = ArouterNavigator.concat(gameDir, "/StreamingAssets");
                    // Extract again unless the stored MD5 matches and the extracted files exist
                    if (record != null && !TextUtils.isEmpty(record.c) && !TextUtils.isEmpty(md5) && md5.equals(record.c)
                            && FileHelper.exists(extractedAssets)) {
                        ready = true;
                    } else if (!GameLoader.unzip(path, gameDir)) {
                        ready = false;
                    } else {
                        if (record == null) {
                            record = new b0_2(2);
                        }
                        // The record is overwritten with this id and the current hash, so a later
                        // run with an unchanged package and an intact folder can skip extraction.
                        record.b = id;
                        record.c = md5;
                        String saveKey = "ut_embbed_" + String.valueOf(record.b);
                        String value = null;
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("mgId", record.b);
                            jsonObject.put("fGamePackageMd5", record.c);
                            value = jsonObject.toString();
                        } catch (JSONException writeError) {
                        }
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // If building the JSON fails, the key is removed rather than left holding
                        // a hash for a different package.
                        if (value != null && !value.isEmpty()) {
                            edit.putString(saveKey, value);
                        } else {
                            edit.remove(saveKey);
                        }
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so it does not block this job.
                        edit.apply();
                        ready = true;
                    }
                } else {
                    ready = true;
                }
                // Every mode 1 path ends here, failures included, handing the result, the callback
                // and the game directory together to the UI thread.
                ThreadUtils.postUITask(new TaskRunnable(ready, callback, gameDir));
                return;
        }

    }

}
