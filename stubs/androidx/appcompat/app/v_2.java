// Stand-in for Dagger's SetBuilder (dagger.internal.SetBuilder) as R8 merged it into this holder:
// m is its contributions list, which the generated code fills and turns into a set itself.
package androidx.appcompat.app;

import java.util.ArrayList;
import java.util.List;

public final class v_2 {
    public final List<Object> m = new ArrayList<>();
}
