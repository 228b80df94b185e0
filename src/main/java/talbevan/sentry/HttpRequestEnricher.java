/*
 * Adds HTTP request and user details to an outgoing event, taken from the servlet request bound to
 * the current thread.
 */
package talbevan.sentry;

import io.sentry.event.EventBuilder;
import io.sentry.event.interfaces.HttpInterface;
import io.sentry.event.interfaces.UserInterface;

import javax.servlet.http.HttpServletRequest;

import io.sentry.servlet.SentryServletRequestListener;

public final class HttpRequestEnricher implements SentryEventEnricher {
    public final ServletAddressResolver addressResolver = new ServletAddressResolver();

    @Override
    public final void enrich(EventBuilder eventBuilder) {
        HttpServletRequest request = SentryServletRequestListener.getServletRequest();
        // Outside a servlet request there is nothing to attach, so the event is left as it was.
        if (request == null) {
            return;
        }
        eventBuilder.withSentryInterface(new HttpInterface(request, this.addressResolver), false);
        addUserInterface(eventBuilder, request);
    }

    public final void addUserInterface(EventBuilder eventBuilder, HttpServletRequest request) {
        String userName;
        // An anonymous request has no principal, so the user name stays null while the remote
        // address is still recorded.
        if (request.getUserPrincipal() != null) {
            userName = request.getUserPrincipal().getName();
        } else {
            userName = null;
        }
        // The id and email are left null; only the name and address are filled in.
        eventBuilder.withSentryInterface(new UserInterface(null, userName, this.addressResolver.getRemoteAddress(request), null), false);
    }
}
