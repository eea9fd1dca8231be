package sms.app.messages.app.message.box.message.me.ads3;

import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import kotlin.jvm.functions.Function0;

/**
 * Mode 1 runs the callback on exception, failure, finish, ad-free or disabled, and skip, but not
 * on load. Mode 0 runs it only on load and ignores failure. Mode 2 and other modes run it on load
 * and on failure. Every other mode and event pair defers to the superclass.
 */
public final class SwitchAdListener extends AdFinishListener {

    public final Function0 callback;
    public final int mode;

    public SwitchAdListener(Function0 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void adException() {
        // In mode 1 the callback is invoked; otherwise the superclass handles it.
        switch (mode) {
            case 1:
                this.callback.invoke();
                break;
            default:
                super.adException();
                break;
        }
    }

    @Override
    public final void adFailed() {
        // When an ad failed, check the mode and execute callbacks accordingly.
        // Mode 0 ignores the failure.
        switch (this.mode) {
            case 0:
                break;
            case 1:
                this.callback.invoke(); // Execute callback
                break;
            // Any mode other than 0 and 1 runs the callback here too, as mode 1 does.
            default:
                this.callback.invoke(); // Execute callback
                break;
        }
    }

    @Override
    public final void adFinished() {
        // When an ad has finished, check the mode and execute callbacks accordingly.
        switch (this.mode) {
            case 1:
                this.callback.invoke(); // Execute callback
                break;
            default:
                super.adFinished(); // Call superclass method
                break;
        }
    }

    @Override
    public final void adFreeOrDisabled() {
        // When ads are free or disabled, check the mode and execute callbacks accordingly.
        switch (this.mode) {
            case 1:
                this.callback.invoke(); // Execute callback
                break;
            default:
                super.adFreeOrDisabled(); // Call superclass method
                break;
        }
    }

    @Override
    public final void adLoaded() {
        // When an ad has loaded, check the mode and execute callbacks accordingly.
        switch (this.mode) {
            // Mode 1 leaves load to the superclass, so its callback is not run on load.
            case 1:
                super.adLoaded(); // Call superclass method
                break;
            default:
                this.callback.invoke(); // Execute callback
                break;
        }
    }

    @Override
    public final void adSkipped() {
       // When an ad has been skipped, check the mode and execute callbacks accordingly.
        switch (this.mode) {
            case 1:
                this.callback.invoke(); // Execute callback
                break;
            default:
                super.adSkipped(); // Call superclass method
                break;
        }
    }

}
