/*
 * Runs a one-shot coroutine body that searches conversations and messages for a query and hands a
 * list of SearchResult objects to a callback. It reads all conversations and the messages matching
 * the query from the view model's search repository, then groups those messages by thread id. It
 * keeps each conversation that either passes the view model's conversation filter or owns a
 * message group. It then adds results for message groups whose thread id has no kept conversation.
 * The body never suspends, so onResult runs inside invokeSuspend on whatever dispatcher runs this
 * coroutine.
 */
package sms.app.messages.app.message.box.message.me.search2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sms.app.messages.app.message.box.message.me.searchresult.SearchResult;
import sms.app.messages.app.message.box.message.me.presenter.search.viewmodel.SearchViewModel;

public final class SearchFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onResult;
    public final String query;
    public final SearchViewModel viewModel;

    /**
     * Holds the view model, query and callback so that create can build an identical instance for
     * each new continuation.
     */
    public SearchFilter(SearchViewModel searchviewmodel, String str, Function1 function1, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = searchviewmodel;
        this.query = str;
        this.onResult = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Copies the three captured fields into a fresh instance bound to the given continuation;
        // the receiver argument obj is not kept.
        return new SearchFilter(this.viewModel, this.query, this.onResult, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance and runs its body at once with Unit as the resume
        // value, so every call repeats the whole search.
        return ((SearchFilter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure result, so the search never runs
        // in that case.
        ResultKt.throwOnFailure(obj);
        List<Conversation> conversations = SearchViewModel.getSearchRepository(this.viewModel).getConversations();
        Sequence allMessages = CollectionsKt.asSequence(SearchViewModel.getSearchRepository(this.viewModel).searchMessages(this.query));
        // Group the matching messages by their thread id
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Each list keeps its messages in sequence order, and the LinkedHashMap keeps thread ids
        // in first-seen order, e.g. thread ids 7, 9, 7 give {7: [first, third], 9: [second]}.
        for (Iterator it = allMessages.iterator(); it.hasNext(); ) {
            Object obj2 = it.next();
            long threadId = ((Message) obj2).getThreadId();
            Long lValueOf = new Long(threadId);
            List arrayList = (List) linkedHashMap.get(lValueOf);
            if (arrayList == null) {
                arrayList = new ArrayList();
                linkedHashMap.put(lValueOf, arrayList);
            }
            arrayList.add(obj2);
        }
        Map map = MapsKt.toMap(linkedHashMap);
        // Keep conversations that match the query themselves or have messages in the grouped results
        List<Conversation> arrayList2 = new ArrayList();
        for (Conversation conversation : conversations) {
            // i is the keep flag: it starts at 1 and drops to 0 only when the filter rejects the
            // conversation and no message group exists for its id.
            int i = 1;
            if (!SearchViewModel.getConversationFilter(this.viewModel).matches(conversation, this.query)) {
                Boolean found = null;
                List<Message> list = (List) map.get(new Long(conversation.getId()));
                if (list != null) {
                    boolean z = false;
                    for (Message message : list) {
                        String body = message.getBody();
                        Locale locale = Locale.ROOT;
                        String string = body.toLowerCase(locale);
                        if (StringsKt.contains(string, this.query, false)) {
                            z = true;
                            break;
                        }
                    }
                    // Any existing group makes found non-null, so a conversation with at least one
                    // grouped message is kept.
                    found = z;
                }
                if (found == null) {
                    i = 0;
                }
            }
            if (i != 0) {
                arrayList2.add(conversation);
            }
        }
        List<SearchResult> arrayList3 = new ArrayList(arrayList2.size());
        for (Iterator it3 = arrayList2.iterator(); it3.hasNext(); ) {
            Object next2 = it3.next();
            Conversation conversation2 = (Conversation) next2;
            long j = conversation2.getId();
            List list2 = (List) map.get(new Long(j));
            // The count is the size of the conversation's message group, or 0 when the
            // conversation was kept only through the filter.
            int i2 = list2 != null ? list2.size() : 0;
            SearchResult searchResultSearchResult1 = new SearchResult(this.query, conversation2, i2);
            arrayList3.add(searchResultSearchResult1);
        }
        // Message groups whose conversation is not among the results yet
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        // A group is left over when no result built above carries its thread id; the check scans
        // the results linearly for each group.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            long longValue = ((Number) entry.getKey()).longValue();
            boolean z = false;
            for (SearchResult result : arrayList3) {
                if (result.getConversation().getId() == longValue) {
                    z = true;
                    break;
                }
            }
            if (!z) {
                linkedHashMap2.put(entry.getKey(), entry.getValue());
            }
        }
        List<SearchResult> arrayList4 = new ArrayList(linkedHashMap2.size());
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
            long longValue2 = ((Number) entry2.getKey()).longValue();
            Object value = entry2.getValue();
            Conversation conversation3 = null;
            for (Conversation next3 : conversations) {
                if (next3.getId() == longValue2) {
                    conversation3 = next3;
                    break;
                }
            }
            // When no conversation in the list has this thread id, the result gets a new
            // Conversation, while the count still comes from the group size.
            if (conversation3 == null) {
                Conversation conversationConversation = new Conversation();
                conversation3 = conversationConversation;
            }
            List list4 = (List) value;
            arrayList4.add(new SearchResult(this.query, conversation3, list4.size()));
        }
        // The leftover-thread results are passed first and the kept conversations second;
        // the merged list holds them in that order.
        List listMergeResults = CollectionsKt.plus(arrayList4, arrayList3);
        // Example: with conversations 7 and 8, where only 8 passes the filter, and message thread
        // ids 7, 7, 9, the callback receives [9 with count 1, 7 with count 2, 8 with count 0].
        this.onResult.invoke(listMergeResults);
        return Unit.INSTANCE;
    }
}
