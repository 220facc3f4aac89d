// Stand-in for the Longan utility library (com.dylanc.longan): fragment arguments.
package com.dylanc.longan

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** Sets the given key/value pairs as the fragment's arguments and returns it. */
fun <T : Fragment> T.withArguments(vararg pairs: Pair<String, *>): T = apply {
    arguments = bundleOf(*pairs)
}

/** The argument under [key], or [default] when the fragment has none. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.arguments(key: String, default: T): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { thisRef, _ ->
        val args = thisRef.arguments
        if (args != null && args.containsKey(key)) args.get(key) as T else default
    }

/** The argument under [key]; it must be there. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.safeArguments(key: String): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { thisRef, _ ->
        requireNotNull(thisRef.arguments?.get(key)) { "No argument under $key" } as T
    }
