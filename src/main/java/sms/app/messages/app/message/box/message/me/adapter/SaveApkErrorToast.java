/*
 * One-shot coroutine body that shows the save-failure message. It reads the error_save_apk string
 * from the preview adapter's activity and displays it with AppHelpers.showToast. The copy task
 * launches it on the main scope when copying to a renumbered destination throws.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class SaveApkErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MmsPreviewAdapter adapter;

    public SaveApkErrorToast(MmsPreviewAdapter mmsPreviewAdapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = mmsPreviewAdapter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveApkErrorToast(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs the body at once on a newly created instance, with Unit as the resume value.
        return ((SaveApkErrorToast) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Activity activity = MmsPreviewAdapter.getActivity(this.adapter);
        // The toast's context and its text both come from the activity that the adapter holds.
        String string = MmsPreviewAdapter.getActivity(this.adapter).getString(R.string.error_save_apk);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.error_save_apk)");
        AppHelpers.showToast(activity, string);
        return Unit.INSTANCE;
    }
}
