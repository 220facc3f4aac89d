package callback;

/**
 * The game SDK's callback that SdkBase keeps from its constructor. SdkBase calls no member of it
 * itself.
 */
public interface SdkCallback {
}
