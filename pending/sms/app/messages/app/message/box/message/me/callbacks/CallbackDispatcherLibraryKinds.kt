// Kinds of CallbackDispatcher that copy Firebase In-App Messaging, Remote Config, Cloud Messaging and Realm internals (they read members the real library keeps private or that no served package has); kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.callbacks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import io.realm.kotlin.internal.interop.FrozenRealmPointer
import io.realm.kotlin.internal.interop.LiveRealmPointer
import io.realm.kotlin.internal.interop.MigrationCallback
import io.realm.kotlin.internal.interop.RealmSchemaPointer
import java.util.Date
import sms.app.messages.app.message.box.message.me.text.StringUtils
import sms.app.messages.app.message.box.message.me.util2.InteropUtils
import sms.app.messages.app.message.box.message.me.limits.RateLimit
import sms.app.messages.app.message.box.message.me.config.ProfileMerger
import sms.app.messages.app.message.box.message.me.config.ConfigLoader
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import sms.app.messages.app.message.box.message.me.database.DatabaseConfig
import sms.app.messages.app.message.box.message.me.messaging.MessagingClient

/**
 * The library-copy kinds of [CallbackDispatcher]: same fields and constructor, kind picks the branch.
 */
class CallbackDispatcherLibraryKinds(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function<Any?, Any?>, Action, Continuation<Any?, Any?>, MigrationCallback {
    /**
     * Sets kind 1 with first = limits and second = limiter, the order run() reads them in.
     */
    constructor(rateLimiter: RateLimiter, rateLimits: RateLimits) : this(
        1, rateLimits, rateLimiter
    )

    /**
     * Returns limits with the counter under rateLimit's key set to input's value plus one, so a
     * counter at 4 is stored as 5.
     */
    override fun apply(input: Any): Any? {
        val limits = first as RateLimits
        val rateLimit = second as RateLimit
        val current = input as Counter
        val counterBuilder = Counter.newBuilder(current)
        counterBuilder.clearValue()
        counterBuilder.setValue(current.getValue() + 1L)
        val incremented = counterBuilder.build() as Counter

        val limitsBuilder = RateLimits.newBuilder(limits)
        limitsBuilder.putLimit(rateLimit.getKey(), incremented)
        return limitsBuilder.build() as RateLimits
    }

    override fun migrate(oldRealm: FrozenRealmPointer, newRealm: LiveRealmPointer, schema: RealmSchemaPointer) {
        first as DatabaseConfig
        StringUtils.checkValue(second)
        // No user migration is available here, so migrating always fails
        throw NullPointerException()
    }

    override fun run() {
        RateLimiter.cacheLimits(
            second as RateLimiter,
            first as RateLimits
        )
    }

    /**
     * Kinds 2 and 3 return the same task so the next step sees its result. Any kind other than 2,
     * 3 or 4 goes to ConfigLoader and needs second to be a Task.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            2 -> {
                MessagingClient.onTaskComplete(first as MessagingClient, second as String, task)
                task
            }
            3 -> {
                ProfileMerger.handleFetchResult(first as ProfileMerger, second as Date, task)
                task
            }
            4 -> (first as ProfileMerger).fetch(0L, task, second as Map<*, *>)
            else -> ConfigLoader.onTaskComplete(first as ConfigLoader, second as Task<*>)
        }
    }

}
