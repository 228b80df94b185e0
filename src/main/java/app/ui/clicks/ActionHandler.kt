/*
 * One call with no arguments; the clicked view is not passed on.
 */
package app.ui.clicks

/**
 * A target of ActionClickListener's first branch: the click hands on to handleAction().
 */
interface ActionHandler {
  fun handleAction()
}
