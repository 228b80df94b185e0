/*
 * Adapts the view model component's providers, keyed by class name, to the Class-keyed map that
 * Hilt's factory asks for. getHiltViewModelMap wraps getViewModelMap through LazyClassKeyMap, so a
 * lookup by Class goes through that class's name.
 */
package app.hilt.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The entry point through which Hilt's view model factory takes the providers of the view model
 * component, keyed by view model class name.
 */
public final class ViewModelFactoryBridge {
    private ViewModelFactoryBridge() {
    }

    public interface FactoriesEntry extends HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent {
        Map<String, Provider<ViewModel>> getViewModelMap();

        @Override
        default Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            return LazyClassKeyMap.of(getViewModelMap());
        }

        @Override
        default Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // The assisted map is always empty, so no view model reached through this entry point
            // is built by assisted injection.
            return Collections.emptyMap();
        }
    }
}
