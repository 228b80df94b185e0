package app.ui.recognition

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnetia.talbevan.view.recognitions.RecognitionCanteenFragment

/*
 * Listen to scrolls of user. It tracks item count, first visible item position, and total count
 * of recycler view items for lazy loading.
 */
class CanteenScrollListener(private val fragment: RecognitionCanteenFragment) :
  RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    // Only downward scrolls can load more.
    if (dy > 0) {
      val layoutManager = recyclerView.layoutManager as LinearLayoutManager

      // get first visible item position & recycler view item count
      val visibleItemCount = layoutManager.childCount
      val totalItemCount = layoutManager.itemCount
      val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

      // call next page list when reached end of recycler view
      if (!fragment.firstLoad &&
        (visibleItemCount + firstVisibleItemPosition >= totalItemCount)
      ) {
        // Loads when the last item is visible, e.g. 10 children from position 40 of 50 items gives
        // 50 >= 50. Skipped while firstLoad is set or there is no next page key. The next page
        // keeps the current search text; loadLogs's result becomes firstLoad.
        if (!fragment.viewModel.lastEvaluatedKey.isNullOrEmpty()) {
          fragment.firstLoad = fragment.loadLogs(fragment.searchText)
        }
      }
    }
  }
}
