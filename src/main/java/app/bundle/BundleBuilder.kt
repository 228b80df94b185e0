/*
 * Builds a Bundle from key-value pairs by picking the typed put method that matches each value's
 * runtime type. The when branches are tried from top to bottom, so their order decides which put
 * runs. A Bundle is caught before the Parcelable branch, and a String is stored through
 * putCharSequence. Object arrays are handled before the general Serializable branch. Binder and
 * size values go through the helper functions in this package. A value that matches no branch
 * throws IllegalArgumentException, and the message names the key.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF

import java.io.Serializable

/**
 * FUNCTION FOR BUILDING BUNDLE WITHOUT TEXT REPETITION.
 * CONSTRUCTING BUNDLE IS DONE BY PASSING ITS VALUES AS pairs, E.G. ** buildBundle(key1 to value1, key2 to value2, ... )
 * EXAMPLE CODE FOR PASSING BUNDLE TO ANOTHER FRAGMENT.
 *
 * ```
 *  fragment.arguments = buildBundle(key1 to value1, key2 to value2, key3 to value3)
 * ```
 */
fun buildBundle(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    // Pairs are written in order, so a repeated key keeps the value from the last pair.
    pairs.forEach { (key, value) ->
        when (value) {
            null -> putString(key, null) // Any nullable type
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)
            is Bundle -> putBundle(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is ShortArray -> putShortArray(key, value)

            is Array<*> -> {
                // The array's declared element type decides the branch, not its contents. For
                // example, arrayOf("a") goes to putStringArray, but an Array<Any> that holds
                // strings matches no branch and throws.
                val componentType = value.javaClass.componentType!!

                if (Parcelable::class.java.isAssignableFrom(componentType)) {
                    @Suppress("UNCHECKED_CAST")
                    putParcelableArray(key, value as Array<Parcelable>)

                } else if (String::class.java.isAssignableFrom(componentType)) {
                    @Suppress("UNCHECKED_CAST")
                    putStringArray(key, value as Array<String>)

                } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                    @Suppress("UNCHECKED_CAST")
                    putCharSequenceArray(key, value as Array<CharSequence>)

                } else if (Serializable::class.java.isAssignableFrom(componentType)) {
                    // Other object arrays, such as Array<Int> with element type Integer, are
                    // stored whole as one Serializable value.
                    putSerializable(key, value as Serializable)

                } else {
                    throw IllegalArgumentException("Illegal value array type ${componentType.canonicalName} for key \"$key\"")
                }
            }

            is Serializable -> putSerializable(key, value)

            is IBinder -> app.bundle.putBinder(this, key, value)

            is Size -> app.bundle.putSize(this, key, value)

            is SizeF -> app.bundle.putSizeF(this, key, value)

            else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
        }
    }
}
