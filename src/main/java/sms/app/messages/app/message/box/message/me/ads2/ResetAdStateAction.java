/*
 * A zero-argument Kotlin function that sets the static BannerAdLoader.bannerAdView to null and
 * returns Unit; its shared INSTANCE can be passed as a callback.
 */
package sms.app.messages.app.message.box.message.me.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ResetAdStateAction extends Lambda implements Function0 {

    public static final ResetAdStateAction INSTANCE = new ResetAdStateAction();

    public ResetAdStateAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        BannerAdLoader.bannerAdView = null;
        return Unit.INSTANCE;
    }
}
