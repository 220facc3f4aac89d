/*
 * Runs one of several deferred jobs, chosen by the action code, on a target whose type depends on
 * that code. The jobs are reconnecting a billing client, redrawing a view, copying bundled
 * sound-effect assets to external storage, handing a queued item to the main thread, refreshing a
 * message list, and hiding a backpack animation view. The caller must pair each action with a
 * target of the matching type, or run() throws a ClassCastException. Both fields are final, so a
 * given instance does the same job each time it runs.
 */
package app.dispatch;

import android.app.Application;


import com.android.billingclient.api.BillingClient;
import com.qualerix.androidx.widget.MicroWaveView;
import com.qualerix.library_utils.log.LogUtil;
import com.blankj.utilcode.util.EncryptUtils;
import kotlin.io.ByteStreamsKt;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.frame.bean.SoundEffectsInfo;
import com.elronor.wego_frame.dialog.effects.SoundEffectsConfig;
import com.elronor.wego_netease.uikit.session.module.list.MessageListPanel;
import com.elronor.wego_setting.activity.func.DressUpBackpackActivity;
import app.ui.binding.ActivityDressUpBackpackBinding;
import kotlin.io.CloseableKt;
import app.billing2.BillingManager;
import app.billing2.SetupListener;
import queue.Queue;
import queue.QueueTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;


public final class ButtonClickListener implements Runnable {
    /**
     * Selects the branch in run(): 19, 20, 26, 27 and 28 have their own cases, and every other
     * value takes the default branch.
     */
    public final int action;
    /**
     * Receiver for the chosen branch; it is cast without a type check, so its runtime type must
     * match the action.
     */
    public final Object target;

    /**
     * Nothing is checked here. Action 29 (backpack) has no case, so it and any unlisted value reach the
     * default branch.
     */
    public ButtonClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            // Starts the billing connection with a SetupListener bound to the same manager; when
            // the client is null it only logs an error and does not retry.
            case 19: {
                BillingManager billingManager = (BillingManager) this.target;
                BillingClient billingClient = billingManager.getBillingClient();
                if (billingClient != null) {
                    billingClient.startConnection(new SetupListener(billingManager));
                } else {
                    LogUtil.e("BillingManager", "startServiceConnection --> _billingClient purchasesResult is null.");
                }
                return;
            }
            case 20:
                ((MicroWaveView) this.target).invalidate();
                return;
            // Copies each sound asset once into an audio/effects folder under the external files
            // directory, then records the copied file's path in the matching info entry.
            case 26: {
                Application context = (Application) this.target;
                Object result;
                try {
                    File externalFilesDir = context.getExternalFilesDir(null);
                    // If getExternalFilesDir returns null, string concatenation turns the prefix
                    // into the text "null", so the path becomes "null/audio/effects/".
                    File rootDir = new File((externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null) + "/audio/effects/");
                    if (rootDir.exists()) {
                        LogUtil.d("SoundManager", "rootDir: exists");
                    } else {
                        // The mkdirs result is only logged; if it fails, the error shows up later
                        // when FileOutputStream cannot create a file.
                        LogUtil.d("SoundManager", "mkdirs: " + rootDir.mkdirs());
                    }
                    String[] effectAssets = SoundEffectsConfig.soundPaths;
                    // Uses exactly the first 8 entries, so soundPaths and soundEffectsInfos each
                    // need at least 8 items; fewer items throw an index exception, which the catch
                    // below handles.
                    for (int index = 0; index < 8; index++) {
                        String asset = effectAssets[index];
                        // The file is named by the MD5 hex of the asset path, so the same asset
                        // always maps to the same file and the exists() check skips copying it on
                        // later runs.
                        File file = new File(rootDir, EncryptUtils.encryptMD5ToString(asset));
                        if (!file.exists()) {
                            FileOutputStream stream = new FileOutputStream(file);
                            try {
                                InputStream input = context.getAssets().open(asset);
                                try {
                                    // Reads the whole asset into memory, then writes it in one
                                    // call.
                                    stream.write(ByteStreamsKt.readBytes(input));
                                } finally {
                                    input.close();
                                }
                            } catch (Throwable e) {
                                // Closes the stream while keeping the original error, then
                                // rethrows it to the outer catch, which stops all further copying.
                                CloseableKt.closeFinally(stream, e);
                                throw e;
                            }
                            CloseableKt.closeFinally(stream, null);
                        }
                        // The path is set even when the file already existed, so every run
                        // refreshes the info entries.
                        SoundEffectsInfo info = (SoundEffectsInfo) SoundEffectsConfig.soundEffectsInfos.get(index);
                        info.setFilePath(file.getAbsolutePath());
                    }
                    // Repeats the copy step for the lucky-coins sounds over the whole array;
                    // luckyCoinsSoundInfos must have at least as many entries as there are paths.
                    String[] extraAssets = SoundEffectsConfig.luckyCoinsSoundPaths;
                    int length = extraAssets.length;
                    for (int index = 0; index < length; index++) {
                        String asset = extraAssets[index];
                        File file = new File(rootDir, EncryptUtils.encryptMD5ToString(asset));
                        if (!file.exists()) {
                            FileOutputStream stream = new FileOutputStream(file);
                            try {
                                InputStream input = context.getAssets().open(asset);
                                try {
                                    stream.write(ByteStreamsKt.readBytes(input));
                                } finally {
                                    input.close();
                                }
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(stream, e);
                                throw e;
                            }
                            CloseableKt.closeFinally(stream, null);
                        }
                        SoundEffectsInfo info = (SoundEffectsInfo) SoundEffectsConfig.luckyCoinsSoundInfos.get(index);
                        info.setFilePath(file.getAbsolutePath());
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    // Any failure, such as a missing asset or an index out of range, stops the
                    // loops at that point; entries handled before it keep their paths.
                    result = ResultKt.createFailure(e);
                }
                // The error is only printed, so run() returns normally whether or not the copy
                // succeeded.
                Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (error != null) {
                    error.printStackTrace();
                }
                return;
            }
            case 27: {
                Queue queue = (Queue) this.target;
                Object item;
                try {
                    // take() blocks the running thread until the pending queue yields an item.
                    item = queue.pending.take();
                } catch (Exception e) {
                    // An InterruptedException from take() is rethrown unchecked because run()
                    // cannot declare it.
                    throw sneakyThrow(e);
                }
                // Wraps the item in a QueueTask with code 1 and posts it to the main thread's
                // handler 100 ms later.
                com.blankj.utilcode.util.ThreadUtils.getMainHandler().postDelayed(new QueueTask(queue, item, 1), 100L);
                return;
            }
            case 28:
                MessageListPanel.onPostedRefresh((MessageListPanel) this.target);
                return;
            default: {
                DressUpBackpackActivity dressUpBackpackActivity = (DressUpBackpackActivity) this.target;
                // binding must be set when this runs.
                ActivityDressUpBackpackBinding activityDressUpBackpackBinding = dressUpBackpackActivity.binding;
                // Hides vapAnimView through setGone.
                ViewsKt.setGone(activityDressUpBackpackBinding.vapAnimView);
                return;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so the original exception propagates unchanged and
        // the declared return value is never produced.
        throw (T) thrown;
    }
}
