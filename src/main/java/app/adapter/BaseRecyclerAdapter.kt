/*
 * Typed variant of the data-binding base adapter. Subclasses choose the holder type VH, every row
 * is inflated from the one layout that getLayoutId returns, and bindItem fills the row before its
 * bindings are flushed.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.ViewHolder

/**
 * Data-binding list adapter: each row inflates getLayoutId() through its binding, and bindItem
 * fills the row at a position.
 */
abstract class BaseRecyclerAdapter<VH : ViewHolder> : RecyclerView.Adapter<VH>() {

    abstract fun getLayoutId(): Int

    abstract fun bindItem(holder: VH, position: Int): Any?

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(), parent, false)
        return ViewHolder(binding) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindItem(holder, position)
        // Flushing at once applies the new values during this bind, so a recycled row does not
        // briefly show its previous item.
        holder.binding.executePendingBindings()
    }
}
