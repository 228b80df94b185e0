/*
 * Hosts the camera capture layout and records which action launched it. It also relays volume-down
 * presses as a local broadcast, so listeners inside the app can react to the hardware key.
 */
package com.velnetia.talbevan.camerax

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velnetia.talbevan.R

class CameraActivity : AppCompatActivity() {

    /**
     * Defaults to "add_user" and is replaced by the launching intent's "action_type" extra when
     * there is one, with the same fallback when the extras lack that key.
     */
    var actionType: String = "add_user"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camerax_capture)

        val bundle = intent.extras
        if (bundle != null) {
            actionType = bundle.getString("action_type") ?: "add_user"
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Forward the volume-down key press to local listeners
            val localBroadcast = Intent("key_event_action")
            localBroadcast.putExtra("key_event_extra", keyCode)
            LocalBroadcastManager.getInstance(this).sendBroadcast(localBroadcast)
            // Returning true consumes the key, so the system does not also change the volume; any
            // other key falls through to the default handling.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object
}
