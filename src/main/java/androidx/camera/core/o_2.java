/*
 * Multi-purpose callback in which the int l chooses what b and c do, and m holds the object each
 * method casts to its needs. It runs a stored a4.c job, deletes a report file after a successful
 * task, attaches a CameraX shutdown step to a static future, fires a callback when a task
 * finishes, checks a messaging condition or forwards a value to a function, and reacts to a
 * notification permission result or an activity result.
 */
package androidx.camera.core;

import android.os.Build;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AlertController;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.firebase.messaging.FirebaseMessaging;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.view.dashboard.activity.DashboardActivity;
import com.velnetia.talbevan.view.leave.LeaveRequestsActivity;

import java.io.File;
import java.util.Objects;

public final class o_2 implements CallbackToFutureAdapter.b_2, b4.a_2.a_3, f5.a_2, f5.e_2, f5.c,
        androidx.activity.result.a_2 {
    public final int l;
    public final Object m;

    public o_2(Object obj, int i) {
        this.l = i;
        this.m = obj;
    }

    @Override
    public final Object execute() {
        return ((a4.c) this.m).c();
    }

    @Override
    public final Object g(f5.g_2 task) {
        Objects.requireNonNull((x6.c0_2) this.m);
        // On success the report's c() runs, its file is deleted and TRUE is returned; otherwise
        // the result is FALSE.
        if (task.o()) {
            x6.v_2 report = (x6.v_2) task.k();
            report.c();
            Log.isLoggable("FirebaseCrashlytics", 3);
            File fileB = report.b();
            if (fileB.delete()) {
                fileB.getPath();
                Log.isLoggable("FirebaseCrashlytics", 3);
            } else {
                fileB.getPath();
            }
            return Boolean.TRUE;
        }
        task.j();
        return Boolean.FALSE;
    }

    @Override
    public final Object e(CallbackToFutureAdapter.a_2 completer) {
        CameraX cameraX = (CameraX) this.m;
        // Under the class-wide lock CameraX.m, r is attached to the static future CameraX.p, so
        // the completer is only handled once that future ends; the listener runs on a6.e_2.L().
        synchronized (CameraX.m) {
            CameraX.p.h(new r(cameraX, completer, 0), a6.e_2.L());
        }
        return "CameraX shutdown";
    }

    @Override
    public final void f(f5.g_2 task) {
        v7.h0_2.a_2 callback = (v7.h0_2.a_2) this.m;
        int unused = v7.g0_2.e;
        // The task is not inspected; the callback runs whatever its result.
        callback.a();
    }

    @Override
    public final void b(Object obj) {
        switch (this.l) {
            case 5:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.m;
                v7.d0 value = (v7.d0) obj;
                // Value 5 acts only when g.b() is true and the value's h.a() is non-null.
                if (firebaseMessaging.g.b() && (value.h.a() != null)) {
                    boolean flag;
                    // g is read under the value's own monitor, and value.g(0L) is called only when
                    // it is still false.
                    synchronized (value) {
                        flag = value.g;
                    }
                    if (!flag) {
                        value.g(0L);
                        break;
                    }
                }
                break;
            default:
                // Every other value passes the result to a stored function.
                bc.l_2 function = (bc.l_2) this.m;
                a6.e_2.B(function, "$tmp0");
                function.invoke(obj);
                break;
        }
    }

    @Override
    public final void c(Object obj) {
        switch (this.l) {
            case 8:
                DashboardActivity dashboardActivity = (DashboardActivity) this.m;
                Boolean bool = (Boolean) obj;
                DashboardActivity.Launcher launcher = DashboardActivity.Launcher;
                a6.e_2.B(dashboardActivity, "this$0");
                a6.e_2.A(bool, "isGranted");
                // A denied result on API 33 or later shows one of two dialogs; a grant, or an
                // older API, does nothing. POST_NOTIFICATIONS is a runtime permission only from
                // API 33.
                if (!bool.booleanValue() && Build.VERSION.SDK_INT >= 33) {
                    // When a rationale should be shown, the dialog's OK button uses i8.a_2;
                    // otherwise a second message resource is shown and OK uses i8.b_2. In both
                    // dialogs Cancel has no listener and just dismisses.
                    if (dashboardActivity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                        androidx.appcompat.app.h_2.a_2 builder = new androidx.appcompat.app.h_2.a_2(dashboardActivity, R.style.AlertDialogTheme);
                        AlertController.a_2 params = builder.a;
                        params.e = dashboardActivity.getString(R.string.notification_permission);
                        params.g = dashboardActivity.getString(R.string.notification_permission_required_msg);
                        builder.c(dashboardActivity.getString(R.string.ok), new i8.a_2(dashboardActivity, 1));
                        builder.b(dashboardActivity.getString(R.string.cancel), null);
                        builder.d();
                    } else {
                        String string = dashboardActivity.getString(R.string.notification_permission);
                        a6.e_2.A(string, "getString(R.string.notification_permission)");
                        String string2 = dashboardActivity.getString(R.string.notification_permission_required_allow_from_setting_msg);
                        a6.e_2.A(string2, "getString(R.string.notif…d_allow_from_setting_msg)");
                        androidx.appcompat.app.h_2.a_2 builder = new androidx.appcompat.app.h_2.a_2(dashboardActivity, R.style.AlertDialogTheme);
                        AlertController.a_2 params = builder.a;
                        params.e = string;
                        params.g = string2;
                        builder.c(dashboardActivity.getString(R.string.ok), new i8.b_2(dashboardActivity));
                        builder.b(dashboardActivity.getString(R.string.cancel), null);
                        builder.d();
                    }
                }
                break;
            default:
                LeaveRequestsActivity leaveRequestsActivity = (LeaveRequestsActivity) this.m;
                ActivityResult activityResult = (ActivityResult) obj;
                LeaveRequestsActivity.Companion companion = LeaveRequestsActivity.Companion;
                a6.e_2.B(leaveRequestsActivity, "this$0");
                // Calls onRefresh only when the launched activity finished with result code -1,
                // which is Activity.RESULT_OK.
                if (activityResult.l == -1) {
                    leaveRequestsActivity.onRefresh();
                }
                break;
        }
    }
}
