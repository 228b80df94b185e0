/*
 * Builds six equal-width digit fields in init and hooks each one to a text watcher, a key listener
 * and a focus listener that know the field's index. Those listeners call back into updateFocus,
 * setFieldFocused and the isClearingText flag. currentIndex records which field is being edited.
 * updateFocus moves currentIndex, posts a focus task and fires the two listeners.
 */
package com.velnetia.talbevan.utils.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import app.otp.OTPFocusListener
import app.otp.OTPFocusRunnable
import app.otp.OTPKeyListener
import app.otp.OtpTextWatcher

/**
 * A row of six one-digit fields for an OTP. Typing a digit moves to the next field, clearing one
 * moves back; each change reports whether every field is filled, and a full code is handed to the
 * finish listener.
 */
class OTPView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Always six fields in left-to-right order; a field's list index equals the index given to its
     * listeners.
     */
    @JvmField
    val fields: MutableList<EditText> = ArrayList()

    /**
     * The same list as fields.
     */
    val editTexts: List<EditText>
        get() = fields

    /**
     * updateFocus keeps this between 0 and 5.
     */
    @JvmField
    var currentIndex = 0

    /**
     * Set while a field is cleared from the delete key, so its text watcher does not move focus
     * a second time; ignoreTextChanges reads the same flag.
     */
    @JvmField
    var isClearingText = false

    val ignoreTextChanges: Boolean
        get() = isClearingText

    @JvmField
    var onComplete: (String) -> Unit = {}

    private var onCharacterUpdated: (Boolean) -> Unit = {}

    init {
        orientation = HORIZONTAL
        for (index in 0 until 6) {
            val field = EditText(context)
            field.inputType = InputType.TYPE_CLASS_NUMBER
            field.gravity = Gravity.CENTER
            field.isSingleLine = true
            // Zero width with weight 1 gives every field an equal share of the row.
            field.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            field.addTextChangedListener(OtpTextWatcher(this, index))
            field.setOnKeyListener(OTPKeyListener(this, index))
            field.onFocusChangeListener = OTPFocusListener(this, index)
            fields.add(field)
            addView(field)
        }
        // At start only the first field is activated, since currentIndex is 0.
        refreshFieldStates()
    }

    /**
     * The digits of all fields joined, for example "246810".
     */
    val stringFromFields: String
        get() = fields.joinToString("") { it.text.toString() }

    val text: String
        get() = stringFromFields

    /**
     * A field with no digit, or with more than one character, makes this false; five filled fields
     * still give false.
     */
    fun isComplete(): Boolean = fields.all { it.text.length == 1 }

    fun isFilled(): Boolean = isComplete()

    fun setOnFinishListener(listener: (String) -> Unit) {
        onComplete = listener
    }

    fun setOnCharacterUpdatedListener(listener: (Boolean) -> Unit) {
        onCharacterUpdated = listener
    }

    /**
     * Marks the field at currentIndex as the active one.
     */
    fun refreshFieldStates() {
        fields.forEachIndexed { index, field -> field.isActivated = index == currentIndex }
    }

    fun setFieldFocused(focused: Boolean, field: EditText) {
        field.isActivated = focused
    }

    /**
     * After a field changed: forward moves to the next field (a full code goes to the finish
     * listener), back moves to the previous one; the filled state is reported either way.
     */
    fun updateFocus(forward: Boolean) {
        if (forward) {
            // Clamped at both ends: a forward move at index 5 stays at 5, and a back move at index
            // 0 stays at 0.
            if (currentIndex < fields.size - 1) currentIndex++
        } else if (currentIndex > 0) {
            currentIndex--
        }
        // Posted, so it runs after the current text or key event has finished.
        post(OTPFocusRunnable(this, 0))
        onCharacterUpdated(isFilled())
        // For example, typing the sixth digit at index 5 keeps index 5, reports true, then hands
        // "246810" to onComplete. A back move never completes.
        if (forward && isComplete()) {
            onComplete(stringFromFields)
        }
    }
}
