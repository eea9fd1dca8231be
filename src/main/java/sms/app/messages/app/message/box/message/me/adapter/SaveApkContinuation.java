/*
 * Coroutine body that shows a toast with the apk_save_to_download text, using the owning
 * MmsPreviewAdapter's activity for both the string and the toast.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;

public final class SaveApkContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MmsPreviewAdapter owner;

    public SaveApkContinuation(MmsPreviewAdapter mmsPreviewAdapter, Continuation continuation2) {
        super(2, continuation2);
        this.owner = mmsPreviewAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each launch gets a fresh instance that shares the same owner; the first argument is
        // ignored.
        return new SaveApkContinuation(this.owner, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit as the resume value.
        return ((SaveApkContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failure result, it is rethrown here before any toast
        // is shown.
        ResultUtils.throwIfFailure(obj);
        Activity access$getActivity = MmsPreviewAdapter.getActivity(this.owner);
        String string = MmsPreviewAdapter.getActivity(this.owner).getString(R.string.apk_save_to_download);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.apk_save_to_download)");
        AppHelpers.showToast(access$getActivity, string);
        // Nothing suspends, so the body completes in a single step.
        return Unit.INSTANCE;
    }
}
