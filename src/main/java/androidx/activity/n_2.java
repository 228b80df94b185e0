/*
 * Groups static helpers used by other code, covering a reactive subscribe wrapper, string
 * building, response status checks and reads of camera option keys with or without defaults. It
 * also acts as an InstanceFactory whose create() hands out the scheduled executor held by
 * ExecutorsRegistrar.b; l holds the shared instance.
 */
package androidx.activity;

import android.util.Size;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.velnetia.talbevan.model.ResponseModel;

import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import components.ComponentLookup;
import components.InstanceFactory;
import interop.CaptureConfig;
import schedulers.TaskScheduler;
import streams.EventSource;
import support.Checks;

/**
 * Shared static helpers and a factory for a scheduled executor.
 */
public final class n_2 implements InstanceFactory {
    public static final n_2 l = new n_2();
    /**
     * Checks scheduler non-null with message error and requires source non-null, then returns a
     * wrapper that subscribes to upstream on subscribeScheduler; scheduler and source are not used
     * beyond these checks.
     */
    public static ObservableSubscribeOn j(final TaskScheduler scheduler, final String error, final EventSource source, final EventSource upstream, final TaskScheduler subscribeScheduler) {
        Checks.checkExpressionNotNull(scheduler, error);
        Objects.requireNonNull(source);
        return new ObservableSubscribeOn<>(upstream, subscribeScheduler);
    }
    /**
     * Appends rv.B() to the given builder and returns its full contents, so text already in sb
     * comes first.
     */
    public static String k(RecyclerView rv, StringBuilder sb) {
        sb.append(rv.B());
        return sb.toString();
    }
    public static String l(String str, String str2, String str3) {
        return str + str2 + str3;
    }
    public static StringBuilder m(String name, String error) {
        StringBuilder sb = new StringBuilder().append(name);
        sb.append(error);
        return sb;
    }
    /**
     * Throws through the parameter check when model is null, using error as the message, and
     * otherwise returns whether the response status equals status.
     */
    public static boolean n(ResponseModel model, String error, String status) {
        Checks.checkParameterNotNull(model, error);
        return Checks.areEqual(model.getStatus().getResponseStatus(), status);
    }
    /**
     * The a, c, d, g and h helpers read one option key each through e(), returning the given
     * default, or null, when the key is absent.
     */
    public static Size a(androidx.camera.core.impl.j_2 expertOptions) {
        return expertOptions.e(androidx.camera.core.impl.j_2.e, null);
    }
    public static Size c(androidx.camera.core.impl.j_2 expertOptions, Size size) {
        return expertOptions.e(androidx.camera.core.impl.j_2.f, size);
    }
    public static List d(androidx.camera.core.impl.j_2 expertOptions) {
        return expertOptions.e(androidx.camera.core.impl.j_2.g, null);
    }
    /**
     * Reads option b through a(), which has no default, and unboxes the result as an int.
     */
    public static int e(androidx.camera.core.impl.j_2 expertOptions) {
        return (Integer) expertOptions.a(androidx.camera.core.impl.j_2.b);
    }
    public static String f(CaptureConfig config, String defaultValue) {
        return config.getOption(CaptureConfig.STRING_OPTION, defaultValue);
    }
    public static Size g(androidx.camera.core.impl.j_2 expertOptions) {
        return expertOptions.e(androidx.camera.core.impl.j_2.d, null);
    }
    public static int h(androidx.camera.core.impl.j_2 expertOptions, int defaultConfig) {
        return (Integer) expertOptions.e(androidx.camera.core.impl.j_2.c, defaultConfig);
    }
    /**
     * Returns c(b) for option b, the same key e() reads.
     */
    public static boolean i(androidx.camera.core.impl.j_2 expertOptions) {
        return expertOptions.c(androidx.camera.core.impl.j_2.b);
    }
    /**
     * Returns the executor held by ExecutorsRegistrar.b, cast to ScheduledExecutorService.
     */
    @Override
    public Object create(ComponentLookup lookup) {
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }
}
