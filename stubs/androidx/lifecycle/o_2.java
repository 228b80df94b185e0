// Stand-in for Dagger's MapBuilder (dagger.internal.MapBuilder) as R8 merged it into this holder:
// the constructor takes the expected size and a is its contributions map, which the generated code
// fills and wraps itself.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class o_2 {
    public final Map a;

    public o_2(int size) {
        this.a = new LinkedHashMap(size < 3 ? size + 1 : (int) (size / 0.75f + 1.0f));
    }
}
