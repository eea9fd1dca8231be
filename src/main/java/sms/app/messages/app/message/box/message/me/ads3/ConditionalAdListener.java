package sms.app.messages.app.message.box.message.me.ads3;

import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

import kotlin.jvm.functions.Function0;

/**
 * Exception and ad-free or disabled always run the primary callback. Failure picks fallback or
 * primary by useFallback in every mode. Mode 1 also runs primary on finish and skip, and mode 0
 * runs it on load. The remaining pairs defer to the superclass.
 */
public final class ConditionalAdListener extends AdFinishListener {

    public final Function0 primaryCallback;
    public final boolean useFallback;
    public final Function0 fallbackCallback;
    public final int mode;

    public ConditionalAdListener(Function0 primaryCallback, boolean useFallback, Function0 fallbackCallback, int mode) {
        this.mode = mode;
        this.primaryCallback = primaryCallback;
        this.useFallback = useFallback;
        this.fallbackCallback = fallbackCallback;
    }

    @Override
    public final void adException() {
        // Every mode executes the primary callback
        switch (this.mode) {
            default:
            case 0:
            case 1:
                this.primaryCallback.invoke();
                break;
        }
    }

    @Override
    public final void adFailed() {
        // Select the appropriate callback based on the useFallback flag
        switch (this.mode) {
            // Both branches behave the same, so mode does not affect failure handling.
            case 0:
                if (this.useFallback) {
                    // The only place fallbackCallback is invoked, and only when useFallback is
                    // true.
                    this.fallbackCallback.invoke();
                } else {
                    this.primaryCallback.invoke();
                }
                break;
            default:
                if (this.useFallback) {
                    this.fallbackCallback.invoke();
                } else {
                    this.primaryCallback.invoke();
                }
                break;
        }
    }

    @Override
    public final void adFinished() {
        // Only handle adFinished if mode is 1
        switch (this.mode) {
            // The same primary callback can run on finish, skip, exception and failure.
            case 1:
                this.primaryCallback.invoke();
                break;
            default:
                super.adFinished(); // Call base class implementation
                break;
        }
    }

    @Override
    public final void adFreeOrDisabled() {
        // Every mode executes the primary callback
        switch (this.mode) {
            default:
            case 0:
                // When an ad is free or disabled, execute the primary callback
            case 1:
                this.primaryCallback.invoke();
                break;
        }
    }

    @Override
    public final void adLoaded() {
        // Only handle adLoaded if mode is 0
        switch (this.mode) {
            case 0:
                this.primaryCallback.invoke();
                break;
            default:
                super.adLoaded(); // Call base class implementation
                break;
        }
    }

    @Override
    public final void adSkipped() {
        // Only handle adSkipped if mode is 1
        switch (this.mode) {
            case 1:
                this.primaryCallback.invoke();
                break;
            default:
                super.adSkipped();// Call base class implementation
                break;
        }
    }
}
