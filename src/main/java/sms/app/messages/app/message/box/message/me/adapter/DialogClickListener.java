/*
 * Dialog button handler that runs one of two actions, chosen by which constructor built it. Type 0
 * saves an MMS attachment by launching SaveApkFileTask on the background coroutine scope. Type 1
 * passes an empty string to a listener and, when the dialog hint matches the signature hint
 * string, logs a delete event. The owner and payload fields hold different objects depending on
 * the type.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.uihelpers.FieldDialog;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final Object owner;
    public final Object payload;
    public final String text;

    /**
     * Type 0: owner is the preview adapter, payload is the MMS part and text is the attachment
     * path.
     */
    public DialogClickListener(MmsPreviewAdapter mmsPreviewAdapter, String string, MmsPart mmsPart) {
        this.actionType = 0;
        this.owner = mmsPreviewAdapter;
        this.text = string;
        this.payload = mmsPart;
    }

    /**
     * Type 1 swaps the roles: owner holds the listener, payload holds the activity and text is the
     * dialog hint.
     */
    public DialogClickListener(MessageBaseActivity messageBaseActivity, String str, Function1 function1) {
        this.actionType = 1;
        this.owner = function1;
        this.payload = messageBaseActivity;
        this.text = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.actionType;
        String str = this.text;
        Object obj = this.payload;
        Object obj2 = this.owner;
        switch (i2) {
            case 0:
                MmsPreviewAdapter mmsPreviewAdapter = (MmsPreviewAdapter) obj2;
                MmsPart mmsPart = (MmsPart) obj;
                Intrinsics.checkNotNullParameter(mmsPreviewAdapter, "this$0");
                Intrinsics.checkNotNullParameter(str, "$attachmentPath");
                Intrinsics.checkNotNullParameter(mmsPart, "$imgPartsData");
                // The save runs off the main thread; onClick returns right after launching it.
                CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null, new SaveApkFileTask(str, mmsPart, mmsPreviewAdapter, null), 3);
                return;
            default:
                Function1 function1 = (Function1) obj2;
                Context context = (Activity) obj;
                int i3 = FieldDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$listener");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(str, "$hint");
                // The listener gets the empty string before the hint check, so it runs for every
                // hint, not only the signature one.
                function1.invoke("");
                if (Intrinsics.areEqual(context.getResources().getString(R.string.settings_signature_hint), str)) {
                    AppUtilsKt.logEvent("gen_sign_delete", "click", "sett", false);
                    return;
                }
                return;
        }
    }
}
