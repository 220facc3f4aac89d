package result;

/** Answer of SdkBase.checkConfigAndReply: onError when the core config is incomplete, else onSuccess. */
public interface ResultCallback {
    void onSuccess(Object result);

    void onError(Throwable error);
}
