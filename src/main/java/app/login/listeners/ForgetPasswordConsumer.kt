/*
 * An RxJava Consumer that, on each Unit it receives, shows a new ForgetPasswordFragment on the
 * SignInActivity's fragment manager.
 */
package app.login.listeners

import com.velnetia.talbevan.view.login.activity.SignInActivity
import com.velnetia.talbevan.view.login.fragment.ForgetPasswordFragment
import io.reactivex.rxjava3.functions.Consumer

class ForgetPasswordConsumer(private val activity: SignInActivity) : Consumer<Unit> {
    override fun accept(it: Unit) {
        ForgetPasswordFragment().show(activity.supportFragmentManager, "ForgetPasswordFragment")
    }
}
