// Stand-in for io.realm.RealmResults (Realm Java), in memory: a live List over a frozen query. It re-runs the query
// when its Realm has moved to a newer version (at once on threads without a Looper; on a Looper thread when the
// Looper delivers the change, as Realm's auto-refresh does; on every access inside a write transaction). Iteration
// runs over a snapshot, so deleting while iterating is safe.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> {

    final Realm realm;
    final RealmQuery.Plan plan;
    private volatile boolean loaded;
    private List<RealmObject> rows;
    private long rowsVersion;

    /** Registered listeners; the list last delivered to them and its signatures. */
    private final List<Registration> listeners = new CopyOnWriteArrayList<>();
    private List<RealmObject> delivered;
    private List<Object> deliveredSignatures;

    private static final class Registration {
        final Object listener;
        final boolean ordered;
        boolean needsInitial;

        Registration(Object listener, boolean ordered) {
            this.listener = listener;
            this.ordered = ordered;
            this.needsInitial = ordered;
        }
    }

    RealmResults(Realm realm, RealmQuery.Plan plan, boolean loaded) {
        this.realm = realm;
        this.plan = plan;
        this.loaded = loaded;
    }

    /** The current rows (empty until loaded). */
    private synchronized List<RealmObject> rows() {
        realm.checkOpen();
        if (!loaded) return Collections.emptyList();
        long version = realm.viewVersion();
        if (rows == null || version != rowsVersion || version == Realm.LIVE) {
            rows = plan.evaluate();
            rowsVersion = version;
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private E bind(RealmObject o) {
        o.realmRef = realm;
        return (E) o;
    }

    @Override
    public E get(int location) {
        return bind(rows().get(location));
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        List<E> snapshot = new ArrayList<>();
        for (RealmObject o : rows()) snapshot.add(bind(o));
        return Collections.unmodifiableList(snapshot).iterator();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Async results: loaded on a later turn of the Looper (after what the caller posts right away). */
    void loadLater() {
        realm.post(() -> realm.post(() -> {
            if (loaded) return;
            loaded = true;
            if (!listeners.isEmpty()) deliver();
        }));
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isManaged() {
        return true;
    }

    public Realm getRealm() {
        return realm;
    }

    /** Deletes every object of the results; true if there was any. Needs a write transaction. */
    public boolean deleteAllFromRealm() {
        realm.checkOpen();
        realm.checkInTransaction();
        List<RealmObject> all = new ArrayList<>(rows());
        realm.store.delete(all);
        return !all.isEmpty();
    }

    // ---------------------------------------------------------------- listeners

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        register(listener, false);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        register(listener, true);
    }

    private void register(Object listener, boolean ordered) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        realm.checkOpen();
        synchronized (this) {
            if (delivered == null && loaded) {
                delivered = new ArrayList<>(rows());
                deliveredSignatures = Signatures.of(delivered);
            }
        }
        listeners.add(new Registration(listener, ordered));
        realm.watch(this);
        if (ordered && loaded) realm.post(this::deliver);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        unregister(listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        unregister(listener);
    }

    private void unregister(Object listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        listeners.removeIf(r -> r.listener == listener);
        if (listeners.isEmpty()) stopWatching();
    }

    private synchronized void stopWatching() {
        realm.unwatch(this);
        delivered = null;
        deliveredSignatures = null;
    }

    /**
     * Compares the current rows with those last delivered and calls the listeners: INITIAL for a listener's first
     * call, then UPDATE when something was inserted, deleted or changed.
     */
    @SuppressWarnings("unchecked")
    void deliver() {
        if (realm.isClosed() || listeners.isEmpty() || !loaded) return;
        ChangeSet changes;
        synchronized (this) {
            List<RealmObject> now = new ArrayList<>(rows());
            List<Object> signatures = Signatures.of(now);
            changes = delivered == null ? null : ChangeSet.diff(delivered, deliveredSignatures, now, signatures);
            delivered = now;
            deliveredSignatures = signatures;
        }
        for (Registration r : listeners) {
            if (!listeners.contains(r)) continue; // removed by an earlier listener
            ChangeSet set;
            if (changes == null || r.needsInitial) {
                r.needsInitial = false;
                set = ChangeSet.INITIAL;
            } else if (!changes.isEmpty()) {
                set = changes;
            } else {
                continue;
            }
            if (r.ordered) {
                ((OrderedRealmCollectionChangeListener<RealmResults<E>>) r.listener).onChange(this, set);
            } else {
                ((RealmChangeListener<RealmResults<E>>) r.listener).onChange(this);
            }
        }
    }
}
