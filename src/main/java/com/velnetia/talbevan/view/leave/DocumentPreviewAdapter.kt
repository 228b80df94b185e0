/*
 * Shows a list of uploaded documents as rows with a name, a size and a PDF or image icon, backed
 * by the adapter's own mutable list. The constructor chosen decides the row mode: the one without
 * a listener shows a remove button on each row, and the one with a listener hides it and reports a
 * tapped row to the listener instead. In remove mode a tap deletes the entry from the list, passes
 * the removed entry to any listener and redraws all rows.
 */
package com.velnetia.talbevan.view.leave

import adapter.BaseRecyclerAdapter as BaseBindingAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.velnetia.talbevan.R
import app.databinding.DocumentItemBaseBinding as ItemDocumentPreviewBinding
import com.velnetia.talbevan.model.document.UploadedDocumentUrl
import holder.ViewHolder as BindingViewHolder

class DocumentPreviewAdapter : BaseBindingAdapter {

    private val listener: OnRemoveListener?

    // Read-only adapters hide the remove button and report taps on a row instead
    private val readOnly: Boolean
    var documents = ArrayList<UploadedDocumentUrl>()

    constructor(mContext: Context) : super() {
        listener = null
        readOnly = false
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDocuments(documents: List<UploadedDocumentUrl>?) {
        // Copies the entries into the adapter's own list rather than keeping the caller's list, so
        // a null or empty argument simply leaves the adapter empty.
        this.documents.clear()
        if (!documents.isNullOrEmpty()) {
            this.documents.addAll(documents)
        }
        notifyDataSetChanged()
    }

    /**
     * Passing a listener, even a null one, puts the adapter in row-tap mode with no remove button.
     */
    constructor(mContext: Context, listener: OnRemoveListener?) : super() {
        this.listener = listener
        readOnly = true
    }

    override fun getLayoutId(): Int {
        return R.layout.item_document_preview
    }

    override fun getItemCount(): Int {
        return documents.size
    }

    /**
     * Returns Unit when the row uses the expected binding and null when it does not, leaving that
     * row untouched.
     */
    override fun bindItem(holder: BindingViewHolder, position: Int): Unit? {
        val viewBinding = holder.binding
        if (viewBinding is ItemDocumentPreviewBinding) {
            val file = documents[position]
            viewBinding.fileName.text = file.fileName
            viewBinding.fileSize.text = file.fileSize
            if (!readOnly) {
                viewBinding.removeButton.visibility = View.VISIBLE
                viewBinding.removeButton.setOnClickListener {
                    // The position is read when the tap happens, not at bind time, because earlier
                    // removals shift rows; the range check drops taps on a row that no longer has
                    // a valid position.
                    val adapterPosition = holder.adapterPosition
                    if (adapterPosition in documents.indices) {
                        // removeAt returns the deleted entry, which goes to the listener; with no
                        // listener the entry is still removed.
                        listener?.onRemove(documents.removeAt(adapterPosition))
                        notifyDataSetChanged()
                    }
                }
            } else {
                viewBinding.removeButton.visibility = View.GONE
                // The tag keeps the bind-time position so the row click can look up its entry
                // without removing it.
                viewBinding.root.tag = position
                viewBinding.root.setOnClickListener { view ->
                    listener?.onRemove(documents[view.tag as Int])
                }
            }
            // The suffix check ignores case, so a type of "REPORT.PDF" gets the PDF icon, while a
            // null type falls through to the image icon.
            if (file.type?.endsWith(".pdf", true) == true) {
                viewBinding.fileTypeIcon.setImageResource(R.drawable.ic_pdf)
            } else {
                viewBinding.fileTypeIcon.setImageResource(R.drawable.ic_image)
            }
            return Unit
        }
        return null
    }

    interface OnRemoveListener {
        fun onRemove(document: UploadedDocumentUrl)
    }
}
