// Stand-in for an unidentified Firebase provider of the application Context (library.version.ComponentHolder
// casts its provider to it): getContext().
package appcomponents;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
