/*
 * Answers Hilt's query for the fragment getContext() flag set by forwarding to getEmptyFlags.
 */
package app.hilt.fragment;

import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Entry point from which Hilt reads whether the fragment getContext() fix is turned off.
 */
public final class FragmentContextUtils {
    private FragmentContextUtils() {
    }

    public interface ContextFixEntryPoint extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        Set<Boolean> getEmptyFlags();

        /**
         * As a default method, it leaves implementing components only getEmptyFlags to provide.
         */
        @Override
        default Set<Boolean> getDisableFragmentGetContextFix() {
            return getEmptyFlags();
        }
    }
}
