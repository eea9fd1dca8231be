// Kinds of PredicateDispatcher that copy Firebase In-App Messaging internals (RxJava callbacks of its campaign stream; they read members the real library keeps private); no kind is the app's own; kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.callbacks;

import sms.app.messages.app.message.box.message.me.events.MessageEvent;
import sms.app.messages.app.message.box.message.me.snapshot.Snapshot;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;

// The type selects which repository callback each method forwards to.
public final class PredicateDispatcherLibraryKinds implements Function, Consumer, Predicate {
    /**
     * Only 0 is distinguished, so any other value, such as the 2 used by
     * ConversationFetchContinuation, takes the default branch. test ignores the type.
     */
    public final int type;
    public final DataRepository repository;
    
    public PredicateDispatcherLibraryKinds(DataRepository repository, int type) {
        this.type = type;
        this.repository = repository;
    }
    
    /**
     * Both branches cast the item to Snapshot.
     */
    @Override
    public final void accept(Object item) {
        switch (this.type) {
            case 0:
                DataRepository.onSnapshotLoaded(this.repository, (Snapshot) item);
                break;
            default:
                DataRepository.onSnapshotFailed(this.repository, (Snapshot) item);
                break;
        }
    }

    /**
     * Type 0 expects a String id and other types expect an MessageEvent. A mismatched argument throws
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return DataRepository.findConversation(this.repository, (String) obj);
            default:
                return DataRepository.mapEvent(this.repository, (MessageEvent) obj);
        }
    }

    @Override
    public final boolean test(Object obj) {
        return DataRepository.isEventRelevant(this.repository, (MessageEvent) obj);
    }
}
