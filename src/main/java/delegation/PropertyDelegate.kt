package delegation

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds one property's value, null until it is set. [kind] tells apart the properties that share
 * this holder class.
 */
class PropertyDelegate<T>(val kind: Int) : ReadWriteProperty<Any?, T?> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
    }
}
