package sdk;

import androidx.appcompat.widget.y_2;

import callback.SdkCallback;
import com.obdarel.sdk.pri_mini.a0_2;
import com.obdarel.sdk.pri_mini.x1_2;
import result.ResultCallback;

public abstract class SdkBase {

    public static final String TAG = "LorraDor " + SdkBase.class.getSimpleName();

    public final SdkCallback callback;

    public String appKey;
    public String appVersion;

    public SdkBase(SdkCallback callback) {
        new x1_2(this, 10);
        this.callback = callback;
    }

    public abstract void dispatch(long taskId, Object msg);

    public abstract y_2 loadConfig();

    // Returns the loaded config only when its c, a and b entries are all non-empty strings
    public final y_2 validateConfig() {
        y_2 config = this.loadConfig();
        // The casts mean a non-String entry throws ClassCastException instead of giving null.
        if (config == null
            || config.c == null || ((String)config.c).isEmpty()
            || config.a == null || ((String)config.a).isEmpty()
            || config.b == null || ((String)config.b).isEmpty()) {
            return null;
        }

        return config;
    }

    public abstract boolean handle(Object msg);

    public abstract boolean isReady();

    /**
     * Replies with an error if the config is missing or any required entry is empty, and otherwise
     * replies with success.
     */
    public final void checkConfigAndReply(int messageId, ResultCallback reply) {
        y_2 config = validateConfig();
        if (config == null) {
            reply.onError(new Throwable("sdkCoreCfg url_arm64_v8a version key cannot be empty"));
            return;
        }

        reply.onSuccess(a0_2.B0());
    }
}
