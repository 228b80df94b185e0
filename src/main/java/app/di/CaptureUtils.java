/*
 * Stateless helpers: string joins and StringBuilder appends, an unmodifiable map copy, loading a
 * string resource into an ObservableField, chaining focus across EditText fields, reading CameraX
 * use-case options, a hash mix and a camcorder profile check. Instances also serve as an
 * image-available listener that takes the newest image from a reader and closes it at once.
 * DEFAULT and ALTERNATE are two separate instances with no fields, so they behave the same.
 */
package app.di;

import android.app.Application;
import android.media.CamcorderProfile;
import android.view.View;
import android.widget.EditText;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ExtendableBuilder;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.databinding.ObservableField;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class CaptureUtils implements ImageReaderProxy.OnImageAvailableListener {

    public static final CaptureUtils DEFAULT = new CaptureUtils();
    public static final CaptureUtils ALTERNATE = new CaptureUtils();

    /**
     * Throws NullPointerException when observable is null, then builds the operator over source
     * and scheduler.
     */
    public static ObservableSubscribeOn subscribeOn(ObservableSource observable, ObservableSource source, Scheduler scheduler) {
        Objects.requireNonNull(observable);
        return new ObservableSubscribeOn(source, scheduler);
    }
    /**
     * Example: ("w", 3, "h", 4) gives "w3h4".
     */
    public static String joinWithInts(String part1, int int1, String part2, int int2) { return part1 + int1 + part2 + int2; }
    /**
     * Example: ("id=", 42L) gives "id=42".
     */
    public static String concatLong(String prefix, long value) { return prefix + value; }

    /**
     * A null value is appended as the text "null", as Java string concatenation does.
     */
    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * Appends to the caller's builder, so sb keeps both strings after the call as well as
     * returning the whole contents.
     */
    public static String appendAndBuild(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }
    /**
     * Copies the map first, so later changes to the argument do not show through the returned
     * read-only map.
     */
    public static Map copyToUnmodifiable(java.util.HashMap map) { return Collections.unmodifiableMap(new HashMap(map)); }
    /**
     * progress is used as a string resource id, and an unknown id makes getString throw
     * Resources.NotFoundException.
     */
    public static void setStringResource(
            Application application,
            int progress,
            ObservableField out) {
        out.set(application.getResources().getString(progress));
    }

    public static void appendWithChar(StringBuilder sb, String s1, char c, String s2) {
        sb.append(s1);
        sb.append(c);
        sb.append(s2);
    }

    public static void appendAll(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }

    /**
     * Returns at once for no fields. Otherwise one listener, built over the whole array, is set on
     * every field, and the first field takes focus.
     */
    public static void chainFocus(EditText... editTexts) {
        if (editTexts.length == 0) {
            return;
        }

        com.google.android.material.datepicker.e_2 autoFocusListener =
                new com.google.android.material.datepicker.e_2(editTexts, 0);
        for (EditText editText : editTexts) {
            editText.setOnFocusChangeListener(autoFocusListener);
        }
        View firstEditText = editTexts[0];
        firstEditText.requestFocus();
        // The keyboard request is posted to the view's message queue so that it runs after the
        // direct focus request above.
        firstEditText.post(() -> com.google.android.material.internal.ViewUtils.requestFocusAndShowKeyboard(firstEditText));
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageProxy) {
        ImageCapture.Defaults defaults = ImageCapture.DEFAULT_CONFIG;
        // Acquire the image only to close it again.
        try (ImageProxy wrappedALImage = imageProxy.acquireLatestImage()) {
            Objects.toString(wrappedALImage);
        } catch (IllegalStateException e) {

        }
    }

    /**
     * Removes the given option from the builder's mutable config; it sets nothing.
     */
    public static void applyOption(ExtendableBuilder<?> builder, Config.Option<?> rotation) {
        builder.getMutableConfig().removeOption(rotation);
    }

    /**
     * Builds the option key from its string id and type, and returns null when the config lacks
     * it.
     */
    public static CameraSelector getCameraOption(UseCaseConfig<?> config) {
        return config.retrieveOption(Config.Option.create("camerax.core.useCase.cameraSelector", CameraSelector.class), null);
    }

    /**
     * This getter and the three after it pass null as the default, so callers get null for a
     * missing option.
     */
    public static CaptureConfig.OptionUnpacker getCaptureBuilderOption(UseCaseConfig<?> config) {
        return config.retrieveOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, null);
    }

    public static CaptureConfig getCaptureConfig(UseCaseConfig<?> config) {
        return config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, null);
    }


    public static SessionConfig getSessionConfig(UseCaseConfig<?> config) {
        return config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, null);
    }

    public static SessionConfig.OptionUnpacker getSessionOption(UseCaseConfig<?> config) {
        return config.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, null);
    }

    /**
     * Returns 0 when the priority is unset; otherwise the stored Integer is unboxed.
     */
    public static int getIntOption(UseCaseConfig<?> config) { return (Integer) config.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, 0); }

    /**
     * Example: "a" has hashCode 97, so hashWith("a", 31, 17) is (97 + 31) * 17 = 2176. Large
     * inputs wrap around under int overflow.
     */
    public static int hashWith(String name, int prime, int multiplier) { return (name.hashCode() + prime) * multiplier; }

    /**
     * Returns normally only for null and throws ClassCastException for any other argument.
     */
    public static void failIfNotNull(Object o) {
        if (o != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Delegates to CamcorderProfile.hasProfile for the camera id and quality level.
     */
    public boolean b(int cameraId, int quality) { return CamcorderProfile.hasProfile(cameraId, quality); }
}
