/*
 * Abstract singleton-scoped type with no members that joins the application component, a fragment
 * context entry point, a Hilt manager interface and the component marker.
 */
package app.di;

import javax.inject.Singleton;

import app.hilt.fragment.FragmentContextUtils;
import app.hilt.internal.GeneratedComponentMarker;

@Singleton
public abstract class SingletonComponentBaseImpl implements ApplicationComponent, FragmentContextUtils.ContextFixEntryPoint, dagger.hilt.android.internal.managers.c.a_2, GeneratedComponentMarker {
}
