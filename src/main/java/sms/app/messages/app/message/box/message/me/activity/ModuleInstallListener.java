/*
 * Listens to Play services module install updates for a MessageBaseActivity. Each update logs the
 * download percent and calls the callback with TRUE once the downloaded bytes equal the total.
 * When the install reaches a final state, the listener removes itself from the activity's install
 * client, if that client is not null.
 */
package sms.app.messages.app.message.box.message.me.activity;

import android.util.Log;

import com.google.android.gms.common.moduleinstall.InstallStatusListener;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleInstallListener implements InstallStatusListener {
    public final MessageBaseActivity activity;
    /**
     * Typed as Function1 but built from a LambdaRouter. Kind 0 would cast its target to a
     * BaseEvent.
     */
    public final Function1 callback;

    public ModuleInstallListener(MessageBaseActivity messageBaseActivity, LambdaRouter lambdaRouter) {
        this.activity = messageBaseActivity;
        this.callback = lambdaRouter;
    }

    @Override
    public final void onInstallStatusUpdated(ModuleInstallStatusUpdate moduleInstallStatusUpdate) {
        Intrinsics.checkNotNullParameter(moduleInstallStatusUpdate, "moduleInstallStatus");
        ModuleInstallStatusUpdate.ProgressInfo progressInfo = moduleInstallStatusUpdate.getProgressInfo();
        if (progressInfo != null) {
            // The percent uses long arithmetic, for example 512 of 2048 bytes logs 25. A total of
            // 0 logs 0.
            Log.e("MessageAppLog", "makeModuleInstallRequest: " + (progressInfo.getTotalBytesToDownload() == 0 ? 0 : (int) ((progressInfo.getBytesDownloaded() * 100) / progressInfo.getTotalBytesToDownload())));
            // Can fire on more than one update whose counts are equal, including one where both
            // counts are 0.
            if (progressInfo.getBytesDownloaded() == progressInfo.getTotalBytesToDownload()) {
                this.callback.invoke(Boolean.TRUE);
            }
        }
        int installState = moduleInstallStatusUpdate.getInstallState();
        // Canceled, completed or failed installs no longer need this listener.
        if (installState == 3 || installState == 4 || installState == 5) {
            ModuleInstallClient moduleInstallClient = this.activity.getModuleInstallClient();
            // With no client, the listener stays registered.
            if (moduleInstallClient != null) {
                moduleInstallClient.unregisterListener(this);
            }
        }
    }
}
