package sdk;

/**
 * The game SDK's core config that SdkBase.loadConfig returns: the arm64-v8a core URL, its version
 * and its key. Entries are kept as read (SdkBase casts them to String).
 */
public class SdkCoreConfig {
    public Object urlArm64V8a;
    public Object version;
    public Object key;
}
