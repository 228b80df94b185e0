/*
 * Text watcher for one box of an OTP view, identified by index. Unless the view is ignoring
 * changes, an emptied box calls updateFocus(false), a box holding one character calls
 * updateFocus(true), and a box with more characters is cut down to its first.
 */
package app.otp

import android.text.Editable
import android.text.TextWatcher
import com.velnetia.talbevan.utils.widget.OTPView

class OtpTextWatcher(val otpView: OTPView, val index: Int) : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

  override fun afterTextChanged(s: Editable?) {
    if (!otpView.ignoreTextChanges) {
      val iSize: Int = otpView.editTexts[index].text.length
      if (iSize == 0) {
        otpView.updateFocus(false)
      } else if (otpView.editTexts[index].text.length > 1) {
        // Keep only the first character of the field
        otpView.editTexts[index].setText(s?.first().toString())
      } else {
        otpView.updateFocus(true)
      }
    }
  }
}
