package ui

import app.databinding.HeaderBaseBinding
import pokercc.android.expandablerecyclerview.ExpandableAdapter

/**
 * A drawer group row (item_navigation_header).
 */
class NavigationHeaderHolder(val binding: HeaderBaseBinding) : ExpandableAdapter.b_2(binding.root)
