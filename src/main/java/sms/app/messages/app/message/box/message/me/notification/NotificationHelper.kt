/*
 * Builds and posts the app's status-bar notifications: per-thread message notifications with reply
 * and quick actions, conversation bubbles backed by dynamic shortcuts, a send-failure alert, and a
 * backup/restore progress notification. A message notification starts at showMessageNotification,
 * which checks the thread's enable flag and runs BackupRunTask on a background scope.
 * postMessageNotification then reads preferences and the thread's last message, adds actions,
 * wakes the screen if asked, attaches a bubble through setupBubble and posts under the thread id.
 * Channels are keyed by thread id through getChannelId and looked up with findChannel. The default
 * channel is requested at construction; per-thread channels are built in the background by
 * createChannel and registered on the main scope by saveChannel. Every path shares one
 * NotificationManager, the dark avatar palette and the "Me" Person.
 */
package sms.app.messages.app.message.box.message.me.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.ContactsContract

import androidx.core.app.Person
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

import com.selrabex.common.utilities.ads.AdModuleController

import java.util.Random

import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.data_module.receiver.ActionCallReceiver
import sms.app.messages.app.message.box.message.data_module.receiver.BubbleDismissReceiver
import sms.app.messages.app.message.box.message.data_module.receiver.DeleteMessagesReceiver
import sms.app.messages.app.message.box.message.data_module.receiver.MarkReadReceiver
import sms.app.messages.app.message.box.message.data_module.receiver.NotifyFailedReceiver
import sms.app.messages.app.message.box.message.data_module.receiver.RemoteMessagingReceiver
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher
import sms.app.messages.app.message.box.message.me.events.StartEvent
import sms.app.messages.app.message.box.message.me.runnables.NotificationChannelHelper
import sms.app.messages.app.message.box.message.me.conversation.ActiveConversationManager
import sms.app.messages.app.message.box.message.me.conversationcategory.ThreadIdHolder
import org.greenrobot.eventbus.EventBus
import androidx.core.app.NotificationCompat.BubbleMetadata.Builder as BubbleMetadataBuilder
import androidx.core.app.NotificationCompat.Action as NotificationAction
import androidx.core.app.NotificationCompat.Action.Builder as NotificationActionBuilder
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import androidx.core.app.RemoteInput.Builder as RemoteInputBuilder
import sms.app.messages.app.message.box.message.me.permission.PermissionChecker
import sms.app.messages.app.message.box.message.me.phone.PhoneNumberNormalizer
import sms.app.messages.app.message.box.message.me.prefs.AppPreference
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity
import sms.app.messages.app.message.box.message.me.presenter.setting.widget.WidgetProvider
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository
import androidx.core.content.pm.ShortcutInfoCompat.Builder as ShortcutBuilder

/**
 * Implements MessageMarker. appPreference may be null at construction, but every path that reads
 * it dereferences it with !!, so message notifications and getPreferences throw
 * NullPointerException without one.
 */
class NotificationHelper(
    private val context: Context,
    private val smsRepository: ConversationRepository,
    private val appPreference: AppPreference?,
    private val phoneNumberUtils: PhoneNumberNormalizer?,
    private val permissions: PermissionChecker,
    private val activeConversationManager: ActiveConversationManager
) : MessageMarker {

    /**
     * The one NotificationManager used for channels, posting and cancelling;
     * getNotificationManager and the companion accessor both return this same instance.
     */
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Color strings parsed with Color.parseColor; createAvatarBitmap indexes this array with the
     * truncated colorIndex, so that index must lie in 0 until darkColors.size.
     */
    private val darkColors = context.resources.getStringArray(R.array.colors_dark)

    /**
     * Person for the device's user; postMessageNotification starts from user.toBuilder() when the
     * last message was sent by the user.
     */
    private val user = Person.Builder().setName("Me").build()


    init {
        // Requests the default channel as soon as the helper exists; the registration itself runs
        // later on the main scope through saveChannel, and nothing happens below Android O.
        createChannel(NOTIFICATION_ID_DEFAULT)
    }

    // Attaches bubble metadata and the matching conversation shortcut to the notification
    private fun setupBubble(
        conversation: Conversation?,
        colorIndex: Double,
        threadId: Long,
        builder: NotificationBuilder,
        autoExpand: Boolean
    ) {
        // First character of the first recipient's display name, uppercased; it is null with no
        // recipient or an empty name, and then createAvatarBitmap draws the generic user icon.
        val initial = conversation?.recipients?.firstOrNull()?.displayName?.firstOrNull()?.uppercaseChar()
        // A recipient without a contact gives an empty key, for which loadContactPhoto returns
        // null without querying.
        val lookupKey = conversation?.recipients?.firstOrNull()?.contact?.lookupKey ?: ""
        val contactPhoto = loadContactPhoto(lookupKey)
        // A stored contact photo is preferred; otherwise the generated avatar becomes both the
        // shortcut icon and the bubble icon.
        val icon = if (contactPhoto != null) {
            Icon.createWithBitmap(contactPhoto)
        } else {
            Icon.createWithBitmap(createAvatarBitmap(initial, colorIndex))
        }
        val iconCompat = IconCompat.createFromIcon(context, icon)
        val lastMessage = conversation?.lastMessage
        val name = conversation?.recipients?.firstOrNull()?.displayName ?: ""

        // The shortcut id is the thread id as text, for example thread 42 gives "42". The same id
        // is set on the notification at the end, which binds the bubble to this shortcut.
        val shortcutBuilder = ShortcutBuilder(context, threadId.toString())
        shortcutBuilder.setLongLived()
        shortcutBuilder.setIntent(
            Intent(context, MessagesBubbleActivity::class.java).putExtra("threadId", threadId)
                .setAction(Intent.ACTION_VIEW)
        )
        shortcutBuilder.setShortLabel(name)
        shortcutBuilder.setIcon(IconCompat.createFromIcon(context, icon))
        val shortcut = shortcutBuilder.build()

        // Publishes the conversation shortcut that the bubble is bound to. When the per-activity
        // limit is reached, the lowest-ranked dynamic shortcut is removed first.
        ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)

        // Posted on the default EventBus every time a bubble is set up, before the ad check.
        EventBus.getDefault().post(StartEvent())
        // Runs only when the app is not ads-free and the active network reports a validated
        // connection. With no active network, getNetworkCapabilities gives null and the controller
        // call is skipped.
        if (!UiPreferences(context).isAdsFree()) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                AdModuleController.with().setPreventOpenAdForSystemDialogAndShare()
            }
        }

        // Request codes come from the thread id plus a fixed offset per purpose, so one thread's
        // PendingIntents don't overwrite each other. Thread 7 gets 607 for the bubble activity,
        // 507 for the dismiss broadcast, 40007 for reply, and 7 for content and actions.
        val requestCode = threadId.toInt()
        val bubbleIntent = PendingIntent.getActivity(
            context,
            requestCode + 600,
            Intent(context, MessagesBubbleActivity::class.java).putExtra("threadId", threadId)
                .setAction(Intent.ACTION_VIEW),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        // Carries the action BUBBLE_DISMISS and isBubbleDismiss=true to BubbleDismissReceiver; it
        // becomes the bubble's delete intent below.
        val dismissIntent = Intent(context, BubbleDismissReceiver::class.java)
        dismissIntent.action = "BUBBLE_DISMISS"
        dismissIntent.putExtra("isBubbleDismiss", true)
        val dismissPendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode + 500,
            dismissIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val bubbleBuilder = BubbleMetadataBuilder()
        // Height comes in pixels from R.dimen.bubble_height.
        bubbleBuilder.setDesiredHeight(context.resources.getDimensionPixelSize(R.dimen.bubble_height))
        // With autoExpand the bubble always opens expanded. Otherwise it expands only when this
        // thread is the conversation currently open. The cast requires the manager to be an
        // ThreadIdHolder, or it throws ClassCastException.
        if (!autoExpand) {
            val activeThreadId = (activeConversationManager as ThreadIdHolder).getActiveConversation()
            if (activeThreadId != null && activeThreadId == threadId) {
                bubbleBuilder.setAutoExpandBubble(true)
            }
        } else {
            bubbleBuilder.setAutoExpandBubble(true)
        }
        bubbleBuilder.setIcon(iconCompat)
        bubbleBuilder.setIntent(bubbleIntent)
        bubbleBuilder.setDeleteIntent(dismissPendingIntent)
        builder.setBubbleMetadata(bubbleBuilder.build())
        // A second build of the same shortcut builder yields the same thread-id string as the
        // shortcut pushed above.
        builder.setShortcutId(shortcutBuilder.build().id)
    }

    /**
     * Builds the inline reply action aimed at RemoteMessagingReceiver with the threadId extra; the
     * text the user types arrives under RemoteMessagingReceiver.KEY_REPLY.
     */
    private fun createReplyAction(threadId: Long): NotificationAction {
        val intent = Intent(context, RemoteMessagingReceiver::class.java).putExtra("threadId", threadId)
        val sdkInt = Build.VERSION.SDK_INT
        // From Android S the broadcast is FLAG_MUTABLE so the system can fill the typed reply into
        // the intent; older versions use FLAG_UPDATE_CURRENT. The request code is the thread id
        // plus 40000, so thread 12 uses 40012.
        val pendingIntent = if (sdkInt >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(context, threadId.toInt() + 40000, intent, PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getBroadcast(context, threadId.toInt() + 40000, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        // The label is entry 2 of notification_actions, the same reply entry that action-slot
        // value 2 maps to.
        val title = context.resources.getStringArray(R.array.notification_actions)[2]
        val responses = context.resources.getStringArray(R.array._responses)
        val remoteInput = RemoteInputBuilder(RemoteMessagingReceiver.KEY_REPLY)
        remoteInput.setLabel(title)
        // Canned answers from _responses are offered as choices only below API 28.
        if (sdkInt < 28) {
            remoteInput.setChoices(responses)
        }
        val actionBuilder = NotificationActionBuilder(R.drawable.ic_reply_white_24dp, title, pendingIntent)
        actionBuilder.setSemanticAction(1)
        actionBuilder.addRemoteInput(remoteInput.build())
        return actionBuilder.build()
    }

    /**
     * The label is entry index of notification_actions, so index must fall inside that array.
     * postMessageNotification passes the slot value 1, 3 or 4 directly.
     */
    private fun createAction(index: Int, icon: Int, pendingIntent: PendingIntent): NotificationAction =
        NotificationActionBuilder(icon, context.resources.getStringArray(R.array.notification_actions)[index], pendingIntent).build()

    /**
     * Resolves the lookup key to a contact lookup URI and decodes the contact's photo stream,
     * which use closes. Returns null for an empty key, when there is no photo stream, or when
     * decoding yields nothing.
     */
    fun loadContactPhoto(lookupKey: String): Bitmap? {
        var bitmap: Bitmap? = null
        if (lookupKey.isNotEmpty()) {
            val uri = Uri.withAppendedPath(
                ContactsContract.Contacts.CONTENT_LOOKUP_URI,
                lookupKey
            )
            val inputStream = ContactsContract.Contacts.openContactPhotoInputStream(
                context.contentResolver,
                uri
            )
            inputStream?.use { stream ->
                bitmap = BitmapFactory.decodeStream(stream)
            }
        }
        return bitmap
    }

    /**
     * Thread 0 maps to "notifications_default"; any other id is appended to the prefix, so 42
     * gives "notifications_42" and -5 gives "notifications_-5".
     */
    fun getChannelId(threadId: Long): String {
        return if (threadId == NOTIFICATION_ID_DEFAULT) NOTIFICATION_CHANNEL_DEFAULT
        else NOTIFICATION_CHANNEL + threadId
    }

    /**
     * Does nothing below Android O or when findChannel already sees the channel. The default
     * channel is built on the calling thread. A per-thread channel is built in the background
     * after its conversation loads, so its name can be the first recipient's display name, which
     * is null when there is none. Both kinds get lights, vibration and VIBRATE_PATTERN before
     * saveChannel.
     */
    fun createChannel(threadId: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && findChannel(threadId) == null) {
            if (threadId == NOTIFICATION_ID_DEFAULT) {
                val channel =
                    NotificationChannelHelper.createDefaultChannel()
                NotificationChannelHelper.configureChannel(channel)
                NotificationChannelUtils.enableLight(channel)
                NotificationChannelUtils.enableVibration(channel)
                channel.vibrationPattern = VIBRATE_PATTERN
                saveChannel(channel, threadId)
            } else {
                CoroutineLauncher.launch(CoroutineScopes.backgroundScope, null, {
                    // The repository lookup runs inside the background scope; saveChannel then
                    // moves the registration to the main scope.
                    val conversation = smsRepository.getConversation(threadId)
                    val channel = NotificationChannelHelper.createConversationChannel(
                        getChannelId(threadId),
                        conversation?.recipients?.firstOrNull()?.displayName
                    )
                    NotificationChannelHelper.configureChannel(channel)
                    NotificationChannelUtils.enableLight(channel)
                    NotificationChannelUtils.enableVibration(channel)
                    channel.vibrationPattern = VIBRATE_PATTERN
                    saveChannel(channel, threadId)
                }, 3)
            }
        }
    }

    fun cancelNotification(threadId: Long) {
        // Uses the same int id postMessageNotification posts under. Both sides truncate the thread
        // id with toInt in the same way, so the ids match.
        notificationManager.cancel(threadId.toInt())
    }

    fun saveChannel(channel: NotificationChannel, threadId: Long) {
        // Skips registration below O or when a channel with the thread's id is already registered.
        // createNotificationChannel itself runs later on the main scope.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && findChannel(threadId) == null) {
            CoroutineLauncher.launch(CoroutineScopes.mainScope, null, {
                notificationManager.createNotificationChannel(channel)
            }, 3)
        }
    }

    /**
     * A letter gives a 150 px square in darkColors[colorIndex.toInt()] with the letter in white.
     * Anything else, including null, a digit or '+', gives a 100 px square filled with #FFADAD and
     * ic_user centred on it. For example, colorIndex 4.8 picks palette entry 4.
     */
    fun createAvatarBitmap(first: Char?, colorIndex: Double): Bitmap {
        val size = if (first != null && first.isLetter()) 150 else 100
        return if (first != null && first.isLetter()) {
            val text = first.toString()
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.color = Color.parseColor(darkColors[colorIndex.toInt()])
            canvas.drawRect(0f, 0f, size.toFloat(), size.toFloat(), paint)
            val textPaint = Paint()
            textPaint.color = Color.WHITE
            textPaint.textSize = 72f
            textPaint.textScaleX = 1f
            // The text is drawn at a fixed left edge of 55 and a baseline of 95 without measuring,
            // so wide and narrow glyphs start at the same point.
            canvas.drawText(text, 55f, 95f, textPaint)
            bitmap
        } else {
            val bg = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val bgCanvas = Canvas(bg)
            val paint = Paint().apply { color = Color.parseColor("#FFADAD") }
            bgCanvas.drawRect(0f, 0f, size.toFloat(), size.toFloat(), paint)
            val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_user)
            val avatarBitmap = drawable?.let { drawableToBitmap(it) }
            // Centring offsets are half the size difference: a 48 px icon on the 100 px square
            // sits at 26,26. A larger icon gets negative offsets and is clipped at the edges.
            avatarBitmap?.let {
                bgCanvas.drawBitmap(
                    it,
                    ((size - it.width) / 2f),
                    ((size - it.height) / 2f),
                    null
                )
            }
            bg
        }
    }

    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        // A BitmapDrawable hands back its own bitmap as is. Other drawables are rendered onto a
        // new ARGB_8888 bitmap at their intrinsic size, with bounds covering the whole canvas.
        if (drawable is BitmapDrawable) return drawable.bitmap
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Matches registered channels against the id from getChannelId. Returns null below O, when
     * nothing matches, or when reading the channels throws, so callers treat every failure as "not
     * registered".
     */
    fun findChannel(id: Long): NotificationChannel? {
        return try {
            val channelId = getChannelId(id)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.notificationChannels.firstOrNull { it.id == channelId }
            } else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * From O, registers the backup channel named by backup_notification_channel_name on each call.
     * It then returns an unposted builder on channel "notifications_backup_restore" that is
     * ongoing, minimum priority and private, with defaults 0, so no default sound, vibration or
     * lights apply.
     */
    fun createBackupNotificationBuilder(): ProgressNotification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val restoreChannelName =
                context.getString(R.string.backup_notification_channel_name)
            val channel =
                NotificationChannelHelper.createBackupChannel(restoreChannelName)
            context.getSystemService(NotificationManager::class.java)
                ?.createNotificationChannel(channel)
        }
        val builder = ProgressNotification(context, "notifications_backup_restore")
        builder.setContentTitle(context.getString(R.string.backup_restoring))
        builder.setShowWhen(false)
        val now = System.currentTimeMillis()
        // The timestamp is set to now but hidden by setShowWhen(false) above.
        builder.setWhen(now)
        builder.setSmallIcon(R.drawable.ic_file_download_black_24dp)
        builder.setColor(ContextCompat.getColor(context, R.color.color_app_theme))
        builder.setCategory(Notification.CATEGORY_PROGRESS)
        builder.setPriority(Notification.PRIORITY_MIN)
        builder.setVisibility(Notification.VISIBILITY_PRIVATE)
        builder.setDefaults(0)
        builder.setOngoing(true)
        return builder
    }

    fun getNotificationManager(): NotificationManager = notificationManager

    fun getUser(): Person = user

    fun showMessageNotification(threadId: Long, isUpdateNotification: Boolean, fromReceiver: Boolean) {
        // The per-thread switch is the preference "notification_<threadId>", for example
        // "notification_42"; a missing key counts as enabled.
        if (!appPreference!!.getPrefs().getBoolean("notification_$threadId", true)) return

        // The rest runs through BackupRunTask on the background scope, so this returns before
        // anything is posted.
        CoroutineLauncher.launch(CoroutineScopes.backgroundScope, null, {
            BackupRunTask(this@NotificationHelper, threadId, isUpdateNotification, fromReceiver).run()
        }, 3)
    }

    /**
     * PostBackupNotification's step, on the main scope with the conversation BackupRunTask loaded:
     * builds the thread's notification and posts it; with the message shown, its MessagingStyle
     * holds the messages the posted notification already shows and the thread's last one.
     */
    suspend fun postMessageNotification(conversation: Conversation?, threadId: Long, isUpdateNotification: Boolean, fromReceiver: Boolean) {
        val appPreference = appPreference!!
        val builder = NotificationBuilder(context, getChannelId(threadId))
        builder.setContentTitle(conversation?.recipients?.firstOrNull()?.displayName)
        // Android rejects a notification without a small icon (IllegalArgumentException).
        builder.setSmallIcon(R.drawable.ic_notification)
        // When isUpdateNotification is true, re-posting under the same id does not sound or
        // vibrate again.
        builder.setOnlyAlertOnce(isUpdateNotification)
        // Previews: 0 name and message, 1 name only, 2 nothing (per thread, else the shared choice).
        val previews = appPreference.getNotificationPreviews(threadId)
        // The last message is loaded whatever the preview setting, because the delete action below
        // needs its contentId.
        val message = smsRepository.getLastMessage(threadId)
        if (previews == 0) builder.setContentText(message?.getText())
        // The sender is the conversation's recipient, or the user for a message the user sent.
        if (previews == 0 && message != null) builder.setStyle(MessageExportTask(threadId.toInt(),
            if (message.isMe()) user.toBuilder() else Person.Builder().setName(conversation?.recipients?.firstOrNull()?.displayName),
            message.getText(), message, this).run())
        // Clears the title set above; content text is only set for previews 0, so with 2 neither
        // remains.
        if (previews == 2) builder.setContentTitle(null)
        // A tap opens ComposeActivity for the thread in a new task, with the thread id as request
        // code.
        builder.setContentIntent(PendingIntent.getActivity(context, threadId.toInt(),
            Intent(context, ComposeActivity::class.java).putExtra("threadId", threadId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), IMMUTABLE))
        // The three action slots hold indices of notification_actions: 1 mark read, 2 reply, 3 call, 4 delete.
        for ((key, default) in listOf("notificationAction1" to 1, "notificationAction2" to 2, "notificationAction3" to 0)) {
            when (val action = appPreference.getInt(default, key)) {
                1 -> builder.addAction(createAction(action, R.drawable.ic_check_white_24dp, PendingIntent.getBroadcast(context,
                    threadId.toInt(), Intent(context, MarkReadReceiver::class.java).putExtra("threadId", threadId), IMMUTABLE)))
                2 -> builder.addAction(createReplyAction(threadId))
                3 -> builder.addAction(createAction(action, R.drawable.ic_call_white_24dp, PendingIntent.getBroadcast(context,
                    threadId.toInt(), Intent(context, ActionCallReceiver::class.java).putExtra("threadId", threadId), IMMUTABLE)))
                // The ids array holds the last message's contentId, or 0 when the thread has no
                // message.
                4 -> builder.addAction(createAction(action, R.drawable.ic_swipe_delete, PendingIntent.getBroadcast(context,
                    threadId.toInt(), Intent(context, DeleteMessagesReceiver::class.java).putExtra("messageId", threadId)
                        .putExtra("ids", longArrayOf(message?.contentId ?: 0L)), IMMUTABLE)))
            }
        }
        // A dim-screen wake lock that also turns the screen on, acquired with a 5000 ms timeout so
        // it releases itself after five seconds.
        if (appPreference.isWakeScreenEnabled(threadId)) {
            (context.getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP, "messages:notification"
            ).acquire(5_000L)
        }
        // colorIndex is random in 0 until darkColors.size: with 8 colors, a random 0.6 gives 4.8,
        // which createAvatarBitmap truncates to entry 4. fromReceiver is passed as autoExpand.
        setupBubble(conversation, Math.random() * darkColors.size, threadId, builder, fromReceiver)
        // Posting under the thread id replaces any earlier notification for the same thread.
        notificationManager.notify(threadId.toInt(), builder.build())
    }

    fun showFailedNotification() {
        // The id is one of -100..-1, kept below the thread notification ids. It is reused as the
        // request code and put in the extras so NotifyFailedReceiver knows which notification it
        // refers to.
        val notificationId = -1 - Random().nextInt(100)
        val intent = Intent(context, NotifyFailedReceiver::class.java).putExtra("notificationId", notificationId)
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // For id -N, findChannel looks for "notifications_-N". When that channel is not registered
        // it falls back to the default channel; below O the default is used directly.
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            findChannel(notificationId.toLong())?.id ?: NOTIFICATION_CHANNEL_DEFAULT
        } else NOTIFICATION_CHANNEL_DEFAULT

        val builder = NotificationBuilder(context, channelId)
        builder.setContentTitle(context.getString(R.string.notification_message_failed_title))
        builder.setContentText(context.getString(R.string.notification_message_failed_text))
        builder.setPriority(5)
        builder.setSmallIcon(R.drawable.ic_notification_failed)
        // Cancels itself on tap. The delete intent sends the id to NotifyFailedReceiver when the
        // user dismisses it.
        builder.setAutoCancel(true)
        builder.setDeleteIntent(pendingIntent)
        // Asks for a white light, 500 ms on and 2000 ms off.
        builder.setLights(Color.WHITE, 500, 2000)

        notificationManager.notify(notificationId, builder.build())
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE explicitly to WidgetProvider with every current widget id, so
     * each placed widget refreshes; the array is empty when none is placed. Uses the context
     * passed in, not the field.
     */
    fun updateWidgets(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, WidgetProvider::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        val intent = Intent(context, WidgetProvider::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
        }
        context.sendBroadcast(intent)
    }

    companion object {
        /**
         * Values alternate wait and vibrate durations in milliseconds: no wait, a 200 ms buzz, no
         * pause, another 200 ms buzz.
         */
        private val VIBRATE_PATTERN = longArrayOf(0, 200, 0, 200)
        /**
         * Thread id 0 is reserved for the default channel in getChannelId and createChannel.
         */
        private const val NOTIFICATION_ID_DEFAULT = 0L
        private const val NOTIFICATION_CHANNEL = "notifications_"
        private const val NOTIFICATION_CHANNEL_DEFAULT = "notifications_default"
        /**
         * Used for content and quick-action PendingIntents: an existing matching intent gets its
         * extras replaced, and the system cannot fill anything in.
         */
        private const val IMMUTABLE = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        /**
         * Static accessors for Java callers. getPreferences throws NullPointerException when the
         * helper was built without preferences.
         */
        @JvmStatic fun getNotificationManager(helper: NotificationHelper) = helper.notificationManager
        @JvmStatic fun getConversationRepository(helper: NotificationHelper) = helper.smsRepository
        @JvmStatic fun getPreferences(helper: NotificationHelper) = helper.appPreference!!
    }

}
