package com.lorretec;

import java.util.Iterator;

public final class TransformingSequence<T, R> implements Iterable<R> {
    private final Iterable<T> source;
    private final SingleArgFunction transformer;

    public TransformingSequence(Iterable<T> source, SingleArgFunction transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public Iterator<R> iterator() {
        return new TransformingIterator();
    }

    public final class TransformingIterator implements Iterator<R> {
        private final Iterator<T> iterator = source.iterator();

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public R next() {
            return (R) transformer.invoke(iterator.next());
        }
    }
}
