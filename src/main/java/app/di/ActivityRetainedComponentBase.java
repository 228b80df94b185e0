/*
 * Abstract type with no members that joins the retained-component interface, two interfaces from
 * the Hilt managers package and the component marker.
 */
package app.di;

import app.hilt.components.RetainedComponent;
import app.hilt.internal.GeneratedComponentMarker;

public abstract class ActivityRetainedComponentBase implements RetainedComponent, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c.c_2, GeneratedComponentMarker {
}
