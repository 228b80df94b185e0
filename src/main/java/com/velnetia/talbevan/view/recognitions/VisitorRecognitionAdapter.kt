/*
 * Binds visitor recognitions into rows through a VisitorItemVM and forwards a tap on a row's
 * container to the listener with that visitor. Entries in items must be RecognitionVisitor, and
 * the base adapter inflates getLayoutId and calls bindItem for each position.
 */
package com.velnetia.talbevan.view.recognitions

import adapter.BaseRecyclerAdapter
import android.content.Context
import com.velnetia.talbevan.R
import app.databinding.DataItemBinding as ItemRecognitionVisitorBinding
import com.velnetia.talbevan.model.recognition.RecognitionVisitor
import holder.ViewHolder
import app.recognition.binding.VisitorItemVM

class VisitorRecognitionAdapter(
    val context: Context?,
    val listener: VisitorClickListener
) : BaseRecyclerAdapter() {

    interface VisitorClickListener {
        fun onVisitorClick(visitor: RecognitionVisitor)
    }

    val items = ArrayList<Any>()

    override fun bindItem(holder: ViewHolder, position: Int): Any? {
        if (holder.binding is ItemRecognitionVisitorBinding) {
            binding = holder.binding as ItemRecognitionVisitorBinding
            val visitor = items[position] as RecognitionVisitor
            val viewModel = VisitorItemVM(context!!, visitor)

            // Setting the listener on each bind replaces the one left from the holder's previous
            // position.
            binding?.container?.setOnClickListener { listener.onVisitorClick(visitor) }
            binding?.setData(viewModel)
            return Unit
        }
        // Null marks a holder whose binding is some other type.
        return null
    }

    override fun getItemCount(): Int = items.size

    override fun getLayoutId(): Int = R.layout.item_recognition_visitor

    var binding: ItemRecognitionVisitorBinding? = null
}
