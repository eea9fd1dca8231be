/*
 * Coroutine body that hands a list of starred messages to a StarredMessagesViewModel's
 * getUpdateStarredConv() holder. create copies the captured list and view model into a new
 * instance for each continuation, invoke builds that instance and runs it at once, and
 * invokeSuspend posts the list and ends with Unit.
 */
package sms.app.messages.app.message.box.message.me.starredtasks;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.presenter.starred.viewmodel.StarredMessagesViewModel;

/**
 * Publishes a new list of starred messages to the starred screen; postValue lets it run on the
 * default dispatcher.
 */
public final class StarredTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The list to publish and the view model it goes to; both are carried unchanged into every
     * instance that create makes.
     */
    public final List $starred;
    public final StarredMessagesViewModel this$0;

    public StarredTask(List list, StarredMessagesViewModel starredMessagesViewModel, Continuation continuation) {
        super(2, continuation);
        this.$starred = list;
        this.this$0 = starredMessagesViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StarredTask(this.$starred, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StarredTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body never suspends, so one pass checks the resume value, posts the list and returns
        // Unit.
        ResultUtils.throwOnFailure(obj);
        this.this$0.getUpdateStarredConv().postValue(this.$starred);
        return Unit.INSTANCE;
    }
}
