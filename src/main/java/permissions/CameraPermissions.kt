/*
 * Lists the camera as the only permission checked before the camera screen.
 */
package permissions

import android.Manifest

/**
 * The permissions the in-app camera needs before CameraFragment opens.
 */
object CameraPermissions {
    val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
}
