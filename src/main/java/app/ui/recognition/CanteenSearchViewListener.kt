package app.ui.recognition

import com.velnetia.talbevan.view.recognitions.RecognitionCanteenFragment
import com.miguelcatalan.materialsearchview.MaterialSearchView

/**
 * Listen to events when user open and close search view. Mainly to disable swipe to refresh
 * behavior when keyword search is in progress.
 *
 */
class CanteenSearchViewListener(private val fragment: RecognitionCanteenFragment) :
  MaterialSearchView.SearchViewListener {
  /**
   * onRefresh runs while searchText still holds the old query, and only when a search was active.
   */
  override fun onSearchViewClosed() {
    // enable swipe refresh
    fragment.binding.refreshLayout.isEnabled = true

    // refresh and clear query text after closing
    if (fragment.searchText.isNotEmpty()) {
      fragment.onRefresh()
      fragment.searchText = ""
    }
  }

  /**
   * Swipe refresh stays off while the search view is open.
   */
  override fun onSearchViewShown() {
    // disable swipe refresh
    fragment.binding.refreshLayout.isEnabled = false
  }
}
