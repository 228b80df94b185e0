// Stand-in for a part of kotlin-stdlib's multifile facade kotlin.text.StringsKt (the StringsKt__*
// part classes, which are not public), the base of the tree's text.parsing.TextConversionsBase chain.
// Nothing of it is called.
package kotlin.text;

public class a_2 {
}
