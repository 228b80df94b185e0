/*
 * Shared callback object whose behaviour is picked by the int l given at construction; the twelve
 * static instances use the values 0 to 11. Each interface method switches on only some values: a
 * handles list, database and cursor steps, e parses JSON, and the remaining methods do one fixed
 * thing. A value a method does not name falls into that method's default branch.
 */
package androidx.camera.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import androidx.activity.result.ActivityResult;

import com.google.android.material.textfield.TextInputLayout;
import com.velnetia.talbevan.view.dashboard.activity.DashboardActivity;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class m0_2 implements j.a_2, androidx.camera.core.impl.p_2.a_2, a4.p_2.a_2, TextInputLayout.f_2,
        x7.f_2.a_2, p7.a_2.a_3, a7.a_2.a_3, f5.a_2, androidx.activity.result.a_2 {
    public static final m0_2 m_3 = new m0_2(0);
    public static final m0_2 n = new m0_2(1);
    public static final m0_2 o = new m0_2(2);
    public static final m0_2 p = new m0_2(3);
    public static final m0_2 q = new m0_2(4);
    public static final m0_2 r = new m0_2(5);
    public static final m0_2 s = new m0_2(6);
    public static final m0_2 t = new m0_2(7);
    public static final m0_2 u = new m0_2(8);
    public static final m0_2 v = new m0_2(9);
    public static final m0_2 w = new m0_2(10);
    public static final m0_2 x = new m0_2(11);
    /**
     * Branch selector, set once in the constructor.
     */
    public final int l;

    public m0_2(int i) {
        this.l = i;
    }

    @Override
    public final Object a(Object obj) {
        int type = this.l;
        Long noValue = null;
        // Value 1 and every value above 3 reach the default branch, which reads a single long.
        switch (type) {
            case 0: {
                List list = (List) obj;
                ImageCapture.f_2 unused = ImageCapture.E;
                return null;
            }
            case 2: {
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                q3.b_2 unused = a4.p_2.q;
                // Lists each transport context with at least one row in events, joined on
                // context_id; distinct drops repeats when a context has several events. The cursor
                // goes to a4.p_2.W with m.i0_2.o, and that result is cast to a List.
                Cursor cursorRawQuery = sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                return (List) a4.p_2.W(cursorRawQuery, m.i0_2.o);
            }
            case 3:
                // Returns a Boolean telling whether the cursor moved to another row; no column is
                // read.
                return ((Cursor) obj).moveToNext();
            default: {
                Cursor cursor = (Cursor) obj;
                q3.b_2 unused = a4.p_2.q;
                // Reads column 0 of the next row as a Long, or returns null when no row is left,
                // so an empty result gives null.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : noValue;
            }
        }
    }

    @Override
    public final boolean b(androidx.camera.core.impl.p_2.b_2 state) {
        // True only when both flags c and b of the state are set.
        return state.c && state.b;
    }

    @Override
    public final Object e(JsonReader jsonReader) throws IOException {
        // Value 8 hands the reader to a7.a_2.b; every other value parses one JSON object into a
        // z6.o_2 builder.
        switch (this.l) {
            case 8:
                return a7.a_2.b(jsonReader);
            default: {
                j7.d_2 unused = a7.a_2.a;
                z6.o_2.a_2 builder = new z6.o_2.a_2();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String strNextName = jsonReader.nextName();
                    // Keys may come in any order, and unknown names are passed over with skipValue
                    // so the reader stays aligned on the next name.
                    switch (strNextName) {
                        case "name":
                            String strNextString = jsonReader.nextString();
                            // A null name is rejected here, before it reaches the builder.
                            if (strNextString == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.c_3 = strNextString;
                            break;
                        case "size":
                            builder.b = jsonReader.nextLong();
                            break;
                        case "uuid":
                            // The uuid arrives Base64-encoded; the decoded bytes become a String
                            // using charset z6.b0.a.
                            byte[] bytes = Base64.decode(jsonReader.nextString(), 2);
                            builder.d = new String(bytes, z6.b0.a);
                            break;
                        case "baseAddress":
                            builder.a = jsonReader.nextLong();
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return builder.a();
            }
        }
    }

    @Override
    public final Object g(f5.g_2 task) {
        Object unused = v7.k_2.b;
        // Returns the constant 403 regardless of the task.
        return 403;
    }

    @Override
    public final void d(p7.b_2 state) {
    }

    @Override
    public final String f(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // Gives the target SDK version as text, or an empty string when the context has no
        // ApplicationInfo.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public final void c(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        DashboardActivity.Launcher launcher = DashboardActivity.Launcher;
        // Only checks that the result is non-null; a null result throws NullPointerException.
        Objects.requireNonNull(activityResult);
    }
}
