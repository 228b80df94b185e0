/*
 * Draws the spacing and dividers of the navigation drawer list. getItemOffsets adds a 12dp gap
 * above group rows and above the first child of each group, and onDrawOver draws a 1dp line under
 * every child row that is not the last of its group. Both cast the parent to
 * ExpandableRecyclerView and ask its adapter for each row's group and child index, so the
 * decoration only works on that view type.
 */
package com.velnetia.talbevan.view.dashboard

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import pokercc.android.expandablerecyclerview.ExpandableAdapter
import pokercc.android.expandablerecyclerview.ExpandableRecyclerView

class NavigationDrawerDecoration : RecyclerView.ItemDecoration() {

    /**
     * Divider paint; its 1dp stroke is converted to pixels with the system display metrics rather
     * than the view's own resources.
     */
    private val paint = Paint().apply {
        color = 0xFFF6F6F8.toInt()
        strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics
        )
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        if (layoutParams.isViewInvalid) {
        }

        // Offsets are reset first so rows that are neither groups nor first children get no gap.
        outRect.set(0, 0, 0, 0)
        val expandableAdapter = (parent as ExpandableRecyclerView).expandableAdapter
        val viewHolder = parent.getChildViewHolder(view)
        // Kept as a lambda so getItemInfo is only called when the view type test fails, through
        // the short-circuit of ||.
        val firstChild = {
            val (_, childIndex) = expandableAdapter.getItemInfo(viewHolder as ExpandableAdapter.ViewHolder)
            childIndex == 0
        }
        // GroupItem和第一个ChildItem需要留出空间
        if (viewHolder.itemViewType > 0 || firstChild()) {
            outRect.top = TypedValue
                .applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics
                )
                .toInt()
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val expandableRecyclerView = parent as ExpandableRecyclerView
        val expandableAdapter = expandableRecyclerView.expandableAdapter
        val layoutManager = expandableRecyclerView.layoutManager!!
        parent.children.forEach {
            val viewHolder =
                parent.getChildViewHolder(it) as ExpandableAdapter.ViewHolder
            val (groupIndex, childIndex) = expandableAdapter.getItemInfo(viewHolder)
            val groupChildCount = expandableAdapter.getChildCount(groupIndex)
            // Divider below every child item except the last one of its group
            if (viewHolder.itemViewType <= 0 && childIndex != groupChildCount - 1) {
                // Adding translationY keeps the line attached to the row while it animates, and
                // the bottom decoration height places it below any bottom offset.
                val y = (it.bottom + layoutManager.getBottomDecorationHeight(it) + it.translationY).toFloat()
                // The line starts 10dp in from the start padding and ends at the end padding, so
                // it is inset on the leading side only.
                expandableRecyclerView.drawAfterChild(c, it) { c ->
                    c.drawLine(
                        expandableRecyclerView.paddingStart.toFloat() + TypedValue
                            .applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
                            ),
                        y,
                        expandableRecyclerView.width.toFloat() - expandableRecyclerView.paddingEnd,
                        y,
                        paint
                    )
                }

            }
        }
    }

}
