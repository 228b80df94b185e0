// Stand-in for an unidentified Firebase component built from the application Context
// (library.version.ComponentHolder.get creates one); it only keeps the Context.
package appcomponents;

import android.content.Context;

public class ComponentStore {
    public final Context context;

    public ComponentStore(Context context) {
        this.context = context;
    }
}
