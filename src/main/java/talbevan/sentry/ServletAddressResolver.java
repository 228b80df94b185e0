package talbevan.sentry;

import javax.servlet.http.HttpServletRequest;

public final class ServletAddressResolver implements AddressResolver {

    @Override
    public final String getRemoteAddress(HttpServletRequest request) {
        // The address is the request's direct peer as the servlet reports it.
        return request.getRemoteAddr();
    }
}
