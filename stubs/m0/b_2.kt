// Stand-in for core-splashscreen's SplashScreen.Impl31 under its minified name; its base, SplashScreen.Impl
// (m0.c), is the tree's app.splash.SplashScreenHelper. On API 31+ the platform draws the splash
// window itself, so installing only switches to the post-splash theme.
package m0

import android.app.Activity
import android.util.TypedValue
import app.splash.SplashScreenHelper

class b_2(activity: Activity) : SplashScreenHelper(activity) {
    override fun applyTheme() {
        applyPostSplashTheme(activity.theme, TypedValue())
    }
}
