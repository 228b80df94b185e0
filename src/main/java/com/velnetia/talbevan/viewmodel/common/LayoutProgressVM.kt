/*
 * Holds the observable visibility of a progress overlay, starting GONE, plus a clickable/focusable
 * flag starting true.
 */
package com.velnetia.talbevan.viewmodel.common

import android.view.View
import androidx.annotation.Keep
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

@Keep
class LayoutProgressVM {
    var visibility: ObservableInt = ObservableInt(View.GONE)
    val clickableFocusable = ObservableBoolean(true)
}
