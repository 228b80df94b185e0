/*
 * Launches another activity for a result and routes the outcome to an overridable hook. It also
 * has helpers for loading a circular image and showing a toast. returnResult records a code before
 * launching, and the launcher callback hands that code back to onResultReceived as requestCode.
 */
package app.photo

import android.content.Intent
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.velnetia.talbevan.R
import com.velnetia.talbevan.utils.widget.CircleImageView
import com.squareup.picasso.Picasso

open class PhotoActivity : AppCompatActivity() {
    var resultCode: Int = -1

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Registered while the activity is being constructed, so it exists before the activity starts,
     * as the result API requires.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result -> onResultReceived(result.data, resultCode, result.resultCode) }

    fun loadImage(view: CircleImageView?, imageUrl: String) {
        val builder = Picasso.get().load(imageUrl)
        builder.placeholder(R.drawable.ic_default_icon)
        builder.error(R.drawable.ic_default_icon)
        builder.into(view, null)
    }

    fun showToast(message: String?) {
        if (!message.isNullOrEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun returnResult(resultCode: Int, data: Intent?) {
        this.resultCode = resultCode
        resultLauncher.launch(data)
    }

    open fun onResultReceived(data: Intent?, requestCode: Int, resultCode: Int) {
        // no impl
    }
}
