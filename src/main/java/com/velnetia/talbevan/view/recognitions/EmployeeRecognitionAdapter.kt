/*
 * Binds employee recognitions into list rows through an EmployeeItemVM and reports a tap on a row
 * to the listener with that row's employee. The base adapter supplies holders for getLayoutId and
 * calls bindItem for each position up to the size of items.
 */
package com.velnetia.talbevan.view.recognitions

import adapter.BaseRecyclerAdapter
import android.content.Context
import com.velnetia.talbevan.R
import app.databinding.ListBaseBinding as ItemRecognitionEmployeeBinding
import com.velnetia.talbevan.model.recognition.RecognitionEmployee
import holder.ViewHolder
import app.recognition.binding.EmployeeItemVM
import javax.inject.Inject

class EmployeeRecognitionAdapter @Inject constructor(
    val context: Context?,
    val listener: EmployeeClickListener
) : BaseRecyclerAdapter() {

    interface EmployeeClickListener {
        fun onEmployeeClick(employee: RecognitionEmployee)
    }

    val items = ArrayList<Any>()

    override fun bindItem(holder: ViewHolder, position: Int): Any? {
        if (holder.binding is ItemRecognitionEmployeeBinding) {
            binding = holder.binding as ItemRecognitionEmployeeBinding
            val employee = items[position] as RecognitionEmployee
            val viewModel = EmployeeItemVM(context!!, employee)

            // The click closure captures this position's employee, so a rebound holder reports its
            // newest entry rather than an earlier one.
            binding?.container?.setOnClickListener { listener.onEmployeeClick(employee) }
            binding?.setItem(viewModel)
            return Unit
        }
        // Null tells the caller that the holder's binding was not the employee row type.
        return null
    }

    override fun getItemCount(): Int = items.size

    override fun getLayoutId(): Int = R.layout.item_recognition_employee

    var binding: ItemRecognitionEmployeeBinding? = null
}
