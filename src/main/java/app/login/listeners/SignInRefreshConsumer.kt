/*
 * An RxJava Consumer that calls SignInActivity.attemptLogin for every Unit it receives.
 */
package app.login.listeners

import com.velnetia.talbevan.view.login.activity.SignInActivity
import io.reactivex.rxjava3.functions.Consumer

class SignInRefreshConsumer(private val activity: SignInActivity) : Consumer<Unit> {
    override fun accept(it: Unit) {
        activity.attemptLogin()
    }
    
}
