/*
 * Wraps a component's creation in an Android trace section. b opens a section named after the
 * component, delegates to the component's own f, and ends the section in finally so it closes even
 * when creation throws.
 */
package app.trace;

import android.os.Trace;

import r6.c;
import r6.d_2;
import r6.f_2;

public final class TraceSectionInterceptor implements f_2 {
    public final String sectionName;
    public final c component;

    public TraceSectionInterceptor(String sectionName, c component) {
        this.sectionName = sectionName;
        this.component = component;
    }

    @Override
    public final Object b(d_2 container) {
        try {
            Trace.beginSection(sectionName);
            return component.f.b(container);
        } finally {
            Trace.endSection();
        }
    }
}
