package com.selrabex.common.utilities.ads.all_ads.interstitial

/**
 * What a full-screen, banner or native ad call reports back to its caller. Every event does
 * nothing unless a subclass overrides it.
 */
abstract class AdFinishListener {
    open fun adLoaded() {}
    open fun adFailed() {}
    open fun adFinished() {}
    open fun adClosed() {}
    open fun adSkipped() {}
    open fun adException() {}
    open fun adFreeOrDisabled() {}
}
