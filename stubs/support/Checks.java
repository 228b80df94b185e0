// Stand-in for an R8-merged static holder under a readable name: Kotlin's Intrinsics
// (checkNotNullParameter, checkNotNullExpressionValue, areEqual,
// throwUninitializedPropertyAccessException), Dagger Hilt's Preconditions.checkState and CameraX's
// CameraXExecutors.directExecutor.
package support;

import java.util.concurrent.Executor;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import dagger.hilt.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    public static Executor directExecutor() {
        return CameraXExecutors.directExecutor();
    }
}
