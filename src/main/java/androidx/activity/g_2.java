/*
 * Runs one deferred action on the object passed in, choosing the action by the integer kind fixed
 * at construction, so one class serves many callers that each post it with their own kind. The
 * target is held as Object and cast inside run(), so the kind and the target's type must match or
 * run() throws ClassCastException. Kinds with no case of their own, such as 9 or anything above
 * 12, go to the default branch, which expects a DeviceListActivity.
 */
package androidx.activity;

import android.content.SharedPreferences;
import android.os.RemoteException;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.s0_2;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.o1_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.s_2;
import androidx.room.IMultiInstanceInvalidationService;
import androidx.room.MultiInstanceInvalidationClient;

import com.velnetia.talbevan.camerax.fragments.CameraFragment;
import com.velnetia.talbevan.view.device.DeviceListActivity;

import app.databinding.DeviceListBinding;
import preferences.StringSetPreference;
import support.Checks;
import ui.ToggleTarget;

import java.util.Iterator;

/** Runnable that runs one of several posted actions, chosen by {@link #l}. */
public final class g_2 implements Runnable {
    public final int l;
    public final Object m;

    /**
     * The constructor takes the target first and the kind second, the reverse of the field order.
     */
    public g_2(Object target, int kind) {
        this.l = kind;
        this.m = target;
    }

    @Override
    public final void run() {
        switch (l) {
            case 0:
                h_2.a((h_2) m); return;
            case 1:
                ((Toolbar) m).q(); return;
            case 2:
                ((s0_2) m).a(); return;
            case 3:
                ((o1_2) m).c(); return;
            case 4:
                ((SurfaceRequest) m).d.cancel(true); return;
            case 5:
                // Two checks run in one pass: when counter m is zero, n is set and ON_PAUSE is
                // sent; then, when counter l is also zero and n is set, ON_STOP is sent and o is
                // set. With m = 0 and l = 0 the owner receives ON_PAUSE followed by ON_STOP in one
                // call.
                s_2 it = (s_2) m;
                s_2.b_2 companion = s_2.t;
                Checks.checkParameterNotNull(it, "this$0");
                if (it.m == 0) {
                    it.n = true;
                    it.q.f(Lifecycle.Event.ON_PAUSE);
                }
                if (it.l == 0 && it.n) {
                    it.q.f(Lifecycle.Event.ON_STOP);
                    it.o = true;
                }
                return;
            case 6:
                MultiInstanceInvalidationClient client = (MultiInstanceInvalidationClient) m;
                Checks.checkParameterNotNull(client, "this$0");
                try {
                    // Registration happens only once the service reference f is set. If
                    // registerCallback throws RemoteException, d keeps its old value and the
                    // tracker is not given the observer.
                    final IMultiInstanceInvalidationService iMultiInstanceInvalidationService = client.f;
                    if (iMultiInstanceInvalidationService != null) {
                        client.d = iMultiInstanceInvalidationService.registerCallback(client.g, client.a);
                        androidx.room.g_2 tracker = client.b;
                        androidx.room.g_2.c observer = client.e;
                        // A null observer throws through throwUninitialized before the tracker is
                        // touched.
                        if (observer == null) {
                            Checks.throwUninitialized("observer");
                            throw null;
                        }
                        tracker.a(observer);
                    }
                } catch (RemoteException ignored) {}
                return;
            case 7:
                androidx.room.n_2 source = (androidx.room.n_2) m;
                Checks.checkParameterNotNull(source, "this$0");
                source.o.a();
                return;
            case 8:
                androidx.work.impl.background.systemalarm.c.b((androidx.work.impl.background.systemalarm.c) m); return;
            case 10:
                ((ToggleTarget) m).setActive(true); return;
            case 11:
                StringSetPreference stringSetPreference = (StringSetPreference) m;
                // Holding the items lock keeps the set from changing while it is joined. Each item
                // is followed by the separator, the last one included, so items a and b with
                // separator ',' are stored as 'a,b,'. commit() writes synchronously.
                synchronized (stringSetPreference.items) {
                    final SharedPreferences.Editor editor = stringSetPreference.sharedPreferences.edit();
                    String str = stringSetPreference.key;
                    StringBuilder sb2 = new StringBuilder();
                    String next;
                    for (Iterator<String> it4 = stringSetPreference.items.iterator(); it4.hasNext(); sb2.append(stringSetPreference.separator)) {
                        next = it4.next();
                        sb2.append(next);
                    }
                    editor.putString(str, sb2.toString()).commit();
                }
                return;
            case 12:
                CameraFragment.runPostedTask((CameraFragment) m); return;
            default:
                DeviceListActivity activity = (DeviceListActivity) m;
                int unusedInit = DeviceListActivity.CLASS_INIT;
                Checks.checkParameterNotNull(activity, "this$0");
                DeviceListBinding mBinding = activity.mBinding;
                // Stops the swipe-refresh spinner; a null binding throws instead of being skipped.
                if (mBinding != null) {
                    mBinding.swipeRefresh.setRefreshing(false);
                    return;
                }
                Checks.throwUninitialized("mBinding");
                throw null;
        }
    }
}
