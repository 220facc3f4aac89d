package content;

/**
 * Registers and unregisters trim-memory listeners.
 */
public interface TrimMemoryRegistry {
   void addOnTrimMemoryListener(androidx.core.util.a listener);

   void removeOnTrimMemoryListener(androidx.core.util.a listener);
}
