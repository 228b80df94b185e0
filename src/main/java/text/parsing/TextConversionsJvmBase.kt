/*
 * Open subclass of TextConversionsBase that adds no members of its own.
 */
package text.parsing

public open class TextConversionsJvmBase : TextConversionsBase()
