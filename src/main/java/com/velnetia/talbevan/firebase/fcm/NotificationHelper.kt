/*
 * Turns incoming push messages and app notification records into system notifications, through one
 * instance obtained from getInstance. handleMessage sorts a RemoteMessage: titles containing
 * "Canteen Request" go to showCanteenRequestNotification, and the rest are built inline the same
 * way showLinkNotification builds them from an AppNotification. Every path shows nothing unless
 * the stored "token" preference is non-empty. The canteen path also skips the notification when
 * CanteenRequestActivity is the current activity, posting an EventBus update instead. A single
 * AtomicInteger supplies both PendingIntent request codes and notification ids, and channels are
 * registered on Android O and newer just before each notify.
 */
package com.velnetia.talbevan.firebase.fcm

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import com.velnetia.talbevan.R
import com.velnetia.talbevan.base.CAttendanceAdminApplication
import com.velnetia.talbevan.events.MessageEvent
import com.velnetia.talbevan.model.canteen.CanteenRequestStatus
import com.velnetia.talbevan.model.notification.AppNotification
import com.velnetia.talbevan.reciever.CanteenRequestNotificationReceiver
import com.velnetia.talbevan.view.canteen.CanteenRequestActivity
import com.velnetia.talbevan.view.splash.activity.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import logging.LogFileUtils
import preferences.PreferenceStore
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

/**
 * Keeps the constructor context and also wraps it, so getString, getSystemService and `this` used
 * as a Context all resolve through it; the canteen builder passes the stored context directly.
 */
class NotificationHelper(private var context: Context) : ContextWrapper(context) {

    /**
     * Prefix for every log line written by this class.
     */
    private val logTag = NotificationHelper::class.simpleName

    // Cached notification manager
    private var notificationManager: NotificationManager? = null
    /**
     * Built on first access. Channels don't exist below Android O, so it is null there and is only
     * dereferenced inside O checks; IMPORTANCE_HIGH lets notifications on it show as heads-up.
     */
    private val defaultChannel: NotificationChannel? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(
                getString(R.string.default_notification_channel_id),
                getString(R.string.default_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
        } else null
    }

    /**
     * Separate channel for canteen requests, so its settings can be changed apart from general
     * notifications; same null-below-O rule as defaultChannel.
     */
    private val canteenRequestChannel: NotificationChannel? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(
                getString(R.string.canteen_request_notification_channel_id),
                getString(R.string.canteen_request_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
        } else null
    }
    /**
     * Shared source for notification ids and activity PendingIntent request codes. incrementAndGet
     * is used throughout, so the first value handed out is 2, and values stay unique within this
     * instance even across threads.
     */
    private val notificationIdCounter = AtomicInteger(1)


    /**
     * Group reusing the default channel's id and name; built lazily and null below O like the
     * channels.
     */
    private val defaultChannelGroup: NotificationChannelGroup? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelGroup(
                getString(R.string.default_notification_channel_id),
                getString(R.string.default_notification_channel_name)
            )
        } else null
    }

    // Notification manager for notifying app notifications
    fun getNotificationManager(): NotificationManager {
        // Fetched once and cached. Nothing resets the field to null, so the non-null assertion
        // that follows cannot fail after this assignment.
        if (notificationManager == null) notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        return notificationManager!!
    }

    companion object {
        /**
         * The instance holds whatever Context the first getInstance call passed, for as long as
         * the class stays loaded; the annotation silences lint's warning about a Context in a
         * static field.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: NotificationHelper? = null
        /**
         * Synchronized so two threads can't each build an instance; once one exists, the context
         * passed by later calls is ignored.
         */
        @Synchronized
        fun getInstance(context: Context): NotificationHelper {
            return instance ?: NotificationHelper(context).also {
                instance = it
            }
        }
    }

    /**
     * Only messages with a notification payload are handled; data-only messages fall through and
     * show nothing.
     */
    fun handleMessage(message: RemoteMessage) {
        if (message.notification != null) {
            // Any title containing "Canteen Request" takes the canteen path, with approve and
            // reject actions on the request the message's canteenReqId names (0 when absent).
            if (message.notification?.title?.contains("Canteen Request") == true) {
                showCanteenRequestNotification(
                    notification = AppNotification(
                        title = message.notification?.title,
                        body = message.notification?.body,
                        canteenReqId = message.data["canteenReqId"]?.toIntOrNull() ?: 0,
                    )
                )
            } else {
                // From here the general path mirrors showLinkNotification, except that link and
                // imageUrl come from the message as Uri values rather than strings; a change to
                // one path has to be made in the other to keep them alike.
                val title = message.notification?.title ?: ""
                val body = message.notification?.body ?: ""
                val link = message.notification?.link
                val imageUrl = message.notification?.imageUrl
                LogFileUtils.logError("$logTag showNotificationForLink $title $body $link $imageUrl")
                //check for user token before showing notifications
                if (PreferenceStore.instance == null) {
                    // Double-checked creation: the lock on the PreferenceStore class means
                    // concurrent callers create at most one store here, and the inner check stops
                    // a second thread from replacing the store the first one just set.
                    synchronized(PreferenceStore::class.java) {
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = PreferenceStore(applicationContext)
                        }
                    }
                }
                // The elvis fallback builds a throwaway store only if instance is null again at
                // this point. An empty token means no logged-in user, and then nothing is shown.
                val tokenLength =
                    (PreferenceStore.instance ?: PreferenceStore(applicationContext)).get("token").length
                if (tokenLength > 0) {
                    // Intent to open the link if present
                    val intent = if (link != null && link.toString().isNotEmpty()) {
                        Intent(Intent.ACTION_VIEW).apply {
                            data = link
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                    } else {
                        Intent(this, SplashActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                    }

                    // The request code comes from the shared counter, so each notification gets
                    // its own PendingIntent rather than matching an earlier one. FLAG_ONE_SHOT
                    // makes it usable once, and from API 30 it is also immutable. Example: on the
                    // first message the request code is 2 and the notification id taken later is
                    // 3.
                    val pendingIntent = PendingIntent.getActivity(
                        this,
                        notificationIdCounter.incrementAndGet(), // Unique request code
                        intent,
                        when {
                            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S -> PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R -> PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                            else -> PendingIntent.FLAG_ONE_SHOT
                        }
                    )

                    // Must match defaultChannel's id; that channel is created below before notify.
                    val channelId = getString(R.string.default_notification_channel_id)
                    val notificationSoundUri =
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

                    // BigTextStyle lets a long body expand; notifyWithBigPicture may swap it for a
                    // picture style. PRIORITY_HIGH and the sound take effect before Android O;
                    // from O, the channel's importance decides.
                    val notificationBuilder =
                        NotificationCompat.Builder(this, channelId).apply {
                            setContentTitle(title)
                            setContentText(body)
                            setStyle(
                                NotificationCompat.BigTextStyle()
                                    .bigText(body)
                            )
                            setAutoCancel(true)
                            setSound(notificationSoundUri)
                            setContentIntent(pendingIntent)
                            setVisibility(Notification.VISIBILITY_PUBLIC)
                            setContentInfo(getString(R.string.app_name))
                            priority = Notification.PRIORITY_HIGH
                            setCategory(Notification.CATEGORY_SOCIAL)
                            setShowWhen(true)
                            setLargeIcon(
                                BitmapFactory.decodeResource(
                                    applicationContext.resources,
                                    R.drawable.ic_app_launcher
                                )
                            )
                            setSmallIcon(R.drawable.ic_notification)
                            color = ContextCompat.getColor(applicationContext, R.color.dark_sky_blue)
                        }
                    val notificationManager =
                        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    // Creating a channel whose id already exists does not reset the user's
                    // settings for it, so this runs on every message and only registers the
                    // channel the first time.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationManager.createNotificationChannel(defaultChannel!!)
                    }
                    // With an image, the title also serves as the notification tag, and the tag
                    // and id together key the notification.
                    if (imageUrl != null && imageUrl.toString().isNotEmpty()) {
                        notifyWithBigPicture(
                            title,
                            notificationBuilder,
                            nextNotificationId(),
                            imageUrl.toString()
                        )
                    } else nextNotificationId().let {
                        notificationManager.notify(
                            it, notificationBuilder.build()
                        )
                    }
                }
            }
        }
    }

    /**
     * Downloads the image and posts the notification. runBlocking blocks the calling thread until
     * the download ends, while the network read itself runs on Dispatchers.IO.
     */
    private fun notifyWithBigPicture(
        notificationTag: String?,
        notificationBuilder: NotificationCompat.Builder,
        notificationId: Int,
        imageUrl: String
    ) = runBlocking {
        if (!TextUtils.isEmpty(imageUrl)) {
            // The URL constructor throws MalformedURLException for text without a known protocol,
            // and since that happens outside the try below, it propagates out of this method.
            val url = URL(imageUrl)
            val bigPicture =
                withContext(Dispatchers.IO) {
                    // An IOException yields null, and decodeStream can also return null for data
                    // it can't decode; either way the builder keeps its BigTextStyle and the
                    // notification still posts.
                    try {
                        BitmapFactory.decodeStream(url.openStream())
                    } catch (e: IOException) {
                        null
                    }
                }
            bigPicture?.let {
                notificationBuilder.setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bigPicture)
                )
            }
        }
        // A non-empty tag posts with notify(tag, id), and a null or empty one with notify(id). An
        // id of 0 or less is replaced with a fresh one.
        if (!TextUtils.isEmpty(notificationTag)) {
            getNotificationManager().notify(
                notificationTag!!, if (notificationId <= 0) {
                    nextNotificationId()
                } else notificationId, notificationBuilder.build()
            )
        } else getNotificationManager().notify(
            if (notificationId <= 0) {
                nextNotificationId()
            } else notificationId, notificationBuilder.build()
        )
    }


    /**
     * Same flow as the general branch of handleMessage, fed from an AppNotification. Null fields
     * become empty strings, so the emptiness checks below choose between link and splash, and
     * between picture and plain text.
     */
    fun showLinkNotification(notification: AppNotification) {
        val title = notification.title ?: ""
        val body = notification.body ?: ""
        val link = notification.link ?: ""
        val imageUrl = notification.imageUrl ?: ""
        LogFileUtils.logError("$logTag showNotificationForLink $title $body $link $imageUrl")
        //check for user token before showing notifications
        if (PreferenceStore.instance == null) {
            synchronized(PreferenceStore::class.java) {
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(applicationContext)
                }
            }
        }
        val tokenLength =
            (PreferenceStore.instance ?: PreferenceStore(applicationContext)).get("token").length
        if (tokenLength > 0) {
            // Intent to open the link if present
            val intent = if (link.isNotEmpty()) {
                Intent(Intent.ACTION_VIEW).apply {
                    // Uri.parse does not validate the text, so a link without a scheme still
                    // builds an intent, though no activity may be able to handle it.
                    data = Uri.parse(link)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            } else {
                Intent(this, SplashActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }

            // Same request-code and flag scheme as in handleMessage: a fresh counter value,
            // one-shot, and immutable from API 30.
            val pendingIntent = PendingIntent.getActivity(
                this,
                notificationIdCounter.incrementAndGet(), // Unique request code
                intent,
                when {
                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S -> PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R -> PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                    else -> PendingIntent.FLAG_ONE_SHOT
                }
            )

            val channelId = getString(R.string.default_notification_channel_id)
            val notificationSoundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationBuilder =
                NotificationCompat.Builder(this, channelId).apply {
                    setContentTitle(title)
                    setContentText(body)
                    setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(body)
                    )
                    setAutoCancel(true)
                    setSound(notificationSoundUri)
                    setContentIntent(pendingIntent)
                    setVisibility(Notification.VISIBILITY_PUBLIC)
                    setContentInfo(getString(R.string.app_name))
                    priority = Notification.PRIORITY_HIGH
                    setCategory(Notification.CATEGORY_SOCIAL)
                    setShowWhen(true)
                    setLargeIcon(
                        BitmapFactory.decodeResource(
                            applicationContext.resources,
                            R.drawable.ic_app_launcher
                        )
                    )
                    setSmallIcon(R.drawable.ic_notification)
                    color = ContextCompat.getColor(applicationContext, R.color.dark_sky_blue)
                }
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(defaultChannel!!)
            }
            // The title is passed as the tag here as well, so picture notifications post with
            // notify(tag, id) and plain ones with notify(id).
            if (imageUrl.isNotEmpty()) {
                notifyWithBigPicture(
                    title,
                    notificationBuilder,
                    nextNotificationId(),
                    imageUrl
                )
            } else nextNotificationId().let {
                notificationManager.notify(
                    it, notificationBuilder.build()
                )
            }
        }
    }

    fun showCanteenRequestNotification(
        notification: AppNotification
    ) {
        // When the canteen screen is in front, it receives an EventBus update in place of a
        // notification, and the token check below never runs.
        val appInstance = CAttendanceAdminApplication.instance2
        val isCanteenRequest: Boolean = appInstance.currentActivity is CanteenRequestActivity
        if (isCanteenRequest) {
            EventBus.getDefault()
                .post(MessageEvent.CanteenRequestUpdate.EVENT_UPDATE_CANTEEN_REQUEST)
        } else {
            val title = notification.title ?: ""
            val body = notification.body ?: ""
            val canteenReqId = notification.canteenReqId
            LogFileUtils.logError("$logTag showAppNotificationForCanteenRequest $title $body")
            if (PreferenceStore.instance == null) {
                synchronized(PreferenceStore::class.java) {
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = PreferenceStore(applicationContext)
                    }
                }
            }
            val tokenLength =
                (PreferenceStore.instance ?: PreferenceStore(applicationContext)).get("token").length
            // A missing token is logged before returning here, while the general paths return
            // without logging.
            if (tokenLength == 0) {
                LogFileUtils.logError("$logTag User is not Logged in")
                return
            }
            // TaskStackBuilder sets up the back stack for a tap; addNextIntent adds no parent
            // activities, so the stack holds only CanteenRequestActivity.
            val intent = Intent(this, CanteenRequestActivity::class.java)
            // Set up the TaskStackBuilder
            val stackBuilder = TaskStackBuilder.create(this)
            stackBuilder.addNextIntent(intent)

            val flags = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else -> PendingIntent.FLAG_UPDATE_CURRENT
            }

            // Request code 0 with FLAG_UPDATE_CURRENT means every canteen notification shares one
            // content PendingIntent. The intent carries no extras, so updating it changes nothing
            // a tap depends on.
            val pendingIntent: PendingIntent? =
                stackBuilder.getPendingIntent(0, flags)
            // Taken before the action intents are built, so both carry the id of the notification
            // they belong to.
            val notificationId = nextNotificationId()
            // Explicit intents to the receiver. The action extra carries the APPROVED or REJECTED
            // status value, and both carry the request id, which is 0 when the message had none.
            val approveIntent = Intent(applicationContext, CanteenRequestNotificationReceiver::class.java).apply {
                putExtra("bundle_notification_id", notificationId)
                putExtra("bundle_canteen_request_id", canteenReqId)
                putExtra(
                    "bundle_canteen_request_action",
                    CanteenRequestStatus.APPROVED.status
                )
            }
            val rejectIntent = Intent(applicationContext, CanteenRequestNotificationReceiver::class.java).apply {
                putExtra("bundle_notification_id", notificationId)
                putExtra("bundle_canteen_request_id", canteenReqId)
                putExtra(
                    "bundle_canteen_request_action",
                    CanteenRequestStatus.REJECTED.status
                )
            }
            // Each notification's approve and reject PendingIntents take request codes of their own
            // (from its notification id), so a newer notification can't overwrite the extras behind
            // an older one's buttons. The two codes must differ because the approve and reject
            // intents differ only in extras, and extras are not used when matching PendingIntents.
            val approvePendingIntent = PendingIntent.getBroadcast(
                applicationContext,
                notificationId * 2,
                approveIntent,
                when {
                    // Example: notification id 5 gives request codes 10 for approve and 11 for
                    // reject, and id 6 gives 12 and 13, so no two notifications share a code. From
                    // API 31 a mutability flag is required, and these are marked mutable.
                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S -> PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    else -> PendingIntent.FLAG_UPDATE_CURRENT
                }
            )

            val rejectPendingIntent = PendingIntent.getBroadcast(
                applicationContext,
                notificationId * 2 + 1,
                rejectIntent,
                when {
                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S -> PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    else -> PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
            // Must match canteenRequestChannel's id; that channel is created below before notify.
            val channelId = getString(R.string.canteen_request_notification_channel_id)
            val notificationSoundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val largeIcon: Bitmap = BitmapFactory.decodeResource(
                applicationContext.resources,
                R.drawable.ic_app_launcher
            )

            // Built on the stored context rather than on this wrapper; both resolve the same
            // resources.
            val notificationBuilder =
                NotificationCompat.Builder(context, channelId).apply {
                    setContentTitle(title)
                    setContentText(body)
                    setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(body)
                    )
                    setAutoCancel(true)
                    setSound(notificationSoundUri)
                    setContentIntent(pendingIntent)
                    setVisibility(Notification.VISIBILITY_PUBLIC)
                    setContentInfo(getString(R.string.app_name))
                    priority = Notification.PRIORITY_HIGH
                    setCategory(Notification.CATEGORY_MESSAGE)
                    setShowWhen(true)
                    // Each action adds a button under the notification that fires its broadcast to
                    // the receiver without opening an activity.
                    addAction(
                        R.drawable.ic_check_mark, "Approve",
                        approvePendingIntent
                    )
                    addAction(
                        R.drawable.ic_close_blue, "Reject",
                        rejectPendingIntent
                    )
                    setSmallIcon(R.drawable.ic_notification)
                    setLargeIcon(largeIcon)
                    color = ContextCompat.getColor(applicationContext, R.color.dark_sky_blue)
                }    // Create a NotificationManager instance if not already initialized
            // Uses the cached manager, while the general paths fetch it from getSystemService each
            // time.
            val notificationManager = getNotificationManager()
            // Create a notification channel if the Android version is Oreo or higher
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(canteenRequestChannel!!)
            }
            // Notify the user with the constructed notification
            notificationManager.notify(notificationId, notificationBuilder.build())
        }
    }

    /**
     * Shares the counter with the activity request codes, so ids skip the values used for those;
     * it never returns 1, and each call returns a larger value than the last until the int
     * overflows.
     */
    fun nextNotificationId(): Int {
        return notificationIdCounter.incrementAndGet()
    }
}
