/*
 * Packs several unrelated one-argument callbacks into one Function1 class. The integer kind, fixed
 * at construction, picks the branch invoke runs and decides how target, source and holder are
 * cast. Kinds 4, 5 and 6 pass a language code to classifyMessage, which tests the text against
 * OTP, transaction and currency regexes and the sender address against an ID pattern, then writes
 * a category onto a Conversation or Message or hands it to a callback. Kind 7 stores a (category,
 * code) pair of the shape kind 6 emits. Kinds 3 and 8 handle a post-paywall interstitial and a
 * sync job, and every other kind routes a clicked id through onMessageClick.
 */
package sms.app.messages.app.message.box.message.me.verification

import android.app.Activity
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log

import com.selrabex.common.utilities.ads.AdModuleController

import java.util.HashMap
import java.util.regex.Pattern

import org.json.JSONObject

import sms.app.messages.app.message.box.message.base_module.model.Contact
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.base_module.model.PhoneNumber
import sms.app.messages.app.message.box.message.base_module.model.Recipient
import sms.app.messages.app.message.box.message.me.ads3.showInterstitial
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes
import sms.app.messages.app.message.box.message.me.appsupport.RestartActivityAction
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.backup.BackupRestoreManager
import sms.app.messages.app.message.box.message.me.collections.CollectionHelpers
import sms.app.messages.app.message.box.message.me.provider.ColumnIndexes
import sms.app.messages.app.message.box.message.me.firebase.FirebaseBootstrap
import sms.app.messages.app.message.box.message.me.data.DataSource
import sms.app.messages.app.message.box.message.adlist.callback.openConversation
import sms.app.messages.app.message.box.message.me.otp.OtpExtractor
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository
import sms.app.messages.app.message.box.message.me.holders.AdHolder
import sms.app.messages.app.message.box.message.me.base.ClickTimestamp
import kotlin.jvm.internal.Lambda
import sms.app.messages.app.message.box.message.me.sync.MessageSyncJob
import sms.app.messages.app.message.box.message.me.text.StringUtils
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.activity.ConversationInfoActivity
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity

/**
 * Shared [Function1] implementation; [kind] selects which behaviour [invoke] runs.
 */
class MessageClassifier(
    val target: Any?,
    val source: Any?,
    val holder: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds the kind-6 classifier: the callback goes into target, the message body into source
     * and the address into holder, which is exactly where the else branch of classifyMessage reads
     * them.
     */
    constructor(messageBody: String, address: String, onResult: Function1<*, *>) :
        this(onResult, messageBody, address, 6)

    /**
     * p1 means something different per kind: an Activity for 3, a language code for 4 to 6, a Pair
     * for 7, a Cursor for 8 and a numeric id for the rest; every path returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            // Kind 3: target is the activity that shows the ad, p1 is the activity to close,
            // source is the launch origin string and holder is the Class handed to both
            // RestartActivityAction instances.
            3 -> {
                var activity1: Activity = p1 as Activity
                var activity2: Activity = target as Activity
                // Open ads are enabled only for users who are not ads-free and only when the
                // active network reports capability 16; a null network or null capabilities leaves
                // the flag untouched.
                if (!UiPreferences(activity2).isAdsFree()) {
                    var connectivityManager: ConnectivityManager =
                        activity2.getSystemService("connectivity") as ConnectivityManager
                    var network: android.net.Network? = connectivityManager.activeNetwork
                    var networkCapabilities: NetworkCapabilities? =
                        connectivityManager.getNetworkCapabilities(network)
                    if (networkCapabilities != null) {
                        if (networkCapabilities.hasCapability(16)) {
                            AdModuleController.with().setCanShowOpenAd(true)
                        }
                    }
                }
                // The config must be valid JSON, and getBoolean below throws if the chosen key is
                // absent, so the config string and both key names must stay in step.
                var config: JSONObject = JSONObject(FirebaseBootstrap.getConfigString("ads_on_close_paywall"))
                // This local shadows the source property for the rest of the branch.
                var source: String = source as String
                var interstitial_value: String
                // Only the origins splash and def_launch lead to an interstitial; any other origin
                // just finishes p1 and skips the ad entirely.
                if (source == "splash") {
                    interstitial_value = "paywall_cl_int"
                } else if (source == "def_launch") {
                    interstitial_value = "f_paywall_cl_int"
                } else {
                    activity1.finish()
                    return Unit
                }
                var is_scr_int: Boolean = config.getBoolean(interstitial_value)
                // The instance built with 0 runs when the ad is clicked and the one built with 1
                // runs on failure; the config flag is passed as forShowOnLoad.
                var intent = RestartActivityAction(activity2, holder as Class<*>, activity1, 0)
                var loadAct = RestartActivityAction(activity2, holder as Class<*>, activity1, 1)
                showInterstitial(
                    activity2,
                    "splash",
                    "spl",
                    forShowOnLoad = is_scr_int,
                    onAdClicked = { intent.invoke() },
                    failedCallback = { loadAct.invoke() },
                )
            }
            // Kinds 4, 5 and 6 all go to classifyMessage, which switches on kind again to choose
            // the target object and precedence.
            4 -> {
                classifyMessage(p1 as String)
            }
            5 -> {
                classifyMessage(p1 as String)
            }
            6 -> {
                classifyMessage(p1 as String)
            }
            // Kind 7: target is the Conversation, source the BackupRestoreManager, holder the
            // Message; category 0 from the kind-6 path is stored as is.
            7 -> {
                var pair = p1 as Pair<*, *>
                var category = (pair.first as Number).toInt()
                var otpCode = pair.second as String
                // An empty code never overwrites an existing otpCode, so a later non-OTP result
                // keeps the earlier code on the conversation.
                if (otpCode.length > 0) {
                    (target as Conversation).otpCode = otpCode
                }
                var repository: ConversationRepository =
                    BackupRestoreManager.getConversationRepository(source as BackupRestoreManager)
                var message = holder as Message
                // The category is persisted against the message date, the message itself and the
                // conversation id; only the in-memory conversation gets the OTP.
                repository.updateMessageCategory(message.date, message, (target as Conversation).id, category)
            }
            8 -> {
                // Kind 8 hands the data source, cursor p1, column indexes and id list to a
                // MessageSyncJob of kind 2 and runs it through runSafely with true.
                CoroutineScopes.runSafely(
                    true,
                        MessageSyncJob(
                            target as DataSource,
                            p1 as Cursor,
                            source as ColumnIndexes,
                            holder as ArrayList<Long>,
                            2,
                        ),
                )
            }
            // Kinds 9, 10 and every unlisted kind treat p1 as a thread id; the actual dispatch
            // happens in onMessageClick.
            9 -> {
                onMessageClick((p1 as Number).toLong())
            }
            10 -> {
                onMessageClick((p1 as Number).toLong())
            }
            else -> {
                onMessageClick((p1 as Number).toLong())
            }
        }
        return Unit
    }

    // Category codes: 1 = transaction, 2 = one-time code, 3 = sender id in the XX-XXXXXX format
    fun classifyMessage(languageCode: String) {
        // Either order matches: a keyword followed later by a standalone 4, 5 or 6 digit number or
        // a 3+3 group, or such a number followed by a keyword; for example Your OTP is 123456
        // matches.
        var en_otp_str: String =
            "(((?i)OTP)|((?i)One Time Password)|((?i)PIN)|((?i)verification code)|((?i)Do not share)|((?i)Don't share it)|((?i)access code)|((?i)WhatsApp code:)|((?i)your code is)).*(\\b\\d{4}\\b|\\b\\d{5}\\b|\\b\\d{6}\\b|\\b\\d{3}(-| )\\d{3}\\b)|(\\b\\d{4}\\b|\\b\\d{5}\\b|\\b\\d{6}\\b|\\b\\d{3}(-| )\\d{3}\\b).*(((?i)OTP)|((?i)One Time Password)|((?i)verification code)|((?i)Do not share)|((?i)Don't share it)|((?i)access code)|((?i)your code is))"
        // The leading negative lookaheads reject the whole text if any promotional word appears
        // anywhere; otherwise an account keyword must appear before or after a movement verb such
        // as debited or credited.
        var en_transaction_str: String =
            "^((?!.*(?i)Prize)(?!.*(?i)Bonus)(?!.*(?i)applying)(?!.*(?i)free credit)(?!.*(?i)eligible)(?!.*(?i)Insurance)(?!.*(?i)Pre-Qualified)(?!.*(?i)verification)(?!.*(?i)easier)(?!.*(?i)instant)(?!.*(?i)Pre-approved)(?!.*(?i)Hurry)(?!.*(?i)Business)(?!.*(?i)Sale)(?!.*(?i)Redeem)(?!.*(?i)inconvenience)(?!.*(?i)REWARD)(?!.*(?i)benefit)(?!.*(?i)insufficient)(?!.*(?i)pay later)(?!.*(?i)Mutual Fund)(?!.*(?i)requested)(?!.*(?i)benefits)(?!.*(?i)save upto)(?!.*(?i)rummy)).*((((?i)A\\/C No.)|((?i)Acct)|((?i)Acc)|((?i)Bank Account)|((?i)Account No.)|((?i)A\\/c)|((?i)Paytm Ref)|((?i)Account)|((?i)Credit Card)|((?i)Bank)|((?i)payment)|((?i)NEFT Txn)|(\\b(?i)Ac\\b)).*(((?i)credited)|((?i)transaction of)|((?i)debited)|((?i)spent)|((?i)received)|((?i)cr)|((?i)dr)|((?i)deposited)|((?i)sent)|((?i)transferred))|(((?i)credited)|((?i)transaction of)|((?i)debited)|((?i)spent)|((?i)received)|((?i)cr)|((?i)dr)|((?i)deposited)|((?i)sent)|((?i)transferred)).*(((?i)A\\/C No.)|((?i)Acct)|((?i)Acc)|((?i)Bank Account)|((?i)Account No.)|((?i)A\\/c)|((?i)Paytm Ref)|((?i)Account)|((?i)Credit Card)|((?i)Bank)|((?i)payment)|((?i)NEFT Txn)|(\\b(?i)Ac\\b)))"
        // Requires a currency marker before the amount, so Rs. 500 matches but 500 debited alone
        // does not.
        var en_currency_str: String =
            "(?i)(?:(?:RS|INR|MRP|USD|\\$|£|€|₹)\\.?\\s?)(\\d+(:?\\,\\d+)?(\\,\\d+)?(\\.\\d{1,2})?)"
        // Portuguese counterparts use whole-word alternatives and do not require a number next to
        // the keyword.
        var pt_otp_str: String =
            "\\b(?:(código|Código)\\s*(?:de\\s*)?(?:verificação|segurança|acesso |autenticação)|Usar código|código de transferência on-line|Código de segurança da transação|Código de confirmação|Código de verificação de pagamento|OTP|Código de Autenticação|utilize o código|código de confirmação|Código para confirmação|código de verificação|código de segurança|Utilize o código)\\b"
        var pt_transaction_str: String =
            "\\b(Crédito|Débito|Transferência|Pagamento|Depósito|Saque de|Saque|Saldo|Retirada de|Retira|depósito|debitados)\\b"
        var pt_currency_str: String =
            "\\b(R\\$)\\s?\\d{1,3}(?:\\.?\\d{3})*(?:,\\d+)?(?:\\.\\d+)?\\b"
        // Evaluates to true for every code except pt, so und or es also fall back to English
        // patterns.
        var use_english: Boolean = languageCode == "en" || languageCode != "pt"
        // Kinds 4 and 5 test OTP first, while the else branch tests transaction first, so a
        // message matching both becomes category 2 in one and 1 in the other.
        when (this.kind) {
            // Kind 4: target is the message text, source the AdHolder supplying the sender
            // address, holder the Conversation to tag.
            4 -> {
                var message: String = target as String
                var otpMatcher: Boolean =
                    Pattern.compile(if (use_english) en_otp_str else pt_otp_str).matcher(
                        StringUtils.trim(
                            StringUtils.replace(message, "\n", " "),
                        ).toString(),
                    ).find()
                // find() accepts the pattern anywhere in the address, so AB-CDEFGH and XAB-CDEFGHI
                // both match, while a plain phone number does not.
                var senderIdMatcher: Boolean =
                    Pattern.compile("[a-zA-Z0-9]{2}-[a-zA-Z0-9]{6}").matcher(
                        (source as AdHolder).address as CharSequence,
                    ).find()
                // Flag 2 is Pattern.CASE_INSENSITIVE; the OTP and currency patterns rely on their
                // own inline (?i) instead.
                var transactionMatcher: Boolean =
                    Pattern.compile(if (use_english) en_transaction_str else pt_transaction_str, 2).matcher(
                        StringUtils.trim(
                            StringUtils.replace(message, "\n", " "),
                        ).toString(),
                    ).find()
                var currencyMatcher: Boolean =
                    Pattern.compile(if (use_english) en_currency_str else pt_currency_str).matcher(
                        StringUtils.trim(
                            StringUtils.replace(message, "\n", " "),
                        ).toString(),
                    ).find()
                // The 800-character cap is checked on the raw message, newlines included, and when
                // nothing matches messageCatType is left at whatever it was before.
                if (otpMatcher && message.length <= 800) {
                    (holder as Conversation).messageCatType = 2
                    (holder as Conversation).otpCode =
                        if (use_english) OtpExtractor.extractOtp(message) else OtpExtractor.extractPortugueseOtp(message)
                } else if (transactionMatcher && currencyMatcher && message.length <= 800) {
                    (holder as Conversation).messageCatType = 1
                } else if (senderIdMatcher) {
                    (holder as Conversation).messageCatType = 3
                }
            }
            // Kind 5 mirrors kind 4 but tags a Message and also records its language, storing en
            // when the detector returned und.
            5 -> {
                var message: String = target as String
                var otpMatcher: Boolean =
                    Pattern.compile(if (use_english) en_otp_str else pt_otp_str).matcher(
                        StringUtils.trim(
                            StringUtils.replace(message, "\n", " "),
                        ).toString(),
                    ).find()
                var senderIdMatcher: Boolean =
                    Pattern.compile("[a-zA-Z0-9]{2}-[a-zA-Z0-9]{6}").matcher(
                        (source as AdHolder).address as CharSequence,
                    ).find()
                var transactionMatcher: Boolean =
                    Pattern.compile(if (use_english) en_transaction_str else pt_transaction_str, 2).matcher(
                        StringUtils.trim(
                            StringUtils.replace(message, "\n", " "),
                        ).toString(),
                    ).find()
                var currencyMatcher: Boolean =
                    Pattern.compile(if (use_english) en_currency_str else pt_currency_str).matcher(
                        StringUtils.trim(
                            StringUtils.replace(message, "\n", " "),
                        ).toString(),
                    ).find()
                if (otpMatcher && message.length <= 800) {
                    (holder as Message).messageCatType = 2
                    (holder as Message).otpCode =
                        if (use_english) OtpExtractor.extractOtp(message) else OtpExtractor.extractPortugueseOtp(message)
                } else if (transactionMatcher && currencyMatcher && message.length <= 800) {
                    (holder as Message).messageCatType = 1
                } else if (senderIdMatcher) {
                    (holder as Message).messageCatType = 3
                }
                (holder as Message).messageLanguage = if (languageCode == "und") "en" else languageCode
            }
            else -> {
                // Kind 6 picks Portuguese only for the exact code pt, which agrees with
                // use_english above.
                var patterns =
                    if (languageCode == "pt") {
                        Triple(pt_otp_str, pt_transaction_str, pt_currency_str)
                    } else {
                        Triple(en_otp_str, en_transaction_str, en_currency_str)
                    }
                var otp_keywords_str: String = patterns.first as String
                var transaction_keywords_str: String = patterns.second as String
                var currency_regex_str: String = patterns.third as String
                // Here source carries the body and holder the sender address, matching the
                // secondary constructor.
                var message: String = source as String
                var text: String =
                    StringUtils.trim(
                        StringUtils.replace(message, "\n", " "),
                    ).toString()
                var transactionMatcher: Boolean = Pattern.compile(transaction_keywords_str, 2).matcher(text).find()
                var currencyMatcher: Boolean = Pattern.compile(currency_regex_str).matcher(text).find()
                var otpMatcher: Boolean = Pattern.compile(otp_keywords_str).matcher(text).find()
                // The callback is always invoked exactly once, with code 0 and an empty string
                // when no rule applies; for Rs. 500 debited from A/c 12 the result is Pair(1,
                // empty).
                if (transactionMatcher && currencyMatcher && message.length <= 800) {
                    (target as Function1<Any?, Any?>).invoke(Pair(1, ""))
                } else if (otpMatcher && message.length <= 800) {
                    // Only the OTP category carries a non-empty second value.
                    var otp_code: String =
                        if (use_english) OtpExtractor.extractOtp(message) else OtpExtractor.extractPortugueseOtp(message)
                    (target as Function1<Any?, Any?>).invoke(Pair(2, otp_code))
                } else {
                    // The sender-ID pattern is compiled only when the text matched neither
                    // transaction nor OTP, since it only decides between 3 and 0.
                    var senderIdMatcher: Boolean =
                        Pattern.compile("[a-zA-Z0-9]{2}-[a-zA-Z0-9]{6}").matcher(holder as String).find()
                    (target as Function1<Any?, Any?>).invoke(
                        if (senderIdMatcher) Pair(3, "") else Pair(0, ""),
                    )
                }
            }
        }
    }

    /**
     * Reached only through invoke for kinds 9, 10 and any kind outside 3 to 8, which is why the
     * else here covers more than one value.
     */
    fun onMessageClick(id: Long) {
        when (this.kind) {
            // Kind 9: a non-zero id opens that thread directly and closes the info screen; id 0
            // instead starts a new conversation prefilled with the recipient as a chip.
            9 -> {
                Log.i("MessageAppLog", "message click ---- " + id.toString())
                if (id != 0L) {
                    Log.i("MessageAppLog", "message click ---- if call")
                    (target as ConversationInfoActivity).openConversation(threadId = id)
                    (target as ConversationInfoActivity).finish()
                    return
                }
                Log.i("MessageAppLog", "message click ---- else call")
                // source holds the Recipient and holder the raw address used when no contact is
                // saved.
                var recipient: Recipient = source as Recipient
                var contact: Contact? = recipient.contact
                var contactMap = HashMap<String?, Pair<String?, String?>>()
                // Without a saved contact, build a temporary one from the raw address
                val tempContact: Contact? =
                    if (contact == null) {
                        var address = holder as String
                        var phoneNumbers = CollectionHelpers.arrayListOf(PhoneNumber(contactAddress = address))
                        Contact(numbers = phoneNumbers, name = address)
                    } else {
                        null
                    }
                if (contact != null) {
                    // Prefers the default number and falls back to the first number, so a saved
                    // contact with no numbers would fail on numbers[0].
                    var contactAddress = contact.defaultNumber?.contactAddress ?: contact.numbers[0].contactAddress
                    // An empty contact address falls back to the recipient address so the chip key
                    // is never blank when the recipient has one.
                    var key = if (contactAddress.length == 0) recipient.address else contactAddress
                    contactMap.put(key, Pair(contact.lookupKey, contact.name))
                } else {
                    // The temporary contact was built with exactly one number from holder, so the
                    // first-number fallback yields that address.
                    var contactAddress: String? =
                        tempContact?.defaultNumber?.contactAddress
                            ?: tempContact?.numbers?.get(0)?.contactAddress
                    if (contactAddress == null || contactAddress.length == 0) {
                        contactAddress = recipient.address
                    }
                    var lookupKey: String? = tempContact?.lookupKey
                    // The map always ends up with exactly one entry, keyed by the resolved address
                    // and holding the lookup key and display name.
                    contactMap.put(contactAddress, Pair(lookupKey!!, tempContact!!.name))
                }
                // Null keys and null lookup keys become empty strings when the map is converted to
                // selectedChips.
                Log.i("MessageAppLog", "message click ----- " + contactMap.toString())
                (target as ConversationInfoActivity).openConversation(
                    isFromContact = true,
                    selectedChips = contactMap.entries.associateTo(HashMap()) { (it.key ?: "") to (it.value.first ?: "") },
                )
            }
            // Kind 10 records the clicked id in the shared ClickTimestamp before opening the
            // thread from the home screen with the search query in holder.
            10 -> {
                (target as ClickTimestamp).value = id
                (source as HomeActivity).openConversation(
                    threadId = id,
                    query = holder as String,
                )
            }
            else -> {
                (target as Function0<Unit>).invoke()
                // The target callback runs first, then the thread opens; the compose screen closes
                // only when holder lists more than one item, so with one item it stays open
                // underneath.
                ComposeActivity.openThread(source as ComposeActivity, id)
                if ((holder as List<*>).size > 1) {
                    (source as ComposeActivity).finish()
                }
            }
        }
    }
}
