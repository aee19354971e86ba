// Part of the in-memory stand-in for Realm Java (io.realm): the data of one Realm "file" (one configuration path),
// shared by every Realm instance opened on it in this process. Managed objects are the stored instances themselves;
// copying in makes new instances (or updates the stored one with the same primary key).
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    /** Open stores by path. Also guards every store's instances map. */
    static final Map<String, RealmStore> STORES = new HashMap<>();

    final String path;
    final RealmConfiguration configuration;
    /** Held by the thread that is in a write transaction (one at a time, as in Realm). */
    final ReentrantLock writeLock = new ReentrantLock();
    /** Bumped by every change of the stored data and by every commit; results cache their rows per version. */
    volatile long version;
    /** Set once the data is gone (an in-memory Realm whose last instance was closed). */
    volatile boolean dropped;
    volatile int openCount;
    /** One instance per thread, reference-counted as Realm does. Guarded by STORES. */
    final Map<Thread, Realm> instances = new HashMap<>();
    /** Undo actions of the open write transaction; only the thread holding writeLock touches it. */
    List<Runnable> undoLog;

    private final Map<Class<?>, Table> tables = new LinkedHashMap<>(); // guarded by this

    private static final class Table {
        final ModelInfo info;
        final ArrayList<RealmObject> rows = new ArrayList<>();
        final Map<Object, RealmObject> byKey = new HashMap<>();

        Table(ModelInfo info) {
            this.info = info;
        }
    }

    private RealmStore(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.path = configuration.getPath();
    }

    // ---------------------------------------------------------------- instances

    static Realm open(RealmConfiguration config) {
        synchronized (STORES) {
            RealmStore store = STORES.get(config.getPath());
            if (store == null) {
                store = new RealmStore(config);
                STORES.put(config.getPath(), store);
            }
            Thread thread = Thread.currentThread();
            Realm realm = store.instances.get(thread);
            if (realm == null) {
                realm = new Realm(store);
                store.instances.put(thread, realm);
                store.openCount = store.instances.size();
            }
            realm.refCount++;
            return realm;
        }
    }

    /** The last reference of an instance was closed (called under STORES). */
    void instanceClosed(Realm realm) {
        if (instances.get(realm.thread) == realm) instances.remove(realm.thread);
        openCount = instances.size();
        if (instances.isEmpty() && configuration.isInMemory()) drop();
    }

    /** Called under STORES. */
    private void drop() {
        dropped = true;
        if (STORES.get(path) == this) STORES.remove(path);
    }

    Realm instanceOnCurrentThread() {
        synchronized (STORES) {
            return instances.get(Thread.currentThread());
        }
    }

    Realm anyInstance() {
        synchronized (STORES) {
            return instances.isEmpty() ? null : instances.values().iterator().next();
        }
    }

    List<Realm> openInstancesList() {
        synchronized (STORES) {
            return new ArrayList<>(instances.values());
        }
    }

    // ---------------------------------------------------------------- schema

    void checkSchema(Class<?> type) {
        Set<Class<? extends RealmModel>> classes = configuration.getRealmObjectClasses();
        if (classes != null && !classes.contains(type)) {
            throw new RealmException(type.getSimpleName() + " is not part of the schema for this Realm (" + path + ")");
        }
    }

    /** The model class with this schema name, or null. */
    ModelInfo schemaClass(String className) {
        Set<Class<? extends RealmModel>> classes = configuration.getRealmObjectClasses();
        List<Class<?>> candidates = new ArrayList<>();
        if (classes != null) {
            candidates.addAll(classes);
        } else {
            synchronized (this) {
                candidates.addAll(tables.keySet());
            }
        }
        for (Class<?> c : candidates) {
            ModelInfo info = ModelInfo.of(c);
            if (info.name.equals(className)) return info;
        }
        return null;
    }

    // ---------------------------------------------------------------- reading

    synchronized List<RealmObject> rows(Class<?> type) {
        Table t = tables.get(type);
        return t == null ? new ArrayList<>() : new ArrayList<>(t.rows);
    }

    private synchronized Table table(ModelInfo info) {
        return tables.computeIfAbsent(info.type, k -> new Table(info));
    }

    private synchronized List<Table> allTables() {
        return new ArrayList<>(tables.values());
    }

    // ---------------------------------------------------------------- writing

    void checkWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private void changed() {
        version++;
    }

    private void undo(Runnable action) {
        if (undoLog != null) undoLog.add(action);
    }

    boolean owns(RealmObject obj) {
        return obj.realmStore == this && !obj.realmDeleted;
    }

    /**
     * Copies an object graph into the store and returns the stored object. With a primary key an existing object is
     * updated in place when {@code update} is set, otherwise the insert fails. Objects already stored here are
     * returned as they are; {@code done} maps the sources of this call to their stored copies (cycles, shared links).
     */
    RealmObject copyIn(Realm realm, RealmObject src, boolean update, Map<Object, RealmObject> done) {
        if (src == null) return null;
        if (owns(src)) return src;
        RealmObject prior = done.get(src);
        if (prior != null) return prior;
        checkWrite();
        ModelInfo info = ModelInfo.of(src.getClass());
        checkSchema(info.type);
        Table table = table(info);
        if (info.primaryKey != null) {
            Object key = ModelInfo.key(ModelInfo.get(info.primaryKey, src));
            RealmObject existing;
            synchronized (this) {
                existing = table.byKey.get(key);
            }
            if (existing != null) {
                if (!update) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " ('" + info.name + "')");
                }
                done.put(src, existing);
                Object[][] before = info.snapshot(existing);
                undo(() -> info.restore(existing, before));
                writeFields(realm, info, src, existing, update, done);
                existing.realmRef = realm;
                changed();
                return existing;
            }
        }
        RealmObject target = (RealmObject) info.newInstance();
        done.put(src, target);
        writeFields(realm, info, src, target, update, done);
        add(table, target, realm);
        return target;
    }

    private void writeFields(Realm realm, ModelInfo info, RealmObject src, RealmObject dst, boolean update, Map<Object, RealmObject> done) {
        for (Field f : info.fields) {
            Object v = ModelInfo.get(f, src);
            if (ModelInfo.isList(f)) {
                List<Object> content = storedElements(realm, (List<?>) v, update, done);
                Object current = ModelInfo.get(f, dst);
                if (current instanceof RealmList && ((RealmList<?>) current).store == this) {
                    @SuppressWarnings("unchecked")
                    RealmList<Object> list = (RealmList<Object>) current;
                    list.replace(content);
                } else {
                    RealmList<Object> list = new RealmList<>();
                    list.replace(content);
                    list.store = this;
                    ModelInfo.set(f, dst, list);
                }
            } else if (v instanceof RealmObject) {
                ModelInfo.set(f, dst, copyIn(realm, (RealmObject) v, update, done));
            } else {
                ModelInfo.set(f, dst, ModelInfo.copyValue(v));
            }
        }
    }

    private List<Object> storedElements(Realm realm, List<?> source, boolean update, Map<Object, RealmObject> done) {
        List<Object> content = new ArrayList<>();
        if (source != null) {
            for (Object e : ModelInfo.elements(source)) {
                content.add(e instanceof RealmObject ? copyIn(realm, (RealmObject) e, update, done) : ModelInfo.copyValue(e));
            }
        }
        return content;
    }

    private RealmList<Object> managedList(Realm realm, List<?> source, boolean update, Map<Object, RealmObject> done) {
        RealmList<Object> list = new RealmList<>();
        list.replace(storedElements(realm, source, update, done));
        list.store = this;
        return list;
    }

    /** An element added to a managed RealmList: unmanaged objects are copied in (upserted when they have a key). */
    Object storeElement(Object e) {
        if (!(e instanceof RealmObject) || owns((RealmObject) e)) return e;
        RealmObject obj = (RealmObject) e;
        Realm realm = instanceOnCurrentThread();
        return copyIn(realm, obj, ModelInfo.of(obj.getClass()).primaryKey != null, new IdentityHashMap<>());
    }

    private void add(Table table, RealmObject obj, Realm realm) {
        ModelInfo info = table.info;
        Object key = info.primaryKey != null ? ModelInfo.key(ModelInfo.get(info.primaryKey, obj)) : null;
        synchronized (this) {
            table.rows.add(obj);
            if (info.primaryKey != null) table.byKey.put(key, obj);
        }
        obj.realmStore = this;
        obj.realmRef = realm;
        obj.realmDeleted = false;
        undo(() -> {
            synchronized (this) {
                table.rows.removeIf(o -> o == obj);
                if (info.primaryKey != null && table.byKey.get(key) == obj) table.byKey.remove(key);
            }
            obj.realmDeleted = true;
        });
        changed();
    }

    /** Deletes stored objects; links to them become null and lists drop them, as in Realm. */
    void delete(Collection<? extends RealmObject> objects) {
        checkWrite();
        Map<RealmObject, Boolean> gone = new IdentityHashMap<>();
        for (RealmObject o : objects) {
            if (o != null && owns(o)) gone.put(o, Boolean.TRUE);
        }
        if (gone.isEmpty()) return;
        Map<Class<?>, List<RealmObject>> byClass = new HashMap<>();
        for (RealmObject o : gone.keySet()) byClass.computeIfAbsent(o.getClass(), k -> new ArrayList<>()).add(o);
        for (Map.Entry<Class<?>, List<RealmObject>> e : byClass.entrySet()) {
            Table table = table(ModelInfo.of(e.getKey()));
            List<RealmObject> before;
            Map<Object, RealmObject> keysBefore;
            synchronized (this) {
                before = new ArrayList<>(table.rows);
                keysBefore = new HashMap<>(table.byKey);
                table.rows.removeIf(gone::containsKey);
                table.byKey.values().removeIf(gone::containsKey);
            }
            undo(() -> {
                synchronized (this) {
                    table.rows.clear();
                    table.rows.addAll(before);
                    table.byKey.clear();
                    table.byKey.putAll(keysBefore);
                }
            });
        }
        for (RealmObject o : gone.keySet()) o.realmDeleted = true;
        undo(() -> {
            for (RealmObject o : gone.keySet()) o.realmDeleted = false;
        });
        unlink(gone);
        changed();
    }

    void deleteAll() {
        checkWrite();
        List<RealmObject> all = new ArrayList<>();
        for (Table t : allTables()) all.addAll(rows(t.info.type));
        delete(all);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void unlink(Map<RealmObject, Boolean> gone) {
        for (Table t : allTables()) {
            if (!t.info.hasLinks) continue;
            for (RealmObject row : rows(t.info.type)) {
                for (Field f : t.info.fields) {
                    Object v = ModelInfo.get(f, row);
                    if (v instanceof RealmObject && gone.containsKey(v)) {
                        ModelInfo.set(f, row, null);
                        undo(() -> ModelInfo.set(f, row, v));
                    } else if (v instanceof RealmList) {
                        RealmList list = (RealmList) v;
                        List<Object> before = list.snapshot();
                        List<Object> after = new ArrayList<>(before);
                        if (after.removeIf(gone::containsKey)) {
                            list.replace(after);
                            undo(() -> list.replace(before));
                        }
                    }
                }
            }
        }
    }

    /**
     * Before a commit: links and lists that user code set on stored objects are brought into the store, as Realm's
     * managed setters do (unmanaged objects copied in, or upserted when they have a primary key).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void normalize(Realm realm) {
        Map<Object, RealmObject> done = new IdentityHashMap<>();
        for (Table t : allTables()) {
            if (!t.info.hasLinks) continue;
            for (RealmObject row : rows(t.info.type)) {
                for (Field f : t.info.fields) {
                    Object v = ModelInfo.get(f, row);
                    if (ModelInfo.isList(f)) {
                        if (!(v instanceof RealmList) || ((RealmList<?>) v).store != this) {
                            ModelInfo.set(f, row, managedList(realm, (List<?>) v, true, done));
                        } else {
                            RealmList list = (RealmList) v;
                            List<Object> content = new ArrayList<>();
                            boolean changed = false;
                            for (Object e : list.snapshot()) {
                                if (e instanceof RealmObject && !owns((RealmObject) e)) {
                                    RealmObject o = (RealmObject) e;
                                    changed = true;
                                    if (o.realmStore != this) {
                                        content.add(copyIn(realm, o, ModelInfo.of(o.getClass()).primaryKey != null, done));
                                    }
                                } else {
                                    content.add(e);
                                }
                            }
                            if (changed) list.replace(content);
                        }
                    } else if (v instanceof RealmObject && !owns((RealmObject) v)) {
                        RealmObject o = (RealmObject) v;
                        ModelInfo.set(f, row, o.realmStore == this ? null : copyIn(realm, o, ModelInfo.of(o.getClass()).primaryKey != null, done));
                    }
                }
            }
        }
    }

    /** Cancels the open write transaction's store-level changes (inserts, deletes, upserts). */
    void rollback() {
        List<Runnable> log = undoLog;
        undoLog = null;
        if (log != null) {
            for (int i = log.size() - 1; i >= 0; i--) log.get(i).run();
        }
        changed();
    }

    /** After a commit: every instance refreshes (posted to its Looper, or at once on a thread without one). */
    void afterCommit() {
        for (Realm realm : openInstancesList()) {
            realm.changedElsewhere();
        }
    }
}
