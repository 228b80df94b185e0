// Stand-in for pokercc's ExpandableRecyclerView library (ExpandableItemAnimator, minified a_2),
// which no registry here serves: the item animator set on the drawer list.
package pokercc.android.expandablerecyclerview

import androidx.recyclerview.widget.DefaultItemAnimator

class a_2(val recyclerView: ExpandableRecyclerView, val animChildrenItem: Boolean) : DefaultItemAnimator()
