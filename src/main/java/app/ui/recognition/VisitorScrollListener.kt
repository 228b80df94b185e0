package app.ui.recognition

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnetia.talbevan.view.recognitions.RecognitionVisitorFragment

/*
 * Listen to scrolls of user. It tracks item count, first visible item position, and total count
 * of recycler view items for lazy loading.
 */
class VisitorScrollListener(private val fragment: RecognitionVisitorFragment) :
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
      if (!fragment.isFirstLoad &&
        (visibleItemCount + firstVisibleItemPosition >= totalItemCount)
      ) {
        // Loads when the last item is visible, e.g. 10 children from position 40 of 50 gives 50 >=
        // 50. The page covers startCalendar to endCalendar in millis, and the result becomes
        // isFirstLoad.
        if (!fragment.viewModel.lastEvaluatedKey.isNullOrEmpty()) {
          fragment.isFirstLoad = fragment.viewModel.loadRecognitions(
              fragment.startCalendar.timeInMillis,
              fragment.endCalendar.timeInMillis
            )
        }
      }
    }
  }
}
