/*
 * Character sequence that keeps the source's length but returns one fixed masking character at
 * every index; subsequences are masked as well.
 */
package app.otp

class MaskedCharSequence(var mSource: CharSequence) : CharSequence {

  override val length: Int
    get() {
      return mSource.length
    }

  override fun get(index: Int): Char {
    return '\u002A'
  }

  override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
    return MaskedCharSequence(mSource.subSequence(startIndex, endIndex))
  }
}
