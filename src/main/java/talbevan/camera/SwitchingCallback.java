/*
 * One class serves many single-method callback interfaces, with each instance wrapping a target
 * object and an int kind. Each method casts target to the type it needs, so the caller must pair a
 * kind and target matching the interface it hands the instance to; otherwise the cast fails with
 * ClassCastException. Methods with more than one use switch on kind: attachCompleter on 0, 1, 2 or
 * any other value, execute on 5, and onActivityResult on 11. All work is delegated to the target;
 * the class keeps no state beyond its two fields.
 */
package talbevan.camera;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.SwitchingDelegate;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.view.PreviewStreamStateObserver;
import androidx.camera.view.PreviewView;
import androidx.camera.view.TextureViewImplementation;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import analytics.AnalyticsBridge;
import analytics.AnalyticsEventListener;

import breadcrumbs.EventReceiver;

import checksum.VerhoeffTables;

import com.velnetia.talbevan.R;
import com.velnetia.talbevan.camerax.fragments.PermissionsFragment;
import com.velnetia.talbevan.view.canteen.CanteenRequestActivity;

import common.Utils;

import connector.AnalyticsConnection;

import deferred.DeferredValue;
import deferred.ValueProvider;

import eventlog.DelegatingEventLogger;
import eventlog.ReceiverRegistry;

import eventstore.LocalEventStore;

import functional.Mapper;

import futures.ObservableFuture;

import guard.StoreGuard;

import lambdas.ValueCallback;

import logging.LogFileUtils;

import tasks.PendingTask;
import tasks.TaskContinuation;
import tasks.TaskResultListener;
import tasks.TaskSource;

import transport.DeliveryContext;

import util.ValueConsumer;

import work.ContextRescheduler;

import java.util.ArrayList;
import java.util.Objects;

public final class SwitchingCallback implements CallbackToFutureAdapter.Resolver, Mapper, StoreGuard.GuardedWork, ValueConsumer, DeferredValue.ReadyHandler, TaskContinuation,
        ActivityResultCallback, TaskResultListener {
    public final int kind;
    public final Object target;

    public SwitchingCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object applyStreamState(Object obj) {
        ((PreviewStreamStateObserver) target).updatePreviewStreamState(PreviewView.StreamState.STREAMING);
        return null;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Object obj;
        // Each branch gives the completer to its target so the target can finish the future later.
        // It then returns a string that CallbackToFutureAdapter uses as the future's debug label.
        switch (kind) {
            case 0:
                CameraRepository cameraRepository = (CameraRepository) target;
                // Stored under the repository lock, the same lock that guards its camera map.
                synchronized (cameraRepository.lock) {
                    cameraRepository.completer = completer;
                    obj = "CameraRepository-deinit";
                }
                return obj;

            case 1:
                final DeferrableSurface surface = (DeferrableSurface) target;
                // Set while holding mLock, the surface's own lock, in the same way as the
                // repository case.
                synchronized (surface.mLock) {
                    surface.mTerminationCompleter = completer;
                }
                return "DeferrableSurface-termination(" + surface + ")";
            case 2:
                ObservableFuture future = (ObservableFuture) target;
                // The target future is linked to the completer with false as the first argument,
                // and the returned label names the link non-cancellation-propagating.
                Futures.propagate(false, future, completer, Utils.defaultExecutor());
                String valueOf = String.valueOf(future);
                return "nonCancellationPropagating[" + valueOf + "]";
            default:
                ((TextureViewImplementation) target).mNextFrameCompleter.set(completer);
                return "textureViewImpl_waitForNextFrame";

        }
    }

    @Override
    public final void accept(Object obj) {
        ((ValueCallback) this.target).invoke(obj);
    }

    @Override
    public final void onConfigured(ValueProvider provider) {
        AnalyticsBridge bridge = (AnalyticsBridge) target;
        Objects.requireNonNull(bridge);
        Log.isLoggable("FirebaseCrashlytics", 3);
        AnalyticsConnection connection = (AnalyticsConnection) provider.get();
        // The same connection is wrapped, with kind 8, into the logger that both the listener and
        // the bridge later receive.
        SwitchingDelegate originLogger = new SwitchingDelegate(connection, 8);
        AnalyticsEventListener listener = new AnalyticsEventListener();
        // Registration is tried under "clx" first, and "crash" is tried only if that returns null.
        AnalyticsConnection.Registration registration = connection.registerListener("clx", listener);
        if (registration == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            registration = connection.registerListener("crash", listener);
        }
        // If both registrations return null, neither the listener nor the bridge receives a
        // registry or a logger.
        if (registration != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            ReceiverRegistry registry = new ReceiverRegistry();
            DelegatingEventLogger eventLogger = new DelegatingEventLogger(originLogger);
            // While holding the bridge's monitor, the pending receivers are registered into the
            // new registry, and both objects receive the same registry and logger together.
            synchronized (bridge) {
                for (EventReceiver receiver : (ArrayList<EventReceiver>) bridge.pendingReceivers) {
                    registry.register(receiver);
                }
                listener.receiverRegistry = registry;
                listener.eventLogger = eventLogger;
                bridge.receiverRegistry = registry;
                bridge.eventLogger = eventLogger;
            }
        }
    }

    @Override
    public final Object execute() {
        Object result;

        switch (this.kind) {
            case 5:
                // Kind 5 returns the store task's result; every other kind returns null.
                result = ((LocalEventStore) this.target).runStoreTask();
                break;

            default:
                result = null;
                ContextRescheduler rescheduler = (ContextRescheduler) target;
                for (DeliveryContext context : rescheduler.store.loadActiveContexts()) {
                    // Each active context loaded from the store goes back to the scheduler with 1
                    // as the second argument; an empty list schedules nothing.
                    rescheduler.scheduler.schedule(context, 1);
                }
                break;
        }

        return result;
    }

    @Override
    public final Object onCameraEvent(PendingTask task) {
        TaskSource source = (TaskSource) this.target;
        // Copies the task outcome into the source: the result on success, the exception on
        // failure, and nothing when the task failed without an exception. Every path returns null.
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
            return null;
        } else if (task.getException() == null) {
            return null;
        } else {
            source.setException(task.getException());
            return null;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 11:
                PermissionsFragment permissionsFragment = (PermissionsFragment) this.target;
                Boolean isGranted = (Boolean) obj;
                LogFileUtils.logError("requestPermission isGranted " + isGranted);
                // When permission is granted, this navigates to the camera destination with an
                // empty Bundle. When denied, it shows a toast and finishes the activity if
                // getActivity returns one.
                if (isGranted.booleanValue()) {
                    VerhoeffTables.findNavController(permissionsFragment).navigate(R.id.action_permissions_to_camera, new Bundle(), null);

                } else {
                    // The duration value 1 is Toast.LENGTH_LONG.
                    Toast.makeText(permissionsFragment.getContext(), "Permission request denied", 1).show();
                    Activity activity = permissionsFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            default:
                CanteenRequestActivity canteenRequestActivity = (CanteenRequestActivity) this.target;
                ActivityResult activityResult = (ActivityResult) obj;

                // -1 is Activity.RESULT_OK, so onRefresh runs only after a successful result; any
                // other result code changes nothing.
                if (activityResult.mResultCode == -1) {
                    canteenRequestActivity.onRefresh();
                }
                return;
        }
    }
}
