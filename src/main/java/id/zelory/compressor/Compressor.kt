package id.zelory.compressor

import android.content.Context
import kotlinx.coroutines.Dispatchers as AppDispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.CoroutineContext

object Compressor {

  /**
   * Compress image file using the given configuration and return the result file
   **/
  suspend fun compress(
    context: Context,
    imageFile: File,
    coroutineContext: CoroutineContext = AppDispatchers.IO,
    config: Builder.() -> Unit = {}
  ): File = withContext(coroutineContext) {
    // Runs on the given context, AppDispatchers.IO by default; an omitted config applies no
    // settings.
    CompressCoroutine(context, imageFile, config)
  }
}
