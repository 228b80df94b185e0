/*
 * Binds a list of canteen recognitions into rows. Each row's data binding gets a view model that
 * wraps the canteen entry, and Picasso loads the row's avatar from the entry's first stored image
 * URL. Callers fill items, and the base adapter inflates getLayoutId rows and calls bindItem for
 * each position.
 */
package com.velnetia.talbevan.view.recognitions

import adapter.BaseRecyclerAdapter
import android.content.Context
import com.velnetia.talbevan.R
import app.databinding.AvatarItemBaseBinding as ItemRecognitionCanteenBinding
import com.velnetia.talbevan.model.recognition.RecognitionCanteen
import com.squareup.picasso.Picasso
import holder.ViewHolder
import app.recognition.binding.CanteenItemVM

class CanteenRecognitionAdapter(
    val context: Context?,
    val listener: CanteenClickListener
) : BaseRecyclerAdapter() {

    interface CanteenClickListener

    val items = ArrayList<Any>()

    override fun bindItem(holder: ViewHolder, position: Int): Any? {
        if (holder.binding is ItemRecognitionCanteenBinding) {
            binding = holder.binding as ItemRecognitionCanteenBinding
            // Every entry in items must be a RecognitionCanteen, because the list holds Any and
            // the cast is not checked first.
            val canteen = items[position] as RecognitionCanteen
            val viewModel = CanteenItemVM(context!!, canteen)

            // A null or empty URL list starts no image load; when a load does start, ic_user shows
            // while it runs and if it fails.
            canteen.s3BucketImageUrls?.let {
                if (it.isNotEmpty()) {
                    Picasso.get().load(it.first().imageUrl)
                        .placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user)
                        .into((holder.binding as ItemRecognitionCanteenBinding).ivUserImg, null)
                }
            }

            binding?.setAvatarItem(viewModel)
            return Unit
        }
        // Null is returned when the holder carries a different binding type, while Unit marks a
        // bound row.
        return null
    }

    override fun getItemCount(): Int = items.size

    override fun getLayoutId(): Int = R.layout.item_recognition_canteen

    var binding: ItemRecognitionCanteenBinding? = null
}
