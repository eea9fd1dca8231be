/*
 * A coroutine body that does all its work in one pass of invokeSuspend: it reads the thread's
 * messages on whatever dispatcher runs it and hands only the view updates to the main thread.
 * create makes a fresh instance for each run, carrying the same activity, and invoke builds one
 * and runs it at once.
 */
package sms.app.messages.app.message.box.message.me.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sms.app.messages.app.message.box.message.base_module.model.MmsPart
import sms.app.messages.app.message.box.message.me.coroutines.BaseSuspendLambda
import sms.app.messages.app.message.box.message.me.mms.isMedia
import sms.app.messages.app.message.box.message.me.presenter.gallery.activity.MMSMediaActivity
import sms.app.messages.app.message.box.message.me.result.ResultChecks

/**
 * Loads the image and video parts of the media screen's thread (the intent's "threadId") in
 * message order, then, on the main thread, fills the screen's list and sets up its toolbar, pager
 * and conversation observer.
 */
class LoadMediaCoroutine(
    @JvmField val activity: MMSMediaActivity,
    continuation: Continuation<*>?
) : BaseSuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadMediaCoroutine(activity, completion)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as CoroutineScope, continuation as Continuation<*>) as LoadMediaCoroutine)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        // A failure delivered as the resume value is rethrown here, before any read.
        ResultChecks.throwOnFailure(obj)
        // Without the extra the id is 0.
        val threadId = activity.intent.getLongExtra("threadId", 0L)
        val parts: List<MmsPart> = activity.actionBarHelper.getMessageDao().getMessages(threadId)
            .flatMap { message -> message.parts }
            .filter { part -> part.isMedia() }
        activity.runOnUiThread {
            // The list is refilled before setupToolbar, setupPager and observeThread run, all
            // within one main-thread task.
            MMSMediaActivity.getMmsList(activity).apply {
                clear()
                addAll(parts)
            }
            activity.setupToolbar()
            activity.setupPager()
            activity.observeThread()
        }
        return Unit
    }
}
