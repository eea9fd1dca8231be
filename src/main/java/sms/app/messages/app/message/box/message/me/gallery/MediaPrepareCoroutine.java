/*
 * Runs on the background scope as the first step of a gallery bind. It asks the activity's
 * ContentResolver for the MIME type of the part's URI, then launches MediaPageLoader on the main
 * scope with that type and the same holder, adapter and part. This keeps the lookup off the main
 * thread and the view work on it.
 */
package sms.app.messages.app.message.box.message.me.gallery;

import android.content.ContentResolver;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

public final class MediaPrepareCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MmsPart $part;
    public final GalleryAdapter this$0;
    public final BaseViewHolder $holder;

    public MediaPrepareCoroutine(MmsPart mmsPart, GalleryAdapter galleryAdapter, BaseViewHolder baseViewHolder, Continuation continuation2) {
        super(2, continuation2);
        this.$part = mmsPart;
        this.this$0 = galleryAdapter;
        this.$holder = baseViewHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        GalleryAdapter galleryAdapter = this.this$0;
        BaseViewHolder baseViewHolder = this.$holder;
        return new MediaPrepareCoroutine(this.$part, galleryAdapter, baseViewHolder, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaPrepareCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Uri uri = this.$part.getUri();
        ContentResolver contentResolver = GalleryAdapter.getActivity(this.this$0).getContentResolver();
        Intrinsics.checkExpressionValueIsNotNull(contentResolver, "activity.contentResolver");
        // getType can return null for an unknown URI. The null is passed on, and MediaPageLoader
        // then loads an image page as a bitmap.
        String type = contentResolver.getType(uri);
        // This launches a separate coroutine rather than switching context, so this step returns
        // Unit without waiting for the page to load.
        CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new MediaPageLoader(this.$holder, type, this.this$0, this.$part, null), 3);
        return Unit.INSTANCE;
    }
}
