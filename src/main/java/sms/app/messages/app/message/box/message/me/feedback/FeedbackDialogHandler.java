package sms.app.messages.app.message.box.message.me.feedback;

import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.me.o0OO00o.R7N8DF4OVS;
import sms.app.messages.app.message.box.message.me.o0OO0Ooo.OooOOOO;
import sms.app.messages.app.message.box.message.me.o0OOooO0.oo0O;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.o0Ooo0O0.o00OOO00;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.o0Ooo0Oo.o0OOOO0o;

/**
 * Two-argument callback. Mode 0 receives the title and id of a chosen subcategory. Every other
 * mode receives a result flag and a message.
 */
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
        switch (mode) {
            case 0:
                String title = (String) p0;
                String id = (String) p1;
                oo0O.OooO0o0(title, "title");
                oo0O.OooO0o0(id, "id");

                // Title and id are set together so the shown text and the stored id refer to the
                // same subcategory.
                FeedBackActivity.getBinding(activity).subCategoryInput.setText(title);
                FeedBackActivity.setSubCategoryId(activity, id);
                return Unit.INSTANCE;
            case 1:
            default:
                // A null flag throws NullPointerException on unboxing.
                boolean booleanValue = (Boolean) p0;
                String message = (String) p1;
                oo0O.OooO0o0(message, "message");

                // True shows the given message. False ignores the message and shows the generic
                // error through ShowErrorCoroutine, which also hides the progress view.
                if (booleanValue) {
                    int defaultFlags = o00OOO00.HISPj7KHQ7;
                    logger2 = OooOOOO.HISPj7KHQ7(o0OOOO0o.HISPj7KHQ7);
                    function2 = new ShowMessageCoroutine(activity, message, null);
                } else {
                    int defaultFlags = o00OOO00.HISPj7KHQ7;
                    logger2 = OooOOOO.HISPj7KHQ7(o0OOOO0o.HISPj7KHQ7);
                    function2 = new ShowErrorCoroutine(activity, null);
                }
                R7N8DF4OVS.Oooo0oO(logger2, null, function2, 3);
                return Unit.INSTANCE;
        }
    }
}
