// Stand-in for pokercc's ExpandableRecyclerView library (ExpandableAdapter), which no registry here
// serves: a small working replacement with only the members the app calls, under the minified
// member names its adapter overrides.
package pokercc.android.expandablerecyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Groups, each followed by its children while it is expanded. A click on a group row toggles it;
 * the adapter may set its own click listener in [x] to replace that.
 */
abstract class ExpandableAdapter<VH : ExpandableAdapter.ViewHolder> : RecyclerView.Adapter<VH>() {

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var groupIndex = RecyclerView.NO_POSITION
        internal var childIndex = RecyclerView.NO_POSITION
    }

    /** The holder type the app's adapter is declared with. */
    abstract class b_2(itemView: View) : ViewHolder(itemView)

    data class ItemInfo(val groupIndex: Int, val childIndex: Int)

    private val expandedGroups = HashSet<Int>()

    /** Group count. */
    abstract fun s(): Int

    /** Child count of a group; a negative count means none. */
    abstract fun q(groupPosition: Int): Int

    /** Creates a group holder. */
    abstract fun z(viewGroup: ViewGroup): VH

    /** Creates a child holder. */
    abstract fun y(viewGroup: ViewGroup): VH

    /** Binds a group row. */
    abstract fun x(holder: VH?, groupPosition: Int, isExpanding: Boolean, payloads: List<Any>)

    /** Binds a child row. */
    abstract fun w(holder: VH?, groupPosition: Int, childPosition: Int, payloads: List<Any>)

    /** A group row's expand state changed; [duration] is the animation time in ms. */
    abstract fun A(holder: VH?, duration: Long, isExpanding: Boolean)

    fun getChildCount(groupIndex: Int): Int = maxOf(0, q(groupIndex))

    fun isExpand(groupIndex: Int): Boolean = expandedGroups.contains(groupIndex)

    fun getItemInfo(holder: ViewHolder): ItemInfo = ItemInfo(holder.groupIndex, holder.childIndex)

    private fun itemAt(position: Int): ItemInfo {
        var index = 0
        for (group in 0 until s()) {
            if (index == position) return ItemInfo(group, RecyclerView.NO_POSITION)
            index++
            if (isExpand(group)) {
                val children = getChildCount(group)
                if (position < index + children) return ItemInfo(group, position - index)
                index += children
            }
        }
        throw IndexOutOfBoundsException("position $position")
    }

    private fun groupAdapterPosition(groupIndex: Int): Int {
        var index = 0
        for (group in 0 until groupIndex) {
            index++
            if (isExpand(group)) index += getChildCount(group)
        }
        return index
    }

    override fun getItemCount(): Int {
        var count = 0
        for (group in 0 until s()) {
            count++
            if (isExpand(group)) count += getChildCount(group)
        }
        return count
    }

    override fun getItemViewType(position: Int): Int =
        if (itemAt(position).childIndex == RecyclerView.NO_POSITION) 1 else -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        if (viewType > 0) z(parent) else y(parent)

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, position, emptyList())
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: List<Any>) {
        val info = itemAt(position)
        holder.groupIndex = info.groupIndex
        holder.childIndex = info.childIndex
        if (info.childIndex == RecyclerView.NO_POSITION) {
            if (payloads.isEmpty()) {
                holder.itemView.setOnClickListener { toggleGroup(holder.groupIndex) }
            }
            x(holder, info.groupIndex, isExpand(info.groupIndex), payloads)
            if (payloads.contains(EXPAND_CHANGE)) {
                A(holder, ANIMATION_DURATION, isExpand(info.groupIndex))
            }
        } else {
            w(holder, info.groupIndex, info.childIndex, payloads)
        }
    }

    fun expandGroup(groupIndex: Int) {
        if (!expandedGroups.add(groupIndex)) return
        val position = groupAdapterPosition(groupIndex)
        notifyItemChanged(position, EXPAND_CHANGE)
        notifyItemRangeInserted(position + 1, getChildCount(groupIndex))
    }

    fun collapseGroup(groupIndex: Int) {
        if (!expandedGroups.remove(groupIndex)) return
        val position = groupAdapterPosition(groupIndex)
        notifyItemChanged(position, EXPAND_CHANGE)
        notifyItemRangeRemoved(position + 1, getChildCount(groupIndex))
    }

    private fun toggleGroup(groupIndex: Int) {
        if (groupIndex == RecyclerView.NO_POSITION) return
        if (isExpand(groupIndex)) collapseGroup(groupIndex) else expandGroup(groupIndex)
    }

    private companion object {
        val EXPAND_CHANGE = Any()
        const val ANIMATION_DURATION = 250L
    }
}
