package sms.app.messages.app.message.box.message.me.callbacks;

import sms.app.messages.app.message.box.message.me.events.MessageEvent;
import io.reactivex.functions.Function;

public final class ResultMapper implements Function {
    /**
     * 0 selects loadMessages and any other value selects loadThreads. Both receive the stored name
     * and the argument cast to MessageEvent.
     */
    public final int type;
    public final DataRepository repository;
    public final String name;
    
    public ResultMapper(DataRepository repository, String name, int type) {
        this.type = type;
        this.repository = repository;
        this.name = name;
    }
    
    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return DataRepository.loadMessages(this.repository, this.name, (MessageEvent) obj);
            default:
                return DataRepository.loadThreads(this.repository, this.name, (MessageEvent) obj);
        }
    }
}
