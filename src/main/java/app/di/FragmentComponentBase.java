/*
 * Abstract type with no members that joins a fragment view-model factories entry with the
 * component marker.
 */
package app.di;

import app.hilt.internal.GeneratedComponentMarker;
import app.hilt.viewmodel.ViewModelFactoryBridge;

public abstract class FragmentComponentBase implements ViewModelFactoryBridge.FactoriesEntry, GeneratedComponentMarker {
}
