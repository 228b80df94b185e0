/*
 * Reads splash-screen attributes from the activity's current theme, then switches the activity to
 * the theme that postSplashScreenTheme resolves to. All lookups reuse one TypedValue, so each
 * resolve overwrites the last one's data, and only the post-splash lookup's result is acted on.
 * applyTheme is open for subclasses.
 */
package app.splash

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import com.velnetia.talbevan.R

open class SplashScreenHelper(
  val activity: Activity
) {
  open fun applyTheme() {
    val typedValue = TypedValue()
    val theme = activity.theme

    theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)

    if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
      val animatedIconResId = typedValue.resourceId
      theme.getDrawable(animatedIconResId)
    }

    theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)

    applyPostSplashTheme(theme, typedValue)
  }

  fun applyPostSplashTheme(theme: Resources.Theme, typedValue: TypedValue) {
    if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
      val postSplashThemeResId = typedValue.resourceId
      // A zero resource id names no theme, so the current theme is kept.
      if (postSplashThemeResId != 0) {
        activity.setTheme(postSplashThemeResId)
      }
    }
  }
}
