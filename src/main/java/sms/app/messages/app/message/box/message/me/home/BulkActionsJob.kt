/*
 * Moves saved state out of the Realm database held in MessageBaseActivity.rxPref and into the home
 * screen's repositories. execute() first collects five query results into their own lists:
 * scheduled messages, starred messages, and pinned, archived and blocked conversations. It then
 * rebuilds each scheduled message through scheduledRepository and turns each starred message into
 * a Starred record through messagesRepository. Next it sets the conversation flags through
 * conversationRepository and mirrors them onto activity.conversationList, refreshing the list once
 * if any flag changed. It ends with a write of MessageTransport.INSTANCE to rxPref.
 */
package sms.app.messages.app.message.box.message.me.home

import android.provider.Telephony
import android.telephony.PhoneNumberUtils
import io.realm.kotlin.ext.query
import io.realm.kotlin.ext.realmListOf
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity
import sms.app.messages.app.message.box.message.base_module.model.Starred
import sms.app.messages.app.message.box.message.base_module.realmmodels.Conversation
import sms.app.messages.app.message.box.message.base_module.realmmodels.Message
import sms.app.messages.app.message.box.message.base_module.realmmodels.Recipient
import sms.app.messages.app.message.box.message.base_module.realmmodels.ScheduledMessage
import sms.app.messages.app.message.box.message.me.lambdas.MultiLambda
import sms.app.messages.app.message.box.message.me.transport.MessageTransport
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity

/**
 * The activity supplies homeViewModel's repositories and the mutable conversationList the job
 * edits. The Function2 shape lets a launcher run the job as a coroutine body.
 */
class BulkActionsJob(private val activity: HomeActivity) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // The form SyncCompletedCoroutine launches with CoroutineLauncher: the job runs execute().
    constructor(activity: HomeActivity, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(activity)

    /**
     * Wraps execute() in a suspend lambda and starts it directly on the given continuation,
     * returning its result or the suspension marker; the scope argument is ignored.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { execute() }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * All queries run before any repository call, so the lists below are gathered before anything
     * is written.
     */
    suspend fun execute() {
        // Each query falls back to an empty list when rxPref is null, so with no database every
        // branch below is skipped.
        val scheduledMessages =
            realmListOf<ScheduledMessage>().also {
                it.addAll(
                    MessageBaseActivity.rxPref?.query<ScheduledMessage>()?.find()
                        ?: realmListOf()
                )
            }
        val starredMessages =
            realmListOf<Message>().also {
                it.addAll(
                    MessageBaseActivity.rxPref?.query<Message>("starred == true")?.find()
                        ?: realmListOf()
                )
            }
        val pinnedConversations =
            realmListOf<Conversation>().also {
                it.addAll(
                    MessageBaseActivity.rxPref?.query<Conversation>("pinned == true")?.find()
                        ?: realmListOf()
                )
            }
        val archivedConversations =
            realmListOf<Conversation>().also {
                it.addAll(
                    MessageBaseActivity.rxPref?.query<Conversation>("archived == true")?.find()
                        ?: realmListOf()
                )
            }
        val blockedConversations =
            realmListOf<Conversation>().also {
                it.addAll(
                    MessageBaseActivity.rxPref?.query<Conversation>("blocked == true")?.find()
                        ?: realmListOf()
                )
            }
        // Each scheduled message is re-created as a base_module model with its thread's recipient
        // ids and names attached.
        if (scheduledMessages.isNotEmpty()) {
            for (scheduledMessage in scheduledMessages) {
                val recipientList = ArrayList(scheduledMessage.recipients)
                val imagesList = ArrayList(scheduledMessage.attachments)
                val threadId =
                    try {
                        // Any exception from resolving the address set falls back to thread id 0,
                        // which is then looked up like any other id.
                        Telephony.Threads.getOrCreateThreadId(activity, recipientList.toSet())
                    } catch (e: Exception) {
                        0L
                    }
                val conversation = activity.homeViewModel.conversationRepository.findConversation(threadId)
                var realmList = realmListOf<Recipient>()
                // When the repository has no conversation for the thread, recipients come from the
                // first Conversation with that id in rxPref, or an empty list if none exists.
                if (conversation == null) {
                    realmList =
                        realmListOf<Recipient>().apply {
                            addAll(
                                (
                                    MessageBaseActivity.rxPref
                                        ?.query<Conversation>("id == ${threadId}")
                                        ?.find()
                                        ?: realmListOf<Conversation>()
                                ).firstOrNull()?.recipients
                                    ?: realmListOf()
                            )
                        }
                }
                val id = scheduledMessage.id
                val sendTime = scheduledMessage.sendTime
                val subId = scheduledMessage.subId
                val sendAsGroup = scheduledMessage.sendAsGroup
                val body = scheduledMessage.body
                // The new model gets 0L as its first argument and the old message's id as its
                // last, with sendTime, subId, sendAsGroup, body and attachments carried over.
                val newScheduledMessage =
                    sms.app.messages.app.message.box.message.base_module.model.ScheduledMessage(
                        0L,
                        sendTime,
                        subId,
                        ArrayList(conversation?.recipients.let {
                            if (conversation != null && it != null) {
                                it.map { recipient -> recipient.id }
                            } else {
                                realmList.map { recipient -> recipient.id }
                            }
                        }),
                        recipientList,
                        ArrayList(conversation?.recipients.let {
                            if (conversation != null && it != null) {
                                it.map { recipient -> recipient.displayName }
                            } else {
                                // Contact name if present, else the formatted number, else the raw address
                                realmList.map { recipient ->
                                    recipient.contact?.name?.takeIf { name -> !name.isBlank() }
                                        ?: PhoneNumberUtils.formatNumber(
                                            recipient.address,
                                            Locale.getDefault().country,
                                        )
                                        ?: recipient.address
                                }
                            }
                        }),
                        null,
                        sendAsGroup,
                        body,
                        imagesList,
                        id,
                    )
                // The original Realm object and the value 25 go into the MultiLambda passed
                // alongside the new model.
                activity.homeViewModel.scheduledRepository.scheduleMessage(newScheduledMessage, MultiLambda(scheduledMessage, 25))
            }
        }
        if (starredMessages.isNotEmpty()) {
            // Each starred Message becomes one Starred record, and only its first part is copied
            // into the MmsPart list.
            for (collapsedImage in starredMessages) {
                val firstOrNull = collapsedImage.getParts().firstOrNull()
                val conversation = activity.homeViewModel.conversationRepository.findConversation(collapsedImage.threadId)
                val arrayList = ArrayList<sms.app.messages.app.message.box.message.base_module.model.MmsPart>()
                // A message with no parts gets messageId 0, type "", seq -1 and empty name and
                // text.
                val messageId = firstOrNull?.messageId ?: 0L
                val type = firstOrNull?.type ?: ""
                val seq = firstOrNull?.seq ?: -1
                val name = firstOrNull?.name ?: ""
                val text = firstOrNull?.text ?: ""
                val text2 = firstOrNull?.text ?: ""
                arrayList.add(
                    sms.app.messages.app.message.box.message.base_module.model.MmsPart(
                        0L,
                        messageId,
                        type,
                        seq,
                        name,
                        text,
                        text2,
                    )
                )
                // The content id is reserved before the Starred record that uses it is added.
                activity.homeViewModel.messagesRepository.reserveContent(collapsedImage.contentId)
                activity.homeViewModel.messagesRepository.addStarred(
                    Starred(
                        0L,
                        collapsedImage.threadId,
                        collapsedImage.contentId,
                        collapsedImage.getAddress(),
                        ArrayList(conversation?.recipients.let {
                            if (conversation != null && it != null) {
                                it.map { recipient -> recipient.id }
                            } else {
                                mutableListOf()
                            }
                        }),
                        collapsedImage.date,
                        System.currentTimeMillis(),
                        collapsedImage.getType(),
                        if (collapsedImage.getType() == "sms") {
                            collapsedImage.getBody()
                        } else {
                            // Summary of an MMS: cleansed subject, then one line per readable part
                            val sb = StringBuilder()
                            val subject =
                                collapsedImage.getSubject().takeIf {
                                    // Only these exact, case-sensitive placeholder subjects count
                                    // as empty.
                                    !listOf("no subject", "NoSubject", "<not present>").contains(it)
                                } ?: ""
                            subject.takeIf { it.isNotEmpty() }?.let {
                                sb.append(it)
                                sb.append(System.lineSeparator())
                            }
                            // Parts of other types are dropped, and mapNotNull also drops
                            // text/plain parts whose text is null.
                            collapsedImage.getParts()
                                .mapNotNull { part ->
                                    when {
                                        part.type == "text/plain" -> part.text
                                        part.type == "text/x-vCard" -> "Contact card"
                                        part.type.startsWith("image") -> "Photo"
                                        part.type.startsWith("video") -> "Video"
                                        else -> null
                                    }
                                }
                                .forEach {
                                    sb.append(it)
                                    sb.append(System.lineSeparator())
                                }
                            // trim removes the trailing line separator left after the last
                            // appended line.
                            sb.toString().trim()
                        },
                        collapsedImage.getSubject(),
                        arrayList,
                    )
                )
            }
        }
        // Set when any flag batch is applied, so updateConversationList runs at most once.
        var flag = false
        if (pinnedConversations.isNotEmpty()) {
            val idList = pinnedConversations.map { it.id }
            // The repository is updated with the whole id list first; matching entries of the
            // in-memory list are then set too, so both agree before the refresh.
            activity.homeViewModel.conversationRepository.updatePinned(idList, true)
            for (conversation in activity.conversationList.filter { idList.contains(it.id) }) {
                conversation.pinned = true
            }
            flag = true
        }
        if (archivedConversations.isNotEmpty()) {
            val idList = archivedConversations.map { it.id }
            // Same pattern as pinned: a repository batch update, then the matching in-memory
            // entries are flagged.
            activity.homeViewModel.conversationRepository.updateArchived(idList, true)
            for (conversation in activity.conversationList.filter { idList.contains(it.id) }) {
                conversation.archived = true
            }
            flag = true
        }
        if (blockedConversations.isNotEmpty()) {
            val idList = blockedConversations.map { it.id }
            activity.homeViewModel.conversationRepository.updateBlocked(idList, true)
            // Blocked conversations are removed from the in-memory list instead of flagged, so
            // they drop out of the shown list.
            activity.conversationList.removeAll { idList.contains(it.id) }
            flag = true
        }
        if (flag) {
            activity.updateConversationList()
        }
        // Runs even when every list was empty; it is skipped only when rxPref is null.
        MessageBaseActivity.rxPref?.write(MessageTransport.INSTANCE)
    }
}
