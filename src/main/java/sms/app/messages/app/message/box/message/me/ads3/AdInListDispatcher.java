package sms.app.messages.app.message.box.message.me.ads3;

import com.selrabex.common.utilities.ads.model.AdDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.ads_prefix.AdInListDataModel;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps ad data in an {@link AdInListDataModel} and passes it, with its position,
 * to the handler if the ad data is not null. Every {@code kind} behaves the same.
 */
public final class AdInListDispatcher extends Lambda implements Function2 {

    public final int kind;
    public final Function2 handler;

    public AdInListDispatcher(int kind, Function2 handler) {
        super(2);
        this.kind = kind;
        this.handler = handler;
    }

    /**
     * A null ad is dropped, so the handler never receives a null model or a position without an
     * ad.
     */
    public final void dispatch(AdDataModel adDataModel, int position) {
        switch (this.kind) {
            default:
            case 0:
            case 1:
            case 2: {
                if (adDataModel != null) {
                    this.handler.invoke(new AdInListDataModel(adDataModel), position);
                }
                return;
            }
        }
    }

    /**
     * The second argument must be a Number, or the cast throws before dispatch. The call always
     * returns Unit.
     */
    @Override
    public final Object invoke(Object o1, Object o2) {
        AdDataModel adDataModel = (AdDataModel) o1;
        int position = ((Number) o2).intValue();

        dispatch(adDataModel, position);
        return Unit.INSTANCE;
    }

}
