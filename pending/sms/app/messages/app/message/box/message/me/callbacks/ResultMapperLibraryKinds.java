// Kinds of ResultMapper that copy Firebase In-App Messaging internals (RxJava mapper of its campaign stream; they read members the real library keeps private); no kind is the app's own; kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.callbacks;

import sms.app.messages.app.message.box.message.me.events.MessageEvent;
import io.reactivex.functions.Function;

public final class ResultMapperLibraryKinds implements Function {
    /**
     * 0 selects loadMessages and any other value selects loadThreads. Both receive the stored name
     * and the argument cast to MessageEvent.
     */
    public final int type;
    public final DataRepository repository;
    public final String name;
    
    public ResultMapperLibraryKinds(DataRepository repository, String name, int type) {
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
