/*
 * Reads the application metadata entries whose value equals a string resource, loads each key as a
 * class, and runs those that implement Initializer, creating their declared dependencies first by
 * recursion. Each result, including null, is cached per class, so a component whose create
 * returned is never created again by the same instance. A set of classes still in progress catches
 * dependency cycles. getInstance lazily builds one shared instance under a lock, and any class
 * loading or creation failure surfaces as StartupException.
 */
package app.startup

import android.content.Context
import android.os.Bundle
import android.os.Trace
import androidx.startup.Initializer
import androidx.startup.StartupException
import com.dylanc.longan.R
import java.util.HashMap
import java.util.HashSet

/**
 * Discovers and initializes components.
 */
class AppInitializer(context: Context) {

    /**
     * Only the application context is kept, and it is the context every create receives.
     */
    private val context: Context = context.applicationContext
    /**
     * Persists across discoverComponents calls, so a second call walks earlier discoveries again,
     * but cached ones return at once.
     */
    private val discoveredInitializers = HashSet<Class<*>>()
    /**
     * Holds create results keyed by class; containsKey rather than a null check tells "created and
     * returned null" apart from "not created".
     */
    private val initializedComponents: MutableMap<Class<*>, Any?>

    init {
        initializedComponents = HashMap()
    }

    /**
     * Discovers `Initializers` and performs initialization.
     *
     * @param metadata of the application.
     */
    fun discoverComponents(metadata: Bundle?) {

        // Metadata entries must carry exactly this value to count as initializers.
        val providerValue = context.getString(R.string.androidx_startup)

        try {
            // With null metadata nothing is discovered or created.
            if (metadata != null) {
                // One set is shared by the whole pass, so a cycle is caught across any depth of
                // dependency chain.
                val initializing = HashSet<Class<*>>()
                val keys = metadata.keySet()
                for (key in keys) {
                    // Non-string values come back null and never match.
                    val value = metadata.getString(key, null)
                    if (providerValue == value) {
                        // The key must be a fully qualified class name; an unknown name throws
                        // ClassNotFoundException, wrapped at the catch below, while matching
                        // classes that are not Initializers are skipped silently.
                        val clazz = Class.forName(key)
                        if (Initializer::class.java.isAssignableFrom(clazz)) {
                            discoveredInitializers.add(clazz)
                        }
                    }
                }
                // HashSet order is unspecified, but dependencies are still created before their
                // dependents through the recursion.
                for (discoveredInitializer in discoveredInitializers) {
                    initializeComponent(discoveredInitializer, initializing)
                }
            }
        } catch (exception: ClassNotFoundException) {
            throw StartupException(exception)
        }
    }

    fun initializeComponent(
        component: Class<*>, initializing: HashSet<Class<*>>
    ): Any? {
        val isTracingEnabled = androidx.tracing.Trace.isEnabled()
        try {
            if (isTracingEnabled) {
                Trace.beginSection(component.simpleName)
            }

            // Example: A depends on B and B on A; A and B enter the set, B then asks for A, which
            // is still present, so this throws; reached through a dependency, the outer catch
            // wraps it in StartupException.
            check(!initializing.contains(component)) {
                String.format("Cannot initialize %s. Cycle detected.", component.name)
            }
            return if (!initializedComponents.containsKey(component)) {
                initializing.add(component)

                try {
                    // Needs a no-argument constructor; any failure in instantiation, dependencies
                    // or create is wrapped in StartupException.
                    val initializer = component.getDeclaredConstructor().newInstance() as Initializer<*>

                    val dependencies = initializer.dependencies()
                    if (dependencies.isNotEmpty()) {
                        for (dependency in dependencies) {
                            if (!initializedComponents.containsKey(dependency)) {
                                // Dependency results are only cached here, never passed to create.
                                initializeComponent(dependency, initializing)
                            }
                        }
                    }
                    val result = initializer.create(context)
                    // Removal and caching happen only after create returns; on a throw the class
                    // stays out of the cache.
                    initializing.remove(component)
                    initializedComponents[component] = result
                    result
                } catch (throwable: Throwable) {
                    throw StartupException(throwable)
                }
            } else {
                // Returns the cached result, which may be null.
                initializedComponents[component]
            }
        } finally {
            Trace.endSection()
        }
    }

    companion object {
        private val lock = Any()

        @Volatile
        private var instance: AppInitializer? = null

        @JvmStatic
        fun getInstance(context: Context): AppInitializer? {
            // The context of the first call wins; contexts given to later calls are ignored, and
            // the volatile field makes the new instance visible to threads that skip the lock.
            if (instance == null) {
                synchronized(lock) {
                    if (instance == null) {
                        instance = AppInitializer(context)
                    }
                }
            }
            return instance
        }
    }
}
