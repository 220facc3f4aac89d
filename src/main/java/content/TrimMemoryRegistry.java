/*
 * Contract for adding and removing callbacks that accept an Integer.
 */
package content;

public interface TrimMemoryRegistry {
   void addOnTrimMemoryListener(androidx.core.util.Consumer<Integer> listener);

   void removeOnTrimMemoryListener(androidx.core.util.Consumer<Integer> listener);
}
