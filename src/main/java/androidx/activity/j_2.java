/*
 * Runs one deferred action on the object passed in, choosing it by the integer kind fixed at
 * construction; the target is held as Object and cast per case, so kind and type must match. The
 * actions cover CameraX start-up for a fragment, activity recreation with a reflective path for
 * older Android versions, Room's idle auto-close and tracker reset, WorkManager command timeouts
 * and clearing recognition lists. run() wraps every case in one catch that rethrows the same
 * throwable unchanged, so checked exceptions leave run() even though Runnable declares none.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.s0_2;
import androidx.camera.core.CameraX;
import androidx.camera.core.c1_2;
import androidx.camera.core.f1_2;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.l0_2;
import androidx.camera.core.w_2;
import androidx.camera.view.l_2;
import androidx.core.app.ActivityCompat;
import androidx.room.AutoCloser;
import androidx.work.CoroutineWorker;
import androidx.work.impl.utils.futures.AbstractFuture;

import com.google.firebase.messaging.FirebaseMessaging;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.camerax.fragments.CameraFragment;
import com.velnetia.talbevan.view.recognitions.RecognitionUnknownFragment;
import com.velnetia.talbevan.view.recognitions.RecognitionVisitorFragment;
import com.velnetia.talbevan.view.recognitions.UnknownRecognitionAdapter;
import com.velnetia.talbevan.view.recognitions.VisitorRecognitionAdapter;

import app.databinding.FragmentRecognitionVisitorBinding;
import app.databinding.RecognitionUnknownFragmentBinding;
import futures.PendingFuture;
import logging.WorkLog;
import model.WorkId;
import runtime.Unit;
import sqlite.Database;
import support.Checks;
import timer.DelayTimer;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Runnable that runs one of several posted actions, chosen by {@link #l}. */
public final class j_2 implements Runnable {
    public final int l;
    public final Object m;

    public j_2(Object target, int kind) {
        this.l = kind;
        this.m = target;
    }

    /**
     * Starts CameraX for the camera fragment. It records the view finder's display, makes sure
     * CameraX is configured and initialised under the CameraX.m lock, then maps the init future to
     * a provider and attaches a listener on the context's executor. It needs viewFinder to be
     * attached to a display, since getDisplay() is dereferenced directly.
     */
    private void a() {
        CameraFragment fragment = (CameraFragment) m;
        int unusedInit = CameraFragment.CLASS_INIT;
        Checks.checkParameterNotNull(fragment, "this$0");
        View viewById = fragment.viewFinder;
        w_2.b_2 bVar = null;
        // An unset viewFinder throws through throwUninitialized before any CameraX work starts.
        if (viewById == null) {
            Checks.throwUninitialized("viewFinder");
            throw null;
        }
        fragment.displayId = viewById.getDisplay().getDisplayId();
        fragment.updateUi();
        Context requireContext = fragment.i0();
        final androidx.camera.lifecycle.b_2 providerInstance = androidx.camera.lifecycle.b_2.c;
        PendingFuture future;
        // Everything up to the final future is done under CameraX.m so that configuration and
        // initialisation cannot interleave with another caller.
        synchronized (CameraX.m) {
            // z records whether a configuration provider was already installed before this call.
            final boolean z = CameraX.o != null;
            future = CameraX.d();
            // A finished future is checked for failure; an ExecutionException resets CameraX
            // through f() and clears future so that initialisation is retried below. An interrupt
            // here is unexpected because get() on a completed future does not block.
            if (future.isDone()) {
                try {
                    future.get();
                } catch (InterruptedException e2) {
                    throw new RuntimeException("Unexpected thread interrupt. Should not be possible since future is already complete.", e2);
                } catch (ExecutionException unused) {
                    CameraX.f();
                    future = null;
                }
            }
            // Only when there is no usable future: a provider is installed first if none existed,
            // then e() starts initialisation and d() returns the new future.
            if (future == null) {
                if (!z) {
                    final Application application = CameraX.b(requireContext);
                    // The application itself is used as the provider when it implements w_2.b_2;
                    // otherwise a class whose name comes from a string resource is created
                    // reflectively through its no-argument constructor.
                    if (application instanceof w_2.b_2) {
                        bVar = (w_2.b_2) application;
                    } else {
                        try {
                            // Any lookup or construction failure is caught, so bVar stays null and
                            // leads to the IllegalStateException below.
                            bVar = (w_2.b_2) Class.forName(requireContext.getApplicationContext().getResources().getString(R.string.androidx_camera_default_config_provider)).getDeclaredConstructor().newInstance();
                        } catch (Resources.NotFoundException | ClassNotFoundException | InstantiationException | InvocationTargetException | NoSuchMethodException | IllegalAccessException | NullPointerException e5) {
                            f1_2.a("CameraX");
                        }
                    }
                    if (bVar == null) {
                        throw new IllegalStateException("CameraX is not configured properly. The most likely cause is you did not include a default implementation in your build such as 'camera-camera2'.");
                    }
                    // Guards against installing a second configuration; o must be null here.
                    Checks.checkState(CameraX.o == null, "CameraX has already been configured. To use a different configuration, shutdown() must be called.");
                    CameraX.o = bVar;
                }
                CameraX.e(requireContext);
                future = CameraX.d();
            }
        }
        // The init future is mapped through l0_2.n on a direct executor, and the listener is run
        // on the executor returned for the fragment's context once the result is ready.
        PendingFuture providerFuture = Futures.h(future, l0_2.n, Checks.directExecutor());
        c1_2 listener = new c1_2(fragment, providerFuture, 11);
        Executor executor = androidx.core.content.a_2.d(fragment.i0());
        ((FutureChain) providerFuture).h(listener, executor);
    }

    @Override
    public final void run() {
        try {
            switch (l) {
                case 0:
                    ((OnBackPressedDispatcher) m).a(); return;
                case 1:
                    ((s0_2) m).c(false); return;
                case 2:
                    l_2 surfaceView = (l_2) m;
                    androidx.camera.view.i_2.a_2 pending = surfaceView.f;
                    if (pending != null) {
                        ((androidx.camera.view.h_2) pending).b();
                        surfaceView.f = null;
                    }
                    return;
                case 3:
                    Activity activity = (Activity) m;
                    int unusedFlag = ActivityCompat.c_3;
                    // A finishing activity is left alone.
                    if (!activity.isFinishing()) {
                        Class<?> cls = androidx.core.app.d_2.a;
                        boolean recreated = false;
                        // From API 28 recreate() is used directly and the reflective path is
                        // skipped.
                        if (Build.VERSION.SDK_INT >= 28) {
                            activity.recreate();
                            recreated = true;
                        } else if ((!androidx.core.app.d_2.a() || androidx.core.app.d_2.f != null) && (androidx.core.app.d_2.e != null || androidx.core.app.d_2.d != null)) {
                            try {
                                // Both values read reflectively from the activity must be
                                // non-null, otherwise nothing is done here and the fallback
                                // recreate() runs.
                                final Object key = androidx.core.app.d_2.c.get(activity);
                                if (key != null) {
                                    final Object value = androidx.core.app.d_2.b.get(activity);
                                    if (value != null) {
                                        final Application application = activity.getApplication();
                                        final androidx.core.app.d_2.a_2 callbacks = new androidx.core.app.d_2.a_2(activity);
                                        // Lifecycle callbacks are registered before the relaunch
                                        // and a runnable carrying them and key is posted to
                                        // handler g.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        final Handler handler = androidx.core.app.d_2.g;
                                        handler.post(new androidx.core.app.a_2(callbacks, key));
                                        try {
                                            // Depending on d_2.a(), either the reflected method f
                                            // is invoked on value with key and fixed arguments, or
                                            // recreate() is called.
                                            if (androidx.core.app.d_2.a()) {
                                                androidx.core.app.d_2.f.invoke(value, key, null, null, 0, false, null, null, false, false);
                                            } else {
                                                activity.recreate();
                                            }
                                        }
                                        finally {
                                            // The finally block posts removal of the callbacks
                                            // even if the relaunch throws, so they are not left
                                            // registered on the application.
                                            handler.post(new androidx.core.app.b_2(application, callbacks));
                                        }
                                        recreated = true;
                                    }
                                }
                            } catch (Throwable e) {
                                // falls back to Activity#recreate below
                            }
                        }
                        if (!recreated) {
                            activity.recreate();
                        }
                    }
                    return;
                case 4:
                    androidx.profileinstaller.g_2.c((Context) m, androidx.profileinstaller.f_2.n, androidx.profileinstaller.g_2.a, false);
                    return;
                case 5:
                    AutoCloser autoCloser = (AutoCloser) m;
                    Checks.checkParameterNotNull(autoCloser, "this$0");
                    // The check and the close both run under lock d, so the state they read cannot
                    // change between them.
                    synchronized(autoCloser.d) {
                        long value2 = SystemClock.uptimeMillis();
                        // Closes only when the time since h is at least e and counter g is zero.
                        // For example, with h = 1000, e = 500 and uptime 1600, 600 >= 500, so the
                        // database closes if g is 0; at uptime 1400 nothing happens.
                        if (value2 - autoCloser.h >= autoCloser.e && autoCloser.g == 0) {
                            Runnable onAutoCloseCallback = autoCloser.c;
                            Unit value3;
                            if (onAutoCloseCallback != null) {
                                onAutoCloseCallback.run();
                                value3 = Unit.INSTANCE;
                            }
                            else {
                                value3 = null;
                            }
                            // The callback c must be set; when it is null, value3 stays null and
                            // the IllegalStateException is thrown before the database is touched.
                            if (value3 == null) {
                                throw new IllegalStateException("onAutoCloseCallback is null but it should have been set before use. Please file a bug against Room at: https://issuetracker.google.com/issues/new?component=413107&template=1096568".toString());
                            }
                            // The database is closed only if present and open, and i is cleared in
                            // either case.
                            final Database supportDatabase = autoCloser.i;
                            if (supportDatabase != null && supportDatabase.isOpen()) {
                                supportDatabase.close();
                            }
                            autoCloser.i = null;
                        }
                    }
                    return;
                case 6:
                    androidx.room.g_2 tracker = (androidx.room.g_2) m;
                    // Lock m is taken before lock j, giving a fixed lock order; h is cleared and
                    // every flag in j.b is reset to false, with j.d set to true.
                    synchronized(tracker.m) {
                        tracker.h = false;
                        androidx.room.g_2.b_2 observedTables = tracker.j;
                        synchronized(observedTables) {
                            Arrays.fill(observedTables.b, false);
                            observedTables.d = true;
                        }
                    }
                    return;
                case 7:
                    CoroutineWorker worker = (CoroutineWorker) m;
                    Checks.checkParameterNotNull(worker, "this$0");
                    // l0(null) is called on p only when q's state l is an AbstractFuture.b_2
                    // instance; otherwise nothing happens.
                    if (worker.q.l instanceof AbstractFuture.b_2) {
                        worker.p.l0(null);
                        return;
                    }
                    return;
                case 8:
                    androidx.work.impl.background.systemalarm.c command = (androidx.work.impl.background.systemalarm.c) m;
                    // A non-zero r_2 means this command already started, so a second run only
                    // fetches the logger and returns.
                    if (command.r_2 != 0) {
                        final WorkLog logger = WorkLog.get();
                        Objects.toString(command.n);
                        Objects.requireNonNull(logger);
                        return;
                    }
                    // r_2 is set to 1 before the h() call, so a later run takes the early return
                    // above.
                    command.r_2 = 1;
                    final WorkLog startLogger = WorkLog.get();
                    Objects.toString(command.n);
                    Objects.requireNonNull(startLogger);
                    // When h() accepts w, a timeout is armed for the work id; when it does not,
                    // e() is called on the command instead.
                    if (command.o.o.h(command.w, null)) {
                        final DelayTimer timer = command.o.n;
                        final WorkId workId = command.n;
                        // Under the timer lock, any previous timer for the same id is stopped
                        // before the new runnable and listener replace the map entries, leaving at
                        // most one pending timeout per id. postDelayed takes milliseconds, so
                        // 600000 is ten minutes.
                        synchronized (timer.lock) {
                            WorkLog timerLogger = WorkLog.get();
                            Objects.toString(workId);
                            Objects.requireNonNull(timerLogger);
                            timer.stopTimer(workId);
                            DelayTimer.TimerRunnable runnable = new DelayTimer.TimerRunnable(timer, workId);
                            timer.timers.put(workId, runnable);
                            timer.listeners.put(workId, command);
                            ((Handler) timer.scheduler.handler).postDelayed(runnable, 600000L);
                        }
                    }
                    else {
                        command.e();
                    }
                    return;
                case 9:
                    ((com.google.android.material.timepicker.g_2) m).s(); return;
                case 10:
                    FirebaseMessaging messaging = (FirebaseMessaging) m;
                    // j() runs only when g.b() returns true.
                    if (messaging.g.b()) {
                        messaging.j();
                        return;
                    }
                    return;
                case 11:
                    a(); return;
                case 12:
                    RecognitionUnknownFragment unknownFragment = (RecognitionUnknownFragment) m;
                    final int DEFAULT_INT_VALUE = RecognitionUnknownFragment.DEFAULT_INDEX;
                    Checks.checkParameterNotNull(unknownFragment, "this$0");
                    // The adapter's items are cleared and e() is called on the adapter before the
                    // spinner is stopped.
                    final UnknownRecognitionAdapter unknownAdapter = ((RecognitionUnknownFragment) m).getUnknownAdapter();
                    unknownAdapter.items.clear();
                    unknownAdapter.e();
                    // An unset binding throws through throwUninitialized instead of being skipped.
                    final RecognitionUnknownFragmentBinding mBinding = ((RecognitionUnknownFragment) m).mBinding;
                    if (mBinding != null) {
                        mBinding.swipeRefresh.setRefreshing(false);
                        return;
                    }
                    Checks.throwUninitialized("mBinding");
                    throw null;
                default:
                    final RecognitionVisitorFragment visitorFragment = (RecognitionVisitorFragment) m;
                    final int DEFAULT_INT_VALUE2 = RecognitionVisitorFragment.DEFAULT_INT_VALUE;
                    Checks.checkParameterNotNull(visitorFragment, "this$0");
                    // Same steps as kind 12, using the visitor fragment's adapter and binding.
                    final VisitorRecognitionAdapter adapter = ((RecognitionVisitorFragment) m).getAdapter();
                    adapter.items.clear();
                    adapter.e();
                    final FragmentRecognitionVisitorBinding mBinding2 = ((RecognitionVisitorFragment) m).mBinding;
                    if (mBinding2 != null) {
                        mBinding2.swipeRefresh.setRefreshing(false);
                    }
                    else {
                        Checks.throwUninitialized("mBinding");
                        throw null;
                    }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw only satisfies the compiler, and the original
            // throwable propagates unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, is
        // thrown as is.
        throw (T) thrown;
    }
}
