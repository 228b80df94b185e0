// Stand-in for an R8-merged static holder under its minified name: B/A/n/n0 are Kotlin's
// Intrinsics (checkNotNullParameter, checkNotNullExpressionValue, areEqual,
// throwUninitializedPropertyAccessException), E is Dagger Hilt's Preconditions.checkState and
// L is CameraX's CameraXExecutors.directExecutor.
package a6;

import java.util.concurrent.Executor;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import dagger.hilt.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class e_2 {
    private e_2() {
    }

    public static void B(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void A(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean n(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void n0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void E(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    public static Executor L() {
        return CameraXExecutors.directExecutor();
    }
}
