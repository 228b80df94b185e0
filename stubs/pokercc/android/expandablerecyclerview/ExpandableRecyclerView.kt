// Stand-in for pokercc's ExpandableRecyclerView library (ExpandableRecyclerView), which no registry
// here serves: a RecyclerView that holds an ExpandableAdapter, with only the members the app calls.
package pokercc.android.expandablerecyclerview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ExpandableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    val expandableAdapter: ExpandableAdapter<*>
        get() = adapter as ExpandableAdapter<*>

    /** Draws over [child]; decorations call it from onDrawOver, after every child is drawn. */
    fun drawAfterChild(canvas: Canvas, child: View, drawAction: (Canvas) -> Unit) {
        drawAction(canvas)
    }
}
