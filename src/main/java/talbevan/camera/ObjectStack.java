/*
 * Fixed-capacity stack of 256 slots that reports overflow and underflow through return values
 * instead of throwing. A second constructor instead holds an ImageProxy together with the integer
 * read from its tag bundle.
 */
package talbevan.camera;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

public final class ObjectStack {
    public final Object items;
    public int size;

    public ObjectStack() {
        items = new Object[256];
    }

    public ObjectStack(ImageProxy imageProxy, String tag) {
        ImageInfo imageInfo = imageProxy.getImageInfo();
        if (imageInfo != null) {
            // The tag value must be an Integer; a value of any other type fails this cast with
            // ClassCastException.
            Integer tagValue = (Integer) imageInfo.getTagBundle().getTag(tag);
            if (tagValue != null) {
                size = tagValue.intValue();
                items = imageProxy;
                return;
            }
            throw new IllegalArgumentException("ImageProxy has no associated tag");
        }
        throw new IllegalArgumentException("ImageProxy has no associated ImageInfo");
    }

    public final Object pop() {
        int count = size;
        if (count > 0) {
            int top = count - 1;
            Object[] array = (Object[]) items;
            Object obj = array[top];
            // Clearing the slot drops the stack's reference, so the popped object can be
            // collected.
            array[top] = null;
            size = count - 1;
            return obj;
        }
        return null;
    }

    public final boolean push(Object obj) {
        int count = size;
        Object[] array = (Object[]) items;
        // Once 256 items have been pushed, count equals the array length and push returns false
        // without storing anything.
        if (count < array.length) {
            array[count] = obj;
            size = count + 1;
            return true;
        }
        return false;
    }
}
