package content;

/**
 * Registers and unregisters configuration-change listeners.
 */
public interface ConfigurationChangedRegistry {
   void addOnConfigurationChangedListener(androidx.core.util.a listener);

   void removeOnConfigurationChangedListener(androidx.core.util.a listener);
}
