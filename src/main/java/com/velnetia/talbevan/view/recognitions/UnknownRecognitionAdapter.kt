/*
 * Binds unrecognised-face entries into rows that show a Picasso-loaded profile image, a status
 * icon and an UnknownItemVM. The icon marks an entry not yet updated, and tapping it passes the
 * entry's transaction id to the listener. Rows come from items, are counted by getItemCount and
 * are drawn with getLayoutId.
 */
package com.velnetia.talbevan.view.recognitions

import adapter.BaseRecyclerAdapter
import android.content.Context
import android.view.View
import com.velnetia.talbevan.R
import app.databinding.ProfileItemBinding2 as ItemRecognitionUnknownBinding
import com.velnetia.talbevan.model.recognition.RecognitionUnknown
import com.squareup.picasso.Picasso
import holder.ViewHolder
import app.recognition.binding.UnknownItemVM

class UnknownRecognitionAdapter(
    val context: Context?,
    val listener: UnknownClickListener
) : BaseRecyclerAdapter() {

    interface UnknownClickListener {
        fun onUnknownClick(position: Int)
    }

    val items = ArrayList<Any>()

    override fun bindItem(holder: ViewHolder, position: Int): Any? {
        if (holder.binding is ItemRecognitionUnknownBinding) {
            binding = holder.binding as ItemRecognitionUnknownBinding
            val unknown = items[position] as RecognitionUnknown
            val viewModel = UnknownItemVM(context!!, unknown)

            // The status icon is shown only while the entry has not been updated
            if (unknown.unknownUpdateFlag == false) {
                // Only an explicit false shows the icon; a null flag, like true, falls to the else
                // branch and hides it.
                binding?.statusIcon?.visibility = View.VISIBLE
            } else {
                binding?.statusIcon?.visibility = View.GONE
            }

            // Any exception thrown while building or starting the load is printed and binding
            // carries on, so the view model is still set below; a load that fails later shows
            // ic_user.
            try {
                Picasso.get().load(unknown.imageUrl)
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .into((holder.binding as ItemRecognitionUnknownBinding).profileImage, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            binding?.statusIcon?.setOnClickListener {
                // Reports the row's unknownTransactionId, which the visitor screen sends with the
                // new visitor; a row without one reports nothing.
                unknown.unknownTransactionId?.let { listener.onUnknownClick(it) }
            }
            binding?.setProfile(viewModel)
            return Unit
        }
        // Null marks a holder whose binding is not the unknown row type.
        return null
    }

    override fun getItemCount(): Int = items.size

    override fun getLayoutId(): Int = R.layout.item_recognition_unknown

    var binding: ItemRecognitionUnknownBinding? = null
}
