// Stand-in for io.realm.RealmList (Realm Java), in memory: a plain List (Gson can create it). The list of a stored
// object is managed: changing it needs a write transaction, and unmanaged objects added to it are copied into the
// Realm (upserted when they have a primary key), as Realm does. The content is replaced as a whole on each change
// (copy on write), so another thread reading the list while it changes sees the old or the new content.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public class RealmList<E> extends AbstractList<E> implements RandomAccess {

    /** Never changed after it is set: changes replace it. */
    private volatile List<E> items = new ArrayList<>();
    /** The store of the object owning this list, or null while unmanaged. */
    transient volatile RealmStore store;

    public RealmList() {
    }

    /** The current content (read-only). */
    List<E> snapshot() {
        return items;
    }

    /** Replaces the content as is (the store's own writes). */
    void replace(Collection<? extends E> content) {
        items = new ArrayList<>(content);
        modCount++;
    }

    @SuppressWarnings("unchecked")
    private E stored(E element) {
        RealmStore s = store;
        if (s == null) return element;
        s.checkWrite();
        return (E) s.storeElement(element);
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int location, E element) {
        E value = stored(element);
        List<E> copy = new ArrayList<>(items);
        E old = copy.set(location, value);
        items = copy;
        return old;
    }

    @Override
    public void add(int location, E element) {
        E value = stored(element);
        List<E> copy = new ArrayList<>(items);
        copy.add(location, value);
        items = copy;
        modCount++;
    }

    @Override
    public E remove(int location) {
        RealmStore s = store;
        if (s != null) s.checkWrite();
        List<E> copy = new ArrayList<>(items);
        E old = copy.remove(location);
        items = copy;
        modCount++;
        return old;
    }

    @Override
    public void clear() {
        RealmStore s = store;
        if (s != null) s.checkWrite();
        replace(new ArrayList<>());
    }
}
