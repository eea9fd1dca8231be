package sms.app.messages.app.message.box.message.me.mediascroll;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.gallery.activity.MMSMediaActivity;

/**
 * Runs on the background scope when the media pager lands on a page: loads the message holding
 * that page's part into the gallery view model (so save and share find the part), then shows the
 * message's date as the toolbar subtitle on the main thread. A position outside the list does
 * nothing.
 */
public final class ScrollCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MMSMediaActivity activity;
    public final int position;

    public ScrollCoroutine(MMSMediaActivity activity, int position, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScrollCoroutine(this.activity, this.position, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScrollCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        List<MmsPart> parts = MMSMediaActivity.getMmsList(activity);
        if (position < 0 || position >= parts.size()) return Unit.INSTANCE;
        MmsPart part = parts.get(position);
        activity.getGalleryViewModel().loadMediaPart(part.getId(), part.getMessageId(), message -> {
            if (message != null) {
                String date = activity.getMediaHelper().getDetailedTimestamp(message.getDate());
                new Handler(Looper.getMainLooper()).post(() -> activity.getBinding().toolbarSubtitle.setText(date));
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
