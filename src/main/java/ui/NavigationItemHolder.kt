package ui

import app.databinding.TitleBaseBinding
import pokercc.android.expandablerecyclerview.ExpandableAdapter

/**
 * A drawer child row (item_navigation).
 */
class NavigationItemHolder(val binding: TitleBaseBinding) : ExpandableAdapter.b_2(binding.root)
