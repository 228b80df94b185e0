/*
 * Resolves the resource through the context's Resources and sets the text into the field. An
 * unknown id throws Resources.NotFoundException.
 */
package bindings

import android.content.Context
import androidx.annotation.StringRes
import androidx.databinding.ObservableField

/**
 * Puts a string resource into a bound text field (a header title, for example); the same job as
 * CaptureUtils.setStringResource, for callers that hold only a Context.
 */
object ResourceBinder {

    @JvmStatic
    fun setString(context: Context, @StringRes resId: Int, field: ObservableField<String>) {
        field.set(context.resources.getString(resId))
    }
}
