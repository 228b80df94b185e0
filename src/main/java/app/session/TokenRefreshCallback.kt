/*
 * Handles a token refresh result: on success it stores the new token in preferences, and otherwise
 * it logs the user out.
 */
package app.session

import android.content.Context
import com.velnetia.talbevan.model.login.RefreshTokenResponse
import com.velnetia.talbevan.network.AuthInterceptor
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer
import preferences.PreferenceStore

class TokenRefreshCallback(
    val tokenCallback: PreferenceStore,
    val navigator: AuthInterceptor,
    val context: Context
) : ResultConsumer<RefreshTokenResponse?> {

    override fun accept(refreshTokenResponse: RefreshTokenResponse?) {
        if (refreshTokenResponse?.success == true) {
            // A successful response missing any link of this chain passes null to putString.
            val token = refreshTokenResponse.data?.authenticationResult?.token
            tokenCallback.putString("token", token)
        } else {
            navigator.logout(context)
        }
    }

}
