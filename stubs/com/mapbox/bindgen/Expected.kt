// Stand-in for the Mapbox Maps SDK v10 result types (com.mapbox.bindgen.Expected and None): an
// asynchronous call's outcome, holding either a value or an error.
package com.mapbox.bindgen

class Expected<E, V> private constructor(val error: E?, val value: V?) {

    val isValue: Boolean get() = error == null

    val isError: Boolean get() = error != null

    override fun toString(): String = if (isValue) "Expected(value=$value)" else "Expected(error=$error)"

    companion object {
        fun <E, V> value(value: V): Expected<E, V> = Expected(null, value)

        fun <E, V> error(error: E): Expected<E, V> = Expected(error, null)
    }
}

/** The value of an [Expected] for calls that report success without a result. */
object None
