/*
 * Two-slot holder whose role depends on the constructor and on which methods get called. Built
 * with a builder and a key, it is a ValueTransform. Built with a bitmap pool and an encoder, it is
 * a Glide encoder for BitmapDrawable. Built with a response and an error, it carries one side of a
 * result. The no-argument and listener constructors create bindable text fields.
 */
package retrofit.rxjava;

import android.graphics.drawable.BitmapDrawable;

import androidx.databinding.ObservableField;

import builders.ValueBuilder;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.velnetia.talbevan.callbacks.OnCalendarClickListener;

import config.ConfigValue;
import config.ValueTransform;

import java.io.File;
import java.util.Map;

public final class CalendarViewModel implements ResourceEncoder<BitmapDrawable>, ValueTransform {
    public final Object first;
    public Object second;
    // The roles' own names for the two slots: a row's label and value, a header's listener and text.
    public final ObservableField<String> primary;
    public final ObservableField<String> secondary;
    public final Object listener;

    public CalendarViewModel(Object first2, Object second2) {
        this.first = first2;
        this.second = second2;
        this.primary = null;
        this.secondary = null;
        this.listener = null;
    }

    @Override
    public final ValueBuilder apply(ConfigValue value) {
        // Works on builder.copy() rather than on first itself. It stores the value under the key
        // held in second, then marks that key TRUE in the copy's flags map.
        ValueBuilder builder = ((ValueBuilder) this.first).copy();
        String key = (String) this.second;
        builder.put(key, value);
        ((Map) builder.flags).put(key, Boolean.TRUE);
        return builder;
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        return ((ResourceEncoder) this.second).getEncodeStrategy(options);
    }

    @Override
    public final boolean encode(Resource<BitmapDrawable> obj, File file, Options options) {
        // Takes the bitmap out of the drawable and wraps it again as a BitmapResource backed by
        // the pool in first, so the encoder in second can write it to the file.
        return ((ResourceEncoder) this.second).encode(new BitmapResource(obj.get().getBitmap(), (BitmapPool) this.first), file, options);
    }

    public CalendarViewModel() {
        this.first = this.primary = new ObservableField<>("");
        this.second = this.secondary = new ObservableField<>("");
        this.listener = null;
    }

    public CalendarViewModel(OnCalendarClickListener onCalendarClickListener) {
        this.first = this.listener = onCalendarClickListener;
        this.second = this.secondary = new ObservableField<>("");
        this.primary = null;
    }
}
