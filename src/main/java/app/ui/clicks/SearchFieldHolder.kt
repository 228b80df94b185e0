/*
 * searchField is nullable, so a holder without a visible field returns null.
 */
package app.ui.clicks

import android.widget.EditText

/**
 * A target of MultiClickListener's clear-search branch: the search field it shows (if any) and
 * the held query to reset.
 */
interface SearchFieldHolder {
  val searchField: EditText?

  fun clearQuery()
}
