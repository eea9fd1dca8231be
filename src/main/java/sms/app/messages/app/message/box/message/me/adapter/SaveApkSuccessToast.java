/*
 * Coroutine body that tells the user the file was saved. It reads the apk_save_to_download string
 * from the preview adapter's activity and passes it to AppHelpers.showToast. The copy task
 * launches it on the main scope after copying to a file name that was not yet taken.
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

public final class SaveApkSuccessToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MmsPreviewAdapter adapter;

    public SaveApkSuccessToast(MmsPreviewAdapter mmsPreviewAdapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = mmsPreviewAdapter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Creates a copy tied to the same adapter and the supplied continuation; the value
        // argument is ignored.
        return new SaveApkSuccessToast(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates the instance and runs its body at once with Unit as the resume value; the body
        // has no suspending call, so it finishes in one pass.
        return ((SaveApkSuccessToast) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Activity activity = MmsPreviewAdapter.getActivity(this.adapter);
        String string = MmsPreviewAdapter.getActivity(this.adapter).getString(R.string.apk_save_to_download);
        // Throws if getString returned null, so showToast is never reached with a null message.
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.apk_save_to_download)");
        AppHelpers.showToast(activity, string);
        return Unit.INSTANCE;
    }
}
