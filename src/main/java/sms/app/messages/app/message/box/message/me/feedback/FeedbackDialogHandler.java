/*
 * Routes a two-argument callback into the feedback activity, with the mode given at construction
 * choosing the behavior. In mode 0 it takes a chosen sub-category title and id and writes them
 * back to the form. Any other mode takes a success flag and a message, then posts a main-thread
 * coroutine that shows either that message or a generic error.
 */
package sms.app.messages.app.message.box.message.me.feedback;

import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.internal.Intrinsics;
import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class FeedbackDialogHandler extends Lambda implements Function2 {
    public final FeedBackActivity activity;
    public final int mode;

    public FeedbackDialogHandler(final FeedBackActivity activity, int i) {
        super(2);

        this.mode = i;
        this.activity = activity;
    }

    public final Object invoke(Object p0, Object p1) {
        CoroutineScope logger2;
        Function2 function2;
        // Modes other than 0, including 1, take the flag-and-message pair, so p0 must be a Boolean
        // and p1 a non-null String there.
        switch (mode) {
            case 0:
                String title = (String) p0;
                String id = (String) p1;
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(id, "id");

                // The title goes into the input, where the submit check later reads it back
                // trimmed; the id is stored on the activity separately.
                FeedBackActivity.getBinding(activity).subCategoryInput.setText(title);
                FeedBackActivity.setSubCategoryId(activity, id);
                return Unit.INSTANCE;
            case 1:
            default:
                boolean booleanValue = (Boolean) p0;
                String message = (String) p1;
                Intrinsics.checkNotNullParameter(message, "message");

                // Both branches build a fresh Main-dispatcher scope, so the view work runs on the
                // main thread whatever thread delivered the result.
                if (booleanValue) {
                    logger2 = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                    function2 = new ShowMessageCoroutine(activity, message, null);
                } else {
                    logger2 = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                    function2 = new ShowErrorCoroutine(activity, null);
                }
                CoroutineLauncher.launch(logger2, null, function2, 3);
                return Unit.INSTANCE;
        }
    }
}
