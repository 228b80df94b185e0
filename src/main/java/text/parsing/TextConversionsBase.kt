/*
 * Open base class that adds nothing to its superclass kotlin.text.a_2.
 */
package text.parsing

public open class TextConversionsBase : kotlin.text.a_2()
