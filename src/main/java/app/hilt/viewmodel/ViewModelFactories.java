/*
 * Lets activity and fragment components satisfy Hilt's view model factory entry points by exposing
 * a FactoryProvider; implementers supply only getViewModelKeys. Each getHiltInternalFactoryFactory
 * default builds a fresh factory from that provider. The factory pairs a lazy class-key map of the
 * view model names with the view model component builder.
 */
package app.hilt.viewmodel;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The entry points through which Hilt's default view model factories reach the activity and
 * fragment components: each component names the Hilt view models (by class name) and hands a
 * builder for the view model component.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public interface ActivityEntry extends DefaultViewModelFactories.ActivityEntryPoint, ActivityComponent {
        FactoryProvider getViewModelKeys();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // A new factory object is built on every call; nothing here caches it.
            return getViewModelKeys().create();
        }
    }

    public interface FragmentEntry extends DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent {
        FactoryProvider getViewModelKeys();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return getViewModelKeys().create();
        }
    }

    /**
     * The names of the Hilt view models and the builder of their component.
     */
    public static final class FactoryProvider {
        /**
         * The set is kept by reference and read again on every create call, so changes to it show
         * up in later factories.
         */
        public final Set<String> keys;
        public final ViewModelComponentBuilder viewModelComponentBuilder;

        public FactoryProvider(Set<String> keys, ViewModelComponentBuilder viewModelComponentBuilder) {
            this.keys = keys;
            this.viewModelComponentBuilder = viewModelComponentBuilder;
        }

        public DefaultViewModelFactories.InternalFactoryFactory create() {
            // Every key maps to TRUE; the map only records membership, so only the names in keys
            // are marked.
            Map<String, Boolean> keySet = new HashMap<>();
            for (String key : keys) {
                keySet.put(key, Boolean.TRUE);
            }
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(keySet), viewModelComponentBuilder);
        }
    }
}
