package sms.app.messages.app.message.box.message.me.sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * The iterator of a filtered kotlin.sequences.Sequence (SequencesKt.filter), under the name the
 * callers use.
 */
public final class FilteredSequenceIterator implements Iterator {
    private final Iterator iterator;

    public FilteredSequenceIterator(Sequence sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
