// Stand-in for io.realm.Realm (Realm Java), in memory (Realm's native core does not load on a desktop JVM).
// Instances opened on the same configuration path share one store; like Realm, getInstance returns one
// reference-counted instance per thread. Write transactions are serialised by a lock; cancelling one undoes the
// inserts, deletes and upserts made through the API (not plain field writes on stored objects). After each commit
// every open instance refreshes: through its thread's Looper (android.os.Handler) if it has one, else at once, and
// the change listeners of its results and objects are called with what changed.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class Realm implements Closeable {

    private static Context applicationContext;

    final RealmStore store;
    final Thread thread;
    /** Set when the opening thread has a Looper: notifications and async loads go through it. */
    final Handler handler;
    /** References handed out by getInstance on this thread; guarded by RealmStore.STORES. */
    int refCount;
    private volatile boolean closed;
    private volatile boolean inTransaction;
    /** The store version this instance shows outside transactions (Looper threads only). */
    private volatile long seenVersion;
    private final AtomicBoolean refreshPosted = new AtomicBoolean();
    private final List<RealmResults<?>> watchedResults = new CopyOnWriteArrayList<>();
    final List<ObjectListener> objectListeners = new CopyOnWriteArrayList<>();

    Realm(RealmStore store) {
        this.store = store;
        this.thread = Thread.currentThread();
        Looper looper = Looper.myLooper();
        this.handler = looper != null ? new Handler(looper) : null;
        this.seenVersion = store.version;
    }

    // ---------------------------------------------------------------- opening

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
        }
    }

    static synchronized Context applicationContext() {
        return applicationContext;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        return RealmStore.open(configuration);
    }

    public boolean isClosed() {
        return closed;
    }

    /** Drops one reference; the instance closes when the last reference of its thread is closed. */
    @Override
    public void close() {
        synchronized (RealmStore.STORES) {
            if (closed || --refCount > 0) return;
        }
        if (inTransaction && store.writeLock.isHeldByCurrentThread()) cancelTransaction();
        synchronized (RealmStore.STORES) {
            closed = true;
            store.instanceClosed(this);
        }
        watchedResults.clear();
        objectListeners.clear();
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    // ---------------------------------------------------------------- transactions

    public interface Transaction {
        void execute(Realm realm);
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + store.path);
        }
        store.writeLock.lock();
        store.undoLog = new ArrayList<>();
        inTransaction = true;
        seenVersion = store.version;
    }

    public void commitTransaction() {
        checkOpen();
        checkInTransaction();
        store.normalize(this);
        store.undoLog = null;
        store.version++;
        seenVersion = store.version;
        inTransaction = false;
        store.writeLock.unlock();
        store.afterCommit();
    }

    public void cancelTransaction() {
        checkInTransaction();
        store.rollback();
        seenVersion = store.version;
        inTransaction = false;
        store.writeLock.unlock();
    }

    /** Runs the transaction and commits it; if it throws, the transaction is cancelled and the error rethrown. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw Realm.<RuntimeException>sneaky(e);
        }
        if (isInTransaction()) commitTransaction();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable e) throws T {
        throw (T) e;
    }

    // ---------------------------------------------------------------- data

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public RealmSchema getSchema() {
        checkOpen();
        return new RealmSchema(store);
    }

    private static RealmObject model(Object object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        if (!(object instanceof RealmObject)) {
            throw new IllegalArgumentException(object.getClass().getName() + " is not a RealmObject subclass; the in-memory Realm stand-in stores RealmObject subclasses only");
        }
        return (RealmObject) object;
    }

    private static void checkHasPrimaryKey(Object object) {
        if (ModelInfo.of(model(object).getClass()).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E storeObject(E object, boolean update, Map<Object, RealmObject> done) {
        RealmObject stored = store.copyIn(this, model(object), update, done);
        stored.realmRef = this;
        return (E) stored;
    }

    private void checkWritable() {
        checkOpen();
        checkInTransaction();
    }

    /** Copies the object (and what it links to) into the Realm; a repeated primary key fails. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkWritable();
        return storeObject(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkWritable();
        List<E> out = new ArrayList<>();
        Map<Object, RealmObject> done = new IdentityHashMap<>();
        for (E o : objects) out.add(storeObject(o, false, done));
        return out;
    }

    /** Copies the object in, updating the stored object with the same primary key (and linked ones) if any. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWritable();
        checkHasPrimaryKey(object);
        return storeObject(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkWritable();
        List<E> out = new ArrayList<>();
        Map<Object, RealmObject> done = new IdentityHashMap<>();
        for (E o : objects) {
            checkHasPrimaryKey(o);
            out.add(storeObject(o, true, done));
        }
        return out;
    }

    /** Like copyToRealmOrUpdate without returning the stored object; an object without a primary key is inserted. */
    public void insertOrUpdate(RealmModel object) {
        checkWritable();
        storeObject(object, true, new IdentityHashMap<>());
    }

    /** A detached (unmanaged) deep copy of a stored object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return (E) detach(checkCopyable(realmObject), new IdentityHashMap<>());
    }

    /** Detached copies; objects shared between them are copied once. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> out = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E o : realmObjects) out.add((E) detach(checkCopyable(o), done));
        return out;
    }

    private static RealmObject checkCopyable(Object object) {
        if (!(object instanceof RealmObject) || ((RealmObject) object).realmStore == null) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return (RealmObject) object;
    }

    private static Object detach(Object value, Map<Object, Object> done) {
        if (!(value instanceof RealmObject)) return ModelInfo.copyValue(value);
        Object prior = done.get(value);
        if (prior != null) return prior;
        ModelInfo info = ModelInfo.of(value.getClass());
        Object copy = info.newInstance();
        done.put(value, copy);
        for (java.lang.reflect.Field f : info.fields) {
            Object v = ModelInfo.get(f, value);
            if (ModelInfo.isList(f)) {
                if (v == null) {
                    ModelInfo.set(f, copy, null);
                } else {
                    List<Object> content = new ArrayList<>();
                    for (Object e : ModelInfo.elements((List<?>) v)) content.add(detach(e, done));
                    RealmList<Object> list = new RealmList<>();
                    list.replace(content);
                    ModelInfo.set(f, copy, list);
                }
            } else if (v instanceof RealmObject) {
                ModelInfo.set(f, copy, detach(v, done));
            } else {
                ModelInfo.set(f, copy, ModelInfo.copyValue(v));
            }
        }
        return copy;
    }

    public void deleteAll() {
        checkWritable();
        store.deleteAll();
    }

    // ---------------------------------------------------------------- versions and notifications

    /**
     * The version results of this instance should show: the latest, except on a Looper thread between refreshes;
     * LIVE inside a write transaction (results then re-run on every access, as plain field writes count too).
     */
    long viewVersion() {
        if (inTransaction) return LIVE;
        return handler == null ? store.version : seenVersion;
    }

    static final long LIVE = -1;

    /** Runs on this instance's Looper, or at once without one. */
    void post(Runnable action) {
        if (handler != null) handler.post(action);
        else action.run();
    }

    /** Results with listeners (compared by identity: RealmResults.equals compares contents). */
    void watch(RealmResults<?> results) {
        for (RealmResults<?> r : watchedResults) {
            if (r == results) return;
        }
        watchedResults.add(results);
    }

    void unwatch(RealmResults<?> results) {
        watchedResults.removeIf(r -> r == results);
    }

    /** A commit happened on this store (any thread). */
    void changedElsewhere() {
        if (closed) return;
        if (handler != null) {
            if (refreshPosted.compareAndSet(false, true)) {
                handler.post(() -> {
                    refreshPosted.set(false);
                    refresh();
                });
            }
        } else if (!watchedResults.isEmpty() || !objectListeners.isEmpty()) {
            refresh();
        }
    }

    /** Moves to the latest version and calls the listeners whose results or objects changed. */
    private void refresh() {
        if (closed || inTransaction) return;
        seenVersion = store.version;
        for (RealmResults<?> results : watchedResults) results.deliver();
        for (ObjectListener listener : objectListeners) {
            if (objectListeners.contains(listener)) listener.check();
        }
    }

    /** A RealmChangeListener on one stored object. */
    static final class ObjectListener {
        final RealmObject object;
        final RealmChangeListener<RealmObject> listener;
        private Object signature;
        private boolean deletionReported;

        ObjectListener(RealmObject object, RealmChangeListener<RealmObject> listener) {
            this.object = object;
            this.listener = listener;
            this.signature = Signatures.of(object, Signatures.DEPTH);
        }

        void check() {
            if (!object.isValid()) {
                if (!deletionReported) {
                    deletionReported = true;
                    listener.onChange(object);
                }
                return;
            }
            Object now = Signatures.of(object, Signatures.DEPTH);
            if (!now.equals(signature)) {
                signature = now;
                listener.onChange(object);
            }
        }
    }
}
