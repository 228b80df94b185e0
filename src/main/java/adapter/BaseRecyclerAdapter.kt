/*
 * Provides a generic RecyclerView adapter whose rows are data-binding layouts held in the shared
 * ViewHolder. Every view type inflates the one layout from getLayoutId. onBindViewHolder lets the
 * subclass fill the binding in bindItem, then flushes the bindings so the row shows its new values
 * at once. bindStatus is a helper subclasses can call to tint a status label.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.velnetia.talbevan.R
import holder.ViewHolder

/**
 * Base of the data-binding lists: every row inflates getLayoutId() through DataBindingUtil, and
 * the subclass fills the row's binding in bindItem.
 */
abstract class BaseRecyclerAdapter : RecyclerView.Adapter<ViewHolder>() {

    abstract fun getLayoutId(): Int

    abstract fun bindItem(holder: ViewHolder, position: Int): Any?

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
        holder.binding.executePendingBindings()
    }

    /**
     * Colours a row's status text: approved green, rejected red, anything else orange. Leave rows
     * carry the status code ("2", "3"), canteen rows its name.
     */
    fun bindStatus(context: Context, textView: TextView, status: String) {
        // Matching uses the upper-cased text, so "approved" and "Approved" both give green; an
        // empty or unknown status falls to orange.
        val color = when (status.uppercase()) {
            "2", "APPROVED" -> R.color.success_green
            "3", "REJECTED" -> R.color.error_red
            else -> R.color.warning_orange
        }
        textView.setTextColor(ContextCompat.getColor(context, color))
    }
}
