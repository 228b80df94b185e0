package app.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder of BaseRecyclerAdapter: keeps the row's binding.
 */
open class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
