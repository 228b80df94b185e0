/*
 * Calls logout on the interceptor with the held context for any Throwable the stream emits.
 */
package app.session

import android.content.Context
import com.velnetia.talbevan.network.AuthInterceptor
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

class RefreshErrorCallback(
    val navigator: AuthInterceptor,
    val context: Context
) : ResultConsumer<Throwable> {

    override fun accept(throwable: Throwable) {
        navigator.logout(context)

    }

}
