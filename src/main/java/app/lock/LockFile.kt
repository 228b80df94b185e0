package app.lock

import android.annotation.SuppressLint
import android.support.v4.media.c
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * A lock on a file that can be shared between processes, guarded as well by one [Lock] per path
 * between the threads of this process.
 */
class LockFile(name: String, dir: File, val multiProcess: Boolean) {
    val lockFile = File(dir, c.e(name, ".lck"))
    /**
     * One lock per absolute path, shared by every instance in this process; the map is guarded by
     * its own monitor.
     */
    @SuppressLint("SyntheticAccessor")
    val threadLock: Lock = lockFile.absolutePath.let { path ->
        synchronized(locks) {
            locks.getOrPut(path) { ReentrantLock() }
        }
    }
    var channel: FileChannel? = null

    fun acquire(useFileLock: Boolean) {
        // Taken before the file lock, since a file lock holds for the whole process and would not
        // keep out other threads here.
        threadLock.lock()
        if (useFileLock) {
            try {
                lockFile.parentFile?.mkdirs()
                channel = (FileOutputStream(lockFile)).channel
                channel!!.lock()
            } catch (e: IOException) {
                // The thread lock stays held even when the file lock fails, so release must still
                // be called.
                channel = null
            }
        }
    }

    fun release() {
        try {
            channel?.close()

        } catch (e: IOException) {
            // NO-OP
        }
        threadLock.unlock()
    }

    companion object {
        val locks = HashMap<String, Lock>()
    }
}
