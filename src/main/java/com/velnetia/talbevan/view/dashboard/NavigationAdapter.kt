/*
 * Builds an expandable navigation drawer in which each DrawerModel is a group row and its
 * subItemList supplies the child rows. The constructor builds the menu into a companion-level list
 * that every override reads by index, so all instances share the most recently built menu. Groups
 * with children show an arrow whose bind-time angle (90 or 0 degrees) matches where the expand
 * animation ends. Childless groups hide the arrow and take a click listener instead.
 */
package com.velnetia.talbevan.view.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.bridge.RowActionListener
import app.ui.bridge.RowClickListener
import com.velnetia.talbevan.R
import app.databinding.HeaderBaseBinding
import app.databinding.TitleBaseBinding
import pokercc.android.expandablerecyclerview.ExpandableAdapter
import ui.ArrowUpdateListener
import ui.NavigationHeaderHolder
import ui.NavigationItemHolder

class NavigationAdapter(
    val mContext: Context,
    val listener : NavigationListener
): ExpandableAdapter<ExpandableAdapter.b_2>() {

    /**
     * Because this writes the companion field, reading drawerItemList before any adapter is
     * created throws UninitializedPropertyAccessException.
     */
    init {
        drawerItemList = DrawerModel.buildMenu(mContext)
    }

    override fun A(holder: ExpandableAdapter.b_2?, duration: Long, isExpanding: Boolean) {
        holder as NavigationHeaderHolder
        // Rotates toward the same angles x applies on a full bind, so the arrow ends where a later
        // rebind would put it.
        holder.binding.imageView.animate().setDuration(duration)
            .rotation(if (isExpanding) 90f else 0f)
            .setUpdateListener(ArrowUpdateListener(isExpanding))
            .start()
    }

    /**
     * A null sub-item list yields 0, as does an empty one.
     */
    override fun q(groupPosition: Int) = drawerItemList[groupPosition]
        .subItemList?.size ?: 0

    override fun s() = drawerItemList.size

    override fun w(
        holder: ExpandableAdapter.b_2?,
        groupPosition: Int,
        childPosition: Int,
        payloads: List<Any>
    ) {
        holder as NavigationItemHolder
        // An index outside 0..lastIndex yields null rather than throwing, so the row shows no
        // title; for example, childPosition 3 on a two-item list binds null.
        val subItem = drawerItemList[groupPosition].subItemList?.let { itemList ->
            if (childPosition >= 0 && childPosition <= itemList.lastIndex) {
                return@let itemList[childPosition]
            } else {
                return@let null
            }
        }
        holder.binding.titleView.text = subItem?.title
        holder.itemView.setOnClickListener(RowClickListener(subItem,this,1))
    }

    override fun x(
        holder: ExpandableAdapter.b_2?,
        groupPosition: Int,
        isExpanding: Boolean,
        payloads: List<Any>
    ) {
        // A non-empty payload list skips this block, which leaves the title, arrow and listener as
        // they were last bound.
        if (payloads.isEmpty()) {
            holder as NavigationHeaderHolder
            val item = drawerItemList[groupPosition]
            holder.binding.titleView.text = item.title
            val subItemList = item.subItemList
            // A group with no children has nothing to expand, so it drops the arrow and acts as a
            // clickable row itself.
            if (subItemList.isNullOrEmpty()) {
                holder.binding.imageView.visibility = View.GONE
                holder.itemView.setOnClickListener(RowActionListener(this, item, 1 ))
            } else {
                holder.binding.imageView.visibility = View.VISIBLE
                holder.binding.imageView.rotation = if (isExpanding) 90f else 0.0f
            }
        }
    }

    override fun y(viewGroup: ViewGroup): ExpandableAdapter.b_2 {
        return NavigationItemHolder(DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_navigation,
            viewGroup, false
        ) as TitleBaseBinding)
    }

    override fun z(viewGroup: ViewGroup): ExpandableAdapter.b_2 {
        return NavigationHeaderHolder(DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_navigation_header,
            viewGroup, false
        ) as HeaderBaseBinding)
    }


    interface NavigationListener {
        fun onGroupClicked(item: DrawerModel)
        fun onChildClicked(item: DrawerModel.DrawerModelSubItem)
    }

    companion object {
      lateinit var drawerItemList : List<DrawerModel>
    }

}
