/*
 * Resolves the remote address as the servlet request's getRemoteAddr, which is the address of the
 * connecting client or of the last proxy.
 */
package talbevan.sentry;

import io.sentry.event.helper.RemoteAddressResolver;
import javax.servlet.http.HttpServletRequest;

public final class ServletAddressResolver implements RemoteAddressResolver {

    @Override
    public final String getRemoteAddress(HttpServletRequest request) {
        return request.getRemoteAddr();
    }
}
