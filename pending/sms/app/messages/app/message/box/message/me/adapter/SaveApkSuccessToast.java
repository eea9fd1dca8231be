package sms.app.messages.app.message.box.message.me.adapter;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.checks.Intrinsics;
import sms.app.messages.app.message.box.message.me.scope.CoroutineScope;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.me.coroutines.SuspendLambda;
import sms.app.messages.app.message.box.message.me.continuation.Continuation;

/**
 * Coroutine body that tells the user the APK was copied. SaveApkFileTask launches it on the main
 * scope after a copy under the original name succeeds.
 */
public final class SaveApkSuccessToast extends SuspendLambda implements Function2 {
    public final MmsPreviewAdapter adapter;

    public SaveApkSuccessToast(MmsPreviewAdapter mmsPreviewAdapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = mmsPreviewAdapter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveApkSuccessToast(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SaveApkSuccessToast) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here. Otherwise the toast is shown and Unit is
        // returned without suspending.
        ResultUtils.throwOnFailure(obj);
        Activity activity = MmsPreviewAdapter.getActivity(this.adapter);
        String string = MmsPreviewAdapter.getActivity(this.adapter).getString(R.string.apk_save_to_download);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.apk_save_to_download)");
        AppHelpers.showToast(activity, string);
        return Unit.INSTANCE;
    }
}
