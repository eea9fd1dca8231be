/*
 * Adapts AdFinishListener to two callbacks: adLoaded runs onLoaded and adFailed runs onFailed,
 * while every other event keeps the inherited AdFinishListener behaviour.
 */
package sms.app.messages.app.message.box.message.me.ads3;

import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import kotlin.jvm.functions.Function0;

public final class DualCallbackAdListener extends AdFinishListener {

    public final Function0 onLoaded;
    public final Function0 onFailed;

    public DualCallbackAdListener(Function0 onLoaded, Function0 onFailed) {
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    @Override
    public final void adFailed() {
        onFailed.invoke();
    }

    @Override
    public final void adLoaded() {
        onLoaded.invoke();
    }

}
