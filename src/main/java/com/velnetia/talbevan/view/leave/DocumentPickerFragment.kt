/*
 * Shows a bottom sheet offering gallery or camera as the source of a leave document, and hands the
 * choice to the host activity. The dialog is built first in onCreateDialog, where a show listener
 * sizes the sheet to its content and clears its background. The view is inflated afterwards, and
 * onViewCreated locks dragging and wires both buttons. Each button calls the matching method on
 * ApplyLeaveActivity and then dismisses the sheet.
 */
package com.velnetia.talbevan.view.leave

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velnetia.talbevan.R
import app.databinding.ImagePickerBaseBinding

class DocumentPickerFragment : BottomSheetDialogFragment() {
    lateinit var binding: ImagePickerBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.bottomsheet_document_picker, container, false
        )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bottomSheetDialog = dialog
        val bottomSheet = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
        // Drag-to-dismiss is off, so swiping the sheet down does not close it; the button handlers
        // below close it with dismiss.
        BottomSheetBehavior.from(bottomSheet!!).isDraggable = false

        // The host is cast to ApplyLeaveActivity, so this sheet must be shown only from that
        // activity.
        binding.galleryButton.setOnClickListener {
            (activity as ApplyLeaveActivity).onGalleryButtonClick()
            dismiss()
        }

        binding.cameraButton.setOnClickListener {
            (activity as ApplyLeaveActivity).onCameraButtonClick()
            dismiss()
        }
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle) as BottomSheetDialog
        // Sizing runs once the dialog is shown, when the sheet container can be found; any
        // exception is swallowed, and the sheet then keeps its default height and background.
        dialog.setOnShowListener { dialogInterface ->
            try {
                val d = dialogInterface as BottomSheetDialog
                val bottomSheet: FrameLayout? =
                    d.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                val layoutParams: ViewGroup.LayoutParams = bottomSheet!!.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                bottomSheet.layoutParams = layoutParams
                bottomSheet.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        android.R.color.transparent,
                        requireActivity().theme
                    )
            } catch (ignored: Exception) {
            }
        }
        return dialog
    }


    companion object {
    }
}
