/*
 * Password transformation that shows the source text as a MaskedCharSequence, ignoring the view.
 */
package app.otp

import android.text.method.PasswordTransformationMethod
import android.view.View

class PasswordMaskTransformation : PasswordTransformationMethod() {
  override fun getTransformation(source: CharSequence, view: View?): CharSequence {
    return MaskedCharSequence(source)
  }
}
