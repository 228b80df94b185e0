package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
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
}
