package app.ui.recognition

import com.velnetia.talbevan.view.recognitions.RecognitionEmployeeFragment
import com.miguelcatalan.materialsearchview.MaterialSearchView

/**
 * Listen to events when user open and close search view. Mainly to disable swipe to refresh
 * behavior when keyword search is in progress.
 *
 */
class EmployeeSearchViewListener(private val fragment: RecognitionEmployeeFragment) :
  MaterialSearchView.SearchViewListener {
  /**
   * onRefresh runs while searchQuery still holds the old text, and only when a search was active.
   */
  override fun onSearchViewClosed() {
    // enable swipe refresh
    fragment.mBinding.mSwipeRefresh.isEnabled = true

    // refresh and clear query text after closing
    if (fragment.searchQuery.isNotEmpty()) {
      fragment.onRefresh()
      fragment.searchQuery = ""
    }
  }

  /**
   * Swipe refresh stays off while the search view is open.
   */
  override fun onSearchViewShown() {
    // disable swipe refresh
    fragment.mBinding.mSwipeRefresh.isEnabled = false
  }
}
