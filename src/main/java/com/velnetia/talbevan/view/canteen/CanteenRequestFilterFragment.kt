/*
 * A bottom sheet where the user picks canteen request filter types and pushes the choice into a
 * view model shared with the host activity. When the view is created, the view model's filter list
 * is copied into a CanteenFilterAdapter. Apply forces at least one selection, copies the adapter's
 * filtered items into filterType, sets isFilterSelected, dismisses the sheet and refreshes the
 * request list. Clear empties filterType and the list, then reloads through the paging path. The
 * sheet is fully expanded each time it is shown.
 */
package com.velnetia.talbevan.view.canteen

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velnetia.talbevan.R
import app.databinding.CanteenFilterBaseBinding as BottomsheetFilterCanteenRequestBinding
import com.velnetia.talbevan.viewmodel.canteen.CanteenRequestVM
import dagger.hilt.android.AndroidEntryPoint
import app.ui.bridge.CanteenFilterAdapter

@AndroidEntryPoint
class CanteenRequestFilterFragment : Hilt_CanteenRequestFilterFragment() {

    private lateinit var binding: BottomsheetFilterCanteenRequestBinding
    private val mAdapterLeave by lazy { CanteenFilterAdapter() }
    /**
     * The view model is scoped to the activity, so what is written here outlives this sheet and is
     * shared with other fragments of the same activity.
     */
    val viewModel by activityViewModels<CanteenRequestVM>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_filter_canteen_request, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeImage.setOnClickListener { dismiss() }
        binding.clearButton.setOnClickListener {
            viewModel.filterType.clear()
            viewModel.requestList.clear()
            viewModel.loadRequestsFromPagingView()
        }
        binding.applyButton.setOnClickListener {
            // This runs before filtered is read, so an Apply with nothing ticked still selects the
            // first option when one exists.
            selectFirstIfNoneSelected()

            val typeList = mAdapterLeave.filtered

            // filterType is rebuilt before requestList is cleared and updated, so the new
            // selection is already in place when the update runs.
            viewModel.filterType.clear()

            if (typeList?.any() == true) {
                viewModel.filterType.addAll(typeList)
                viewModel.isFilterSelected.set(true)
            } else {
                viewModel.filterType.clear()
                viewModel.isFilterSelected.set(false)
            }
            dismiss()
            viewModel.requestList.clear()
            viewModel.updateCanteenRequestList()
        }
        val filterList = viewModel.filterList
        mAdapterLeave.items.clear()
        // A null filterList leaves the adapter empty; the full notify is needed because items is
        // changed directly.
        if (filterList != null) {
            mAdapterLeave.items.addAll(filterList)
        }
        mAdapterLeave.notifyDataSetChanged()
        binding.filterList.adapter = mAdapterLeave
    }

    fun selectFirstIfNoneSelected() {
        // If no filter item is selected, auto select the first item
        val filterItems = mAdapterLeave.items
        val selectedItems = filterItems.filter { it.isSelected }
        // For example, with three items and none selected, item 0 becomes selected; an empty list,
        // or a list that already has a selection, is left as it is.
        if (selectedItems.isEmpty() && filterItems.isNotEmpty()) {
            filterItems[0].isSelected = true
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) : Dialog {
        val superDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        superDialog.apply {
            // Show the sheet fully expanded
            setOnShowListener { dialogInterface ->
                val bottomSheet = (dialogInterface as BottomSheetDialog)
                    .findViewById<View>(com.velnetia.talbevan.R.id.design_bottom_sheet)
                // If the design bottom sheet view is not found, the sheet keeps its default state.
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return superDialog
    }

    companion object

}
