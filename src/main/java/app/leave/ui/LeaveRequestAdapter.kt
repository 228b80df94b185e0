/*
 * Binds each LeaveRequest to an item_leave_request row. The row receives the click listener, the
 * request, and a LeaveDetailViewModel built from that request; the request's status text is
 * applied when it has one.
 */
package app.leave.ui

import android.content.Context
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.leave.LeaveRequest
import app.databinding.LeaveRequestBinding as ItemLeaveRequestBinding
import app.leave.LeaveDetailViewModel
import holder.ViewHolder
import adapter.BaseRecyclerAdapter as BaseAdapter
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, one instance keeps the Context and listener it was first built with.
 */
@Singleton
class LeaveRequestAdapter @Inject constructor(private val context: Context,
                                              private val listener: LeaveRequestClickListener) : BaseAdapter() {
    /**
     * Callers replace or fill this list, and getItemCount reports its size, so rows follow
     * whatever it holds when the adapter is asked.
     */
    var items: ArrayList<LeaveRequest> = ArrayList()

    override fun getLayoutId() = R.layout.item_leave_request

    override fun getItemCount() = items.size

    override fun bindItem(holder: ViewHolder, position: Int): Any? {
        // Positions outside items are skipped, and the method returns null for them.
        if (itemCount > position) {
            try {
                val item = items[position]
                // A holder with some other binding type throws here, and the catch below turns
                // that into a null result.
                val binding = holder.binding as ItemLeaveRequestBinding
                val viewModel = LeaveDetailViewModel(item)
                binding.setSelection(listener)
                binding.setLeaveRequest(item)
                binding.setApprover(viewModel)
                val status = item.status
                if (status != null) bindStatus(
                    context,
                    binding.statusText,
                    status
                )
                // The new view model goes back to BaseAdapter. Any exception is printed and gives
                // null instead.
                return viewModel
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
}
