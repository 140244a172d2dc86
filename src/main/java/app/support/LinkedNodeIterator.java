package app.support;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LinkedNodeIterator<T> implements Iterator<T> {
    public final RedBlackTreeMap list;
    public AvlNode next;
    public AvlNode lastReturned;
    public int expectedModCount;

    public LinkedNodeIterator(RedBlackTreeMap list) {
        this.list = list;
        next = list.header.next;
        lastReturned = null;
        expectedModCount = list.modCount;
    }

    public final AvlNode nextNode() {
        AvlNode e = next;
        if (e == list.header)
            throw new NoSuchElementException();
        if (list.modCount != expectedModCount)
            throw new ConcurrentModificationException();
        next = e.next;
        lastReturned = e;
        return e;
    }

    public final boolean hasNext() {
        return next != list.header;
    }

    public final void remove() {
        AvlNode l = lastReturned;
        if (l == null)
            throw new IllegalStateException();
        list.deleteEntry(l, true);
        lastReturned = null;
        expectedModCount = list.modCount;
    }

}
