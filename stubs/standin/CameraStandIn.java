/*
 * Stand-in for the camera device (one back camera) under Robolectric, which has no camera that
 * CameraX can open and capture from (its camera2 shadows never answer a capture request nor fill an
 * ImageReader). It plugs in through CameraX's own extension points (CameraXConfig: camera factory,
 * surface manager, use-case defaults with an ImageReaderProxyProvider): a capture request puts one
 * small real JPEG of the stream's size into ImageCapture's reader, and CameraX's own pipeline writes
 * it to the OutputFileOptions file. Install it with ProcessCameraProvider.configureInstance(config()).
 */
package standin;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImageReaderProxyProvider;
import androidx.camera.core.UseCase;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.futures.Futures;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

public final class CameraStandIn {
    private static final Size SIZE = new Size(640, 480);
    private static final Map<Surface, Reader> READERS = new HashMap<>();

    private CameraStandIn() {
    }

    /** The CameraX setup that runs on the stand-in camera. */
    public static CameraXConfig config() {
        CameraControlInternal control = fake(CameraControlInternal.class, Map.of(
                "submitStillCaptureRequests", a -> capture((List<CaptureConfig>) a[0]),
                "getSessionConfig", a -> SessionConfig.defaultEmptySessionConfig(),
                "getInteropConfig", a -> OptionsBundle.emptyBundle()));
        Map<String, Answer> infoAnswers = new HashMap<>(Map.of(
                "getCameraId", a -> "0",
                "getLensFacing", a -> CameraSelector.LENS_FACING_BACK,
                "getCameraSelector", a -> CameraSelector.DEFAULT_BACK_CAMERA,
                "getSupportedResolutions", a -> List.of(SIZE),
                "getSupportedOutputFormats", a -> Set.of(ImageFormat.JPEG, ImageFormat.YUV_420_888, ImageFormat.PRIVATE),
                "getSupportedDynamicRanges", a -> Set.of(DynamicRange.SDR),
                "getCameraQuirks", a -> new Quirks(new ArrayList<>()),
                "getTimebase", a -> Timebase.UPTIME,
                "getSensorRect", a -> new Rect(0, 0, SIZE.getWidth(), SIZE.getHeight()),
                "getEncoderProfilesProvider", a -> EncoderProfilesProvider.EMPTY));
        // This reports the camera2 implementation type, though no camera2 code runs behind this
        // camera.
        infoAnswers.put("getImplementationType", a -> CameraInfo.IMPLEMENTATION_TYPE_CAMERA2);
        CameraInfoInternal info = fake(CameraInfoInternal.class, infoAnswers);
        LiveDataObservable<CameraInternal.State> state = new LiveDataObservable<>();
        state.postValue(CameraInternal.State.CLOSED);
        // The states jump straight to OPEN or CLOSED when open or close is called, while a real
        // CameraX camera first passes through states such as OPENING and CLOSING.
        CameraInternal camera = fake(CameraInternal.class, Map.of(
                "getCameraInfoInternal", a -> info,
                "getCameraControlInternal", a -> control,
                "getCameraState", a -> state,
                "open", a -> { state.postValue(CameraInternal.State.OPEN); return null; },
                "close", a -> { state.postValue(CameraInternal.State.CLOSED); return null; },
                "release", a -> Futures.immediateFuture(null),
                "attachUseCases", a -> {
                    for (UseCase useCase : (Collection<UseCase>) a[0]) {
                        useCase.onSessionStart();
                        useCase.onCameraControlReady();
                    }
                    return null;
                },
                "detachUseCases", a -> {
                    for (UseCase useCase : (Collection<UseCase>) a[0]) {
                        useCase.onSessionStop();
                    }
                    return null;
                }));
        CameraCoordinator coordinator = fake(CameraCoordinator.class, Map.of());
        CameraFactory factory = fake(CameraFactory.class, Map.of(
                "getAvailableCameraIds", a -> Set.of("0"),
                "getCamera", a -> camera,
                "getCameraCoordinator", a -> coordinator));
        CameraDeviceSurfaceManager surfaces = fake(CameraDeviceSurfaceManager.class, Map.of(
                "transformSurfaceConfig", a -> SurfaceConfig.create(SurfaceConfig.getConfigType((int) a[0]), SurfaceConfig.ConfigSize.PREVIEW),
                "getSuggestedStreamSpecs", a -> {
                    Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
                    for (UseCaseConfig<?> config : ((Map<UseCaseConfig<?>, List<Size>>) a[3]).keySet()) {
                        // Every use case gets 640x480 whatever sizes it asks for, while CameraX's
                        // own surface manager picks a size for each use case from the camera's
                        // supported sizes.
                        specs.put(config, StreamSpec.builder(SIZE).build());
                    }
                    return new SurfaceStreamSpecQueryResult(specs, Collections.emptyMap(), 30);
                }));
        UseCaseConfigFactory defaults = (captureType, mode) -> {
            MutableOptionsBundle options = MutableOptionsBundle.create();
            options.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, new SessionConfig.Builder().build());
            options.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (size, config, builder) -> { });
            options.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, new CaptureConfig.Builder().build());
            options.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> { });
            if (captureType == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) {
                options.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                        (ImageReaderProxyProvider) (width, height, format, maxImages, usage) -> new Reader(width, height, format, maxImages).proxy);
            }
            return OptionsBundle.from(options);
        };
        return new CameraXConfig.Builder()
                .setCameraFactoryProvider((context, threadConfig, limiter, timeout, cameraXConfig, calculator) -> factory)
                .setDeviceSurfaceManagerProvider((context, manager, ids) -> surfaces)
                .setUseCaseConfigFactoryProvider(context -> defaults)
                .build();
    }

    /** The camera takes each still: one JPEG into the reader whose surface the request targets. */
    private static Object capture(List<CaptureConfig> captures) throws Exception {
        List<Void> done = new ArrayList<>();
        for (CaptureConfig capture : captures) {
            for (DeferrableSurface target : capture.getSurfaces()) {
                Reader reader = READERS.get(target.getSurface().get());
                if (reader != null) {
                    reader.deliver();
                }
            }
            done.add(null);
        }
        // The returned future is already complete once the images are queued, whereas a real
        // camera completes it only after the capture result arrives.
        return Futures.immediateFuture(done);
    }

    /** An ImageReader that holds the JPEGs the camera puts in it. */
    private static final class Reader {
        final int width;
        final int height;
        final ArrayDeque<ImageProxy> images = new ArrayDeque<>();
        final Surface surface = new Surface(new SurfaceTexture(false));
        ImageReaderProxy.OnImageAvailableListener listener;
        Executor executor;
        final ImageReaderProxy proxy;

        Reader(int width, int height, int format, int maxImages) {
            this.width = width;
            this.height = height;
            // acquireLatestImage takes the newest image but leaves the older ones queued, unlike
            // Android's ImageReader, which closes them. close only drops this reader from READERS
            // and does not close the images still queued.
            proxy = fake(ImageReaderProxy.class, Map.of(
                    "acquireLatestImage", a -> images.pollLast(),
                    "acquireNextImage", a -> images.pollFirst(),
                    "getWidth", a -> width,
                    "getHeight", a -> height,
                    "getImageFormat", a -> format,
                    "getMaxImages", a -> maxImages,
                    "getSurface", a -> surface,
                    "setOnImageAvailableListener", a -> {
                        listener = (ImageReaderProxy.OnImageAvailableListener) a[0];
                        executor = (Executor) a[1];
                        return null;
                    },
                    "close", a -> READERS.remove(surface)));
            READERS.put(surface, this);
        }

        void deliver() throws Exception {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // The JPEG is an all-black frame of the stream's size, because a new BufferedImage
            // starts with zero pixels. It is not a picture of any scene.
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
            ByteBuffer bytes = ByteBuffer.wrap(jpeg.toByteArray());
            ImageProxy.PlaneProxy plane = fake(ImageProxy.PlaneProxy.class, Map.of("getBuffer", a -> bytes.rewind()));
            // Through fake, the image answers 0 for its rotation and timestamp, where a real
            // capture reports the sensor's values.
            ImageInfo info = fake(ImageInfo.class, Map.of("getTagBundle", a -> TagBundle.emptyBundle()));
            Rect crop = new Rect(0, 0, width, height);
            images.add(fake(ImageProxy.class, Map.of(
                    "getFormat", a -> ImageFormat.JPEG,
                    "getWidth", a -> width,
                    "getHeight", a -> height,
                    "getCropRect", a -> crop,
                    "getPlanes", a -> new ImageProxy.PlaneProxy[] {plane},
                    "getImageInfo", a -> info)));
            executor.execute(() -> listener.onImageAvailable(proxy));
        }
    }

    private interface Answer {
        Object answer(Object[] args) throws Exception;
    }

    /** An object of the type that gives the named answers, runs its default methods and else answers nothing. */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, Map<String, Answer> answers) {
        // A method with no answer and no default body returns false, zero, an empty list or set, a
        // finished null future or null. It does not do what the CameraX implementation would.
        InvocationHandler handler = (proxy, method, args) -> {
            Answer answer = answers.get(method.getName());
            if (answer != null) {
                return answer.answer(args == null ? new Object[0] : args);
            }
            if (method.isDefault()) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            Class<?> result = method.getReturnType();
            if (result == boolean.class) {
                return false;
            } else if (result == int.class || result == long.class || result == float.class) {
                return result == int.class ? (Object) 0 : result == long.class ? (Object) 0L : (Object) 0f;
            } else if (result == List.class) {
                return Collections.emptyList();
            } else if (result == Set.class) {
                return Collections.emptySet();
            } else if (result == com.google.common.util.concurrent.ListenableFuture.class) {
                return Futures.immediateFuture(null);
            }
            return null;
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }
}
