/*
 * Turns an incoming push message into a system notification, optionally with a downloaded big
 * picture. The caller first runs loadMessageImage, which logs the notification fields and, when an
 * image URL is present, fetches a bitmap sized to about half the screen. The caller then passes
 * that result, possibly null, to showNotification. showNotification builds the notification,
 * creates a channel on API 26+, and wraps the message's data payload in a broadcast to
 * NotificationClickReceiver. The intent field is written in showNotification just before the
 * PendingIntent is created from it.
 */
package sms.app.messages.app.message.box.message.me.notification2

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log

import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import sms.app.messages.app.message.box.message.firebase_module.receiver.NotificationClickReceiver
import androidx.core.app.NotificationCompat.BigPictureStyle
import sms.app.messages.app.message.box.message.me.compat.NotificationBuilder
import sms.app.messages.app.message.box.message.me.runnables.NotificationChannelHelper

class RemoteNotificationHelper(private val mContext: Context, private val remoteMessage: RemoteMessage) {

    /**
     * Never throws: any failure while reading the message or downloading is logged and yields
     * null, which showNotification treats as a text-only notification.
     */
    public fun loadMessageImage(): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val title = remoteMessage.notification?.title
            val body = remoteMessage.notification?.body
            val imageUrl = remoteMessage.notification?.imageUrl
            Log.w(
                "FIREBASE_NOTIFICATION",
                "FNS Message Notification Title: $title"
            )
            Log.w(
                "FIREBASE_NOTIFICATION",
                "FNS Message Notification Body: $body"
            )
            Log.w(
                "FIREBASE_NOTIFICATION",
                "FNS Message Notification imageUrl: $imageUrl"
            )

            if (imageUrl != null)
                bitmap = downloadBitmap(imageUrl.toString())


        } catch (e: Exception) {
            Log.e("FIREBASE_NOTIFICATION", "doInBackground: " + e.message)
            e.printStackTrace()
        }
        return bitmap
    }

    public fun showNotification(bitmap: Bitmap?) {
        val mBuilder = NotificationBuilder(mContext, "1")
        // The !! means this must only be called for messages that carry a notification payload.
        mBuilder.setContentTitle(remoteMessage.notification!!.title)
        mBuilder.setContentText(remoteMessage.notification!!.body)
        mBuilder.setLargeIcon(
            BitmapFactory.decodeResource(
                mContext.resources,
                AppConfig.notificationIcon()
            )
        )
        val ticker: String = AppConfig.tickerText()
        mBuilder.notification.tickerText = NotificationBuilder.limitCharSequenceLength(ticker)
        mBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
        mBuilder.channelId = "1"
        mBuilder.priority = 0
        // With a bitmap, the expanded view shows it both as the big picture and as the large icon.
        // Collapsed, the app icon stays as the large icon.
        if (bitmap != null) {
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.resources, AppConfig.notificationIcon()))
            val style = BigPictureStyle()
            style.bigPicture(bitmap)
            style.bigLargeIcon(bitmap)
            mBuilder.setStyle(style)
        } else {
            mBuilder.setLargeIcon(
                BitmapFactory.decodeResource(
                    mContext.resources,
                    AppConfig.notificationIcon()
                )
            )
        }
        var mNotifyMgr: NotificationManager? = null
        // Below API 26 the manager is fetched directly. From 26 on, a channel is created first,
        // and this is repeated on every call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) mNotifyMgr = mContext.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager else {
            val mChannel = NotificationChannelHelper.createChannel()
            mNotifyMgr = mContext.getSystemService(NotificationManager::class.java)
            mNotifyMgr?.createNotificationChannel(mChannel)
        }
        mBuilder.notification.icon = AppConfig.notificationIcon()

        try {
            val params = remoteMessage.data
            Log.w("FIREBASE_NOTIFICATION", "doInBackground: params " + params)
            // Missing keys become empty strings, so the receiver always gets both extras.
            val param1 = params.get(AppConfig.firstParamKey()) ?: ""
            val param2 = params.get(AppConfig.secondParamKey()) ?: ""
            intent = Intent(mContext, NotificationClickReceiver::class.java)
            intent.putExtra(AppConfig.firstParamKey(), param1)
            intent.putExtra(AppConfig.secondParamKey(), param2)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        } catch (e: Exception) {
            Log.e("FIREBASE_NOTIFICATION", "doInBackground: Exception " + e.message)
            e.printStackTrace()
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification reuses one
        // PendingIntent, whose extras are replaced by the latest message's. FLAG_MUTABLE is added
        // on API 31+, where a mutability flag must be given.
        val pendingIntent = PendingIntent.getBroadcast(
            mContext,
            0,
            intent,
            when {
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S -> {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                }
                else -> {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            }
        )

        mBuilder.setContentIntent(pendingIntent)


        // -1 sets every default bit, so sound, vibration and lights follow the system defaults.
        mBuilder.notification.defaults = -1
        mBuilder.notification.flags = mBuilder.notification.flags or Notification.FLAG_SHOW_LIGHTS

        // A fixed id of 4 means each new push replaces the previously shown one rather than
        // stacking.
        mNotifyMgr?.notify(4, mBuilder.build())
    }

    /**
     * Assigned inside showNotification's try block and read right after it by
     * PendingIntent.getBroadcast.
     */
    private lateinit var intent: Intent


    /**
     * Downloads the image twice. The first pass decodes only the bounds to pick a sample size. A
     * second connection then decodes the scaled bitmap, because the first stream has already been
     * consumed. Returns null for the literal string "null" and on any exception.
     */
    fun downloadBitmap(url: String?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            if (url != "null") {
                val urlConnection: HttpURLConnection =
                    FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
                urlConnection.doInput = true
                urlConnection.connect()
                val input: InputStream = urlConnection.inputStream
                val options: BitmapFactory.Options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(input, null, options)
                urlConnection.disconnect()
                val displaymetrics: DisplayMetrics = mContext.resources.displayMetrics
                val screenWidth: Int = displaymetrics.widthPixels
                val screenHeight: Int = displaymetrics.heightPixels
                // The target box is half the screen in each dimension, e.g. 540x1200 on a
                // 1080x2400 display.
                val size = Point(
                    (0.5f * screenWidth).toInt(),
                    (0.5f * screenHeight).toInt()
                )
                val width = size.x
                val height = size.y
                val imageHeight: Int = options.outHeight
                val imageWidth: Int = options.outWidth
                var scale = 1
                // Double the sample size while half the image still covers half the screen
                if (imageHeight > height || imageWidth > width) {
                    val heightRatio = imageHeight / 2
                    val widthRatio = imageWidth / 2
                    // Example: a 4000x3000 image against a 540x1200 box halves to 2000 wide and
                    // 1500 high. At scale 1, 1500 >= 1200 and 2000 >= 540, so scale becomes 2.
                    // Then 750 < 1200 ends the loop, giving inSampleSize 2 and a bitmap of about
                    // 2000x1500.
                    while (heightRatio / scale >= height && widthRatio / scale >= width) {
                        scale *= 2
                    }
                }
                options.inSampleSize = scale
                options.inJustDecodeBounds = false
                val url2: URL = URL(url)
                val urlConnection2: HttpURLConnection =
                    FirebasePerfUrlConnection.instrument(url2.openConnection()) as HttpURLConnection
                urlConnection2.doInput = true
                urlConnection2.connect()
                val input2: InputStream = urlConnection2.inputStream
                // The finally block closes the second stream and connection even when decoding
                // fails or returns null.
                try {
                    return BitmapFactory.decodeStream(input2, null, options).also {
                        bitmap = it
                    }
                } finally {
                    input2.close()
                    urlConnection2.disconnect()
                }
            }
            return null
        } catch (e: Exception) {
            Log.e("FIREBASE_NOTIFICATION", "getBitmapFromURL: Execption " + e.message)
            e.printStackTrace()
            return null
        }
    }
}
