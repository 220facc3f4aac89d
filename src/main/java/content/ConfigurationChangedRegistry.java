/*
 * Contract for adding and removing callbacks that accept an Android Configuration.
 */
package content;

public interface ConfigurationChangedRegistry {
   void addOnConfigurationChangedListener(androidx.core.util.Consumer<android.content.res.Configuration> listener);

   void removeOnConfigurationChangedListener(androidx.core.util.Consumer<android.content.res.Configuration> listener);
}
