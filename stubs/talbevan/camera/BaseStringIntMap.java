// Stand-in for CameraX's androidx.camera.core.impl.TagBundle under the readable name the tree's
// talbevan.camera.StringIntMap extends: the map of tags is handed on to TagBundle.
package talbevan.camera;

import androidx.camera.core.impl.TagBundle;

import java.util.Map;

public class BaseStringIntMap extends TagBundle {
    public BaseStringIntMap(Map<String, Integer> map) {
        super((Map) map);
    }
}
