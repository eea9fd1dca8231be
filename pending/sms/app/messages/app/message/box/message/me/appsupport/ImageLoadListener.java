package sms.app.messages.app.message.box.message.me.appsupport;

import sms.app.messages.app.message.box.message.me.o000OoOo.SJowARcXwM;
import sms.app.messages.app.message.box.message.me.o000Oooo.o00O00O;
import sms.app.messages.app.message.box.message.me.o000oo0O.o00O00;
import sms.app.messages.app.message.box.message.me.o000oo0o.oo0oOO0;

/**
 * Load listener that ignores both failed and finished loads.
 */
public final class ImageLoadListener implements o00O00 {
    /**
     * Both callbacks are empty, so neither a failed load nor a finished one has any effect.
     */
    @Override
    public final void OooO00o(o00O00O exception, oo0oOO0 target) {
    }

    @Override
    public final void Wja3o2vx62(Object resource, Object model, SJowARcXwM dataSource) {
    }
}
