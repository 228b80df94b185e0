package app.ui.recognition

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnetia.talbevan.view.recognitions.RecognitionUnknownFragment

/*
 * Listen to scrolls of user. It tracks item count, first visible item position, and total count
 * of recycler view items for lazy loading.
 */
class UnknownScrollListener(private val fragment: RecognitionUnknownFragment) :
  RecyclerView.OnScrollListener() {
  /**
   * Only downward scrolls (dy above zero) can load more.
   */
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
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
        // Loads when the last item is visible, e.g. 10 children from position 40 of 50 gives 50 >=
        // 50. The page covers startDate to endDate in millis, and the result becomes firstLoad.
        if (!fragment.viewModel.lastEvaluatedKey.isNullOrEmpty()) {
          fragment.firstLoad = fragment.viewModel.loadRecognitions(
              fragment.startDate.timeInMillis,
              fragment.endDate.timeInMillis
            )
        }
      }
    }
  }
}
