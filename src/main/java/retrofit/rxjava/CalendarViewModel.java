package retrofit.rxjava;

import android.graphics.drawable.BitmapDrawable;

import androidx.databinding.ObservableField;

import bitmaps.BitmapHolder;

import builders.ValueBuilder;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.r;
import com.velnetia.talbevan.callbacks.OnCalendarClickListener;

import config.ConfigValue;
import config.ValueTransform;

import encoding.DataEncoder;
import encoding.EncodeOptions;

import java.io.File;
import java.util.Map;

import pools.BitmapRecycler;

/**
 * Two untyped slots are shared by unrelated roles. Each method casts them to the types its caller
 * must supply.
 */
public final class CalendarViewModel implements DataEncoder, ValueTransform {
    public final Object first;
    public Object second;

    public CalendarViewModel(Object first2, Object second2) {
        this.first = first2;
        this.second = second2;
    }

    @Override
    public final ValueBuilder apply(ConfigValue value) {
        ValueBuilder builder = ((ValueBuilder) this.first).copy();
        String key = (String) this.second;
        builder.put(key, value);
        ((Map) builder.flags).put(key, Boolean.TRUE);
        return builder;
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(EncodeOptions options) {
        return ((DataEncoder) this.second).getEncodeStrategy(options);
    }

    @Override
    public final boolean encode(Object obj, File file, EncodeOptions options) {
        // Wraps the drawable's bitmap with the recycler in first, then delegates encoding to the
        // encoder in second.
        return ((DataEncoder) this.second).encode(new BitmapHolder(((BitmapDrawable) ((r) obj).get()).getBitmap(), (BitmapRecycler) this.first), file, options);
    }

    public CalendarViewModel() {
        this.first = new ObservableField<>("");
        this.second = new ObservableField<>("");
    }

    public CalendarViewModel(OnCalendarClickListener onCalendarClickListener) {
        this.first = onCalendarClickListener;
        this.second = new ObservableField<>("");
    }
}
