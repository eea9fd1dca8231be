// Kinds of ConversationFetchContinuation that copy Firebase In-App Messaging (campaign stream over RxJava) and Firebase Remote Config (fetch continuation) internals (they read members the real library keeps private); no kind is the app's own; kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.callbacks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.Map;

import sms.app.messages.app.message.box.message.me.shared.IndexedLambda;
import sms.app.messages.app.message.box.message.me.strings.StringLambda;
import sms.app.messages.app.message.box.message.me.callbacks.CapturingLambda;
import sms.app.messages.app.message.box.message.me.fetch.FetchHandler;
import sms.app.messages.app.message.box.message.me.snapshot.Snapshot;
import sms.app.messages.app.message.box.message.me.source.ItemSource;
import sms.app.messages.app.message.box.message.me.stream.Stream;
import io.reactivex.functions.Function;
import sms.app.messages.app.message.box.message.me.single.SingleOperator;
import sms.app.messages.app.message.box.message.me.operators.StreamCollector;
import sms.app.messages.app.message.box.message.me.operators.IterableStream;
import sms.app.messages.app.message.box.message.me.operators.StreamOperator;
import sms.app.messages.app.message.box.message.me.operators.MappedStream;
import sms.app.messages.app.message.box.message.me.operators.BufferedStream;
import sms.app.messages.app.message.box.message.me.mapping.SingletonMapper;
import sms.app.messages.app.message.box.message.me.checks.Checks;

// Serves either as a stream function over a snapshot or as a task continuation,
// depending on which values were captured.
public final class ConversationFetchContinuationLibraryKinds implements Function, Continuation {
    /**
     * The five captured values have no fixed type. apply casts them to a DataRepository, a
     * conversation id String and three Functions, while then casts them to a FetchHandler, two
     * Tasks, a Date and a Map, so values of the wrong kind throw ClassCastException only when the
     * method runs.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;

    public ConversationFetchContinuationLibraryKinds(Object primary, Object secondary, Object tertiary, Object quaternary, Object quinary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }

    /**
     * Builds a lazy pipeline over the snapshot's source and returns it without running it. The
     * result is a SingleOperator whose final mapping is ResultMapperLibraryKinds with type 1;
     * because that type is non-zero, it calls loadThreads with the captured conversation id.
     */
    @Override
    public final Object apply(Object snapshot) {
        DataRepository repositoryRef = (DataRepository) this.primary;
        String currentConversationId = (String) this.secondary;
        Function filterPredicate = (Function) this.tertiary;
        Function validatorMapper = (Function) this.quaternary;
        Function analyticsLogger = (Function) this.quinary;

        Snapshot querySnapshot = (Snapshot) snapshot;
        
        // The source is checked explicitly, so a snapshot without one fails with a named
        // NullPointerException before any operator is built.
        ItemSource snapshotSrc = querySnapshot.getSource();
        if (snapshotSrc == null) {
            throw new NullPointerException("source is null");
        }
        // PredicateDispatcherLibraryKinds is given type 2. Its switches treat every non-zero type
        // the same way, so its apply goes to mapEvent and its accept goes to onSnapshotFailed.
        StreamOperator messageExists = new StreamOperator(
            new StreamOperator(
                new IterableStream(snapshotSrc, 1), 
                new PredicateDispatcherLibraryKinds(repositoryRef, 2), 
                0
            ),
            new StringLambda(currentConversationId, 1),
            0
        );

        // The order of these maps matters: each captured function receives the output of the one
        // before it, first the filter, then the validator, then the logger.
        MappedStream mappedAutoTriggers = messageExists
            .map(filterPredicate)
            .map(validatorMapper)
            .map(analyticsLogger);

        StreamOperator batchAccumulated = new StreamOperator(
            new StreamOperator(mappedAutoTriggers, SingletonMapper.INSTANCE, 2),
            new CapturingLambda(new IndexedLambda(28), 22),
            1
        );

        // The buffer size is checked before the buffered stage that uses it is created.
        Checks.verifyPositive(Stream.BUFFER_SIZE, "bufferSize");
        BufferedStream streamedBatches = new BufferedStream(
            batchAccumulated,
            Stream.BUFFER_SIZE
        );

        StreamCollector providerStream = new StreamCollector(streamedBatches);

        return new SingleOperator(
            providerStream,
            new ResultMapperLibraryKinds(repositoryRef, currentConversationId, 1),
            0
        );
    }

    /**
     * The task passed in is ignored. The result comes only from the five captured values, which
     * are handed to FetchHandler.fetchWithTasks.
     */
    @Override
    public final Object then(Task receivedTask) {
        return FetchHandler.fetchWithTasks((FetchHandler) this.primary, (Task) this.secondary, (Task) this.tertiary, (Date) this.quaternary, (Map) this.quinary);
    }
}
