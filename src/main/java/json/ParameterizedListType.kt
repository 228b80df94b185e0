/*
 * Describes List<elementType> through reflection, so Gson can build a typed list at run time from
 * a plain Class.
 */
package json

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The type List<elementType>, for reading a JSON array of elementType with Gson.
 */
class ParameterizedListType(private val elementType: Class<*>) : ParameterizedType {

    override fun getActualTypeArguments(): Array<Type> = arrayOf(elementType)

    override fun getRawType(): Type = List::class.java

    /**
     * Null because List is a top-level type.
     */
    override fun getOwnerType(): Type? = null
}
