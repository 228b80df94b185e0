package com.velnetia.talbevan.camerax.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.velnetia.talbevan.R
import permissions.CameraPermissions

/**
 * This [Fragment] requests permissions and, once granted, it will navigate to the next fragment
 */
class PermissionsFragment : Fragment() {

    /**
     * Only navigates once camera access is granted; a denial leaves this fragment showing.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            // Navigation ID must match the one used when permissions were already held.
            findNavController().navigate(R.id.action_permissions_to_camera)
        }
    }

    init {
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()) { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Request camera permissions
        if (hasPermissions(requireContext())) {
            // Navigate to the next fragment
            findNavController().navigate(
                    R.id.action_permissions_to_camera, Bundle(), null)
        } else {
            // Asks only for the camera permission.
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    companion object {

        /** Convenience method used to check if all permissions required by this app are granted */
        fun hasPermissions(application: Context) = CameraPermissions.REQUIRED_PERMISSIONS.all {
            // Every listed permission must be granted; any denial returns false.
            ContextCompat.checkSelfPermission(application, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
