/*
 * Pairs a filter name with a mutable selected flag, false unless given.
 */
package com.velnetia.talbevan.model

data class ImageFilter(
    var name: String,
    var isSelected: Boolean = false)
