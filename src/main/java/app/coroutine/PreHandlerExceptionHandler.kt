/*
 * Coroutine exception handler that, only on Android 8.0 and 8.1, finds Thread's static
 * getUncaughtExceptionPreHandler by reflection and passes each exception to the handler that
 * method returns. The lookup runs once: the field holds this instance as a "not yet looked up"
 * marker, so a failed lookup is stored as null and never retried. On other API levels every
 * exception is left unhandled here.
 */
package app.coroutine

import android.annotation.SuppressLint
import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlinx.coroutines.CoroutineExceptionHandler

@SuppressLint("NewApi")
class PreHandlerExceptionHandler : CoroutineExceptionHandler, kotlin.coroutines.AbstractCoroutineContextElement(CoroutineExceptionHandler) {
  // Holds `this` until the reflective lookup has run, then the found method or null
  @Volatile
  private var _preHandler: Any? = this

  // On API 26-27, forwards the exception to the platform's uncaught exception pre-handler
  override fun handleException(context: kotlin.coroutines.CoroutineContext, exception: Throwable) {
    if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) {
      val preHandler: Any? = _preHandler
      val method =  if (preHandler != this) preHandler as Method? else {
        try {
          val method: Method = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
          // A non-public or non-static method counts as not found, which lets invoke(null) below
          // run without a receiver.
          if (Modifier.isPublic(method.modifiers) && Modifier.isStatic(method.modifiers)) {
            method
          } else {
            null
          }
        } catch (ignored: Throwable) {
          null
        }.also { _preHandler = it }
      }
      val result = method?.invoke(null)
      (result as? Thread.UncaughtExceptionHandler)?.uncaughtException(
        Thread.currentThread(), exception
      )
    }
  }
}
