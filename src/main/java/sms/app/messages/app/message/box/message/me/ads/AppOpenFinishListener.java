/*
 * Final subclass of AdFinishListener that adds no behaviour of its own.
 */
package sms.app.messages.app.message.box.message.me.ads;

import com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener;

public final class AppOpenFinishListener extends AdFinishListener {

}
