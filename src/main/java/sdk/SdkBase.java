package sdk;

import callback.SdkCallback;
import result.ResultCallback;

public abstract class SdkBase {

    public static final String TAG = "LorraDor " + SdkBase.class.getSimpleName();

    public final SdkCallback callback;

    public String appKey;
    public String appVersion;

    public SdkBase(SdkCallback callback) {
        this.callback = callback;
    }

    public abstract void dispatch(long taskId, Object msg);

    public abstract SdkCoreConfig loadConfig();

    // Returns the loaded config only when its url, version and key entries are all non-empty strings
    public final SdkCoreConfig validateConfig() {
        SdkCoreConfig config = this.loadConfig();
        // The casts mean a non-String entry throws ClassCastException instead of giving null.
        if (config == null
            || config.urlArm64V8a == null || ((String)config.urlArm64V8a).isEmpty()
            || config.version == null || ((String)config.version).isEmpty()
            || config.key == null || ((String)config.key).isEmpty()) {
            return null;
        }

        return config;
    }

    public abstract boolean handle(Object msg);

    public abstract boolean isReady();

    /**
     * Replies with an error if the config is missing or any required entry is empty, and otherwise
     * replies with success, handing on the checked config.
     */
    public final void checkConfigAndReply(int messageId, ResultCallback reply) {
        SdkCoreConfig config = validateConfig();
        if (config == null) {
            reply.onError(new Throwable("sdkCoreCfg url_arm64_v8a version key cannot be empty"));
            return;
        }

        reply.onSuccess(config);
    }
}
