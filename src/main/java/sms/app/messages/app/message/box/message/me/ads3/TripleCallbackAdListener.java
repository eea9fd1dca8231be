/*
 * Maps ad completion events to caller actions: adFinished runs the finish action and adSkipped the
 * skip action, both supplied as ExitAppAction, while adFailed runs the fixed
 * EventDefaults.ACTION_0. Any event not overridden here falls back to AdFinishListener.
 */
package sms.app.messages.app.message.box.message.me.ads3;

import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.coroutine.ExitAppAction;
import sms.app.messages.app.message.box.message.me.paywall.EventDefaults;

public final class TripleCallbackAdListener extends AdFinishListener {

    public final Function0 onFinished;
    public final Function0 onFailed;
    public final Function0 onSkipped;

    /**
     * Failure always runs EventDefaults.ACTION_0, a no-op. Only the finish and skip actions come from the
     * caller.
     */
    public TripleCallbackAdListener(ExitAppAction onFinished, ExitAppAction onSkipped) {
        this.onFinished = onFinished;
        this.onFailed = EventDefaults.ACTION_0;
        this.onSkipped = onSkipped;
    }

    @Override
    public final void adFailed() {
        this.onFailed.invoke();
    }

    @Override
    public final void adFinished() {
        this.onFinished.invoke();
    }

    /**
     * Overriding with an empty body keeps the inherited AdFinishListener handling of this event
     * from running for this listener.
     */
    @Override
    public final void adFreeOrDisabled() {
        // Intentionally does nothing.
    }

    @Override
    public final void adSkipped() {
        this.onSkipped.invoke();
    }
}
