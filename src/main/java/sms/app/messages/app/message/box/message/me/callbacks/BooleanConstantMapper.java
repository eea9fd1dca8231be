package sms.app.messages.app.message.box.message.me.callbacks;

import sms.app.messages.app.message.box.message.me.events.MessageEvent;
import io.reactivex.functions.Function;

public final class BooleanConstantMapper implements Function {
    public final int type;
    public final MessageEvent value;
    
    public BooleanConstantMapper(MessageEvent value, int type) {
        this.type = type;
        this.value = value;
    }
    
    /**
     * Both branches return the stored MessageEvent, so the argument and the type never affect the result.
     * Every call yields the same instance.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return this.value;
            default:
                return this.value;
        }
    }
}
