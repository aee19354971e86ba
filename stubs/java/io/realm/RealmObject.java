// Stand-in for io.realm.RealmObject (Realm Java), in memory: the base class of the models. A managed object is the
// instance held by a store (see RealmStore); the fields below are the stand-in's bookkeeping and are declared here,
// in RealmObject, so that Gson's exclusion of RealmObject's own fields (GsonUtil) and the copy logic skip them.
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {

    /** The store holding this object, or null while unmanaged. */
    transient volatile RealmStore realmStore;
    /** The instance this object was last handed out by. */
    transient volatile Realm realmRef;
    /** Set once the object was deleted from its store. */
    transient volatile boolean realmDeleted;

    /** Unmanaged objects are always valid; managed ones until deleted or until their Realm is closed. */
    public final boolean isValid() {
        RealmStore store = realmStore;
        return store == null || (!realmDeleted && !store.dropped && store.openCount > 0);
    }

    public final boolean isManaged() {
        return realmStore != null;
    }

    /** Objects are always loaded in the stand-in (it has no findFirstAsync). */
    public final boolean isLoaded() {
        return true;
    }

    /** Deletes the object from its Realm; needs a write transaction. */
    public final void deleteFromRealm() {
        RealmStore store = realmStore;
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (!isValid()) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store.checkWrite();
        store.delete(Collections.singletonList(this));
    }

    /** Deletes a managed model object, whichever way its class is declared; needs a write transaction. */
    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!(object instanceof RealmObject)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ((RealmObject) object).deleteFromRealm();
    }

    /** The Realm instance of this object (preferring the current thread's), or null if unmanaged. */
    public Realm getRealm() {
        RealmStore store = realmStore;
        if (store == null) return null;
        Realm bound = realmRef;
        if (bound != null && !bound.isClosed() && bound.thread == Thread.currentThread()) return bound;
        Realm mine = store.instanceOnCurrentThread();
        if (mine != null) return mine;
        if (bound != null && !bound.isClosed()) return bound;
        Realm any = store.anyInstance();
        return any != null ? any : bound;
    }

    /** Called after commits that change this object (or objects it links to), and once when it is deleted. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        if (realmStore == null) {
            throw new IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)");
        }
        Realm realm = getRealm();
        realm.checkOpen();
        realm.objectListeners.add(new Realm.ObjectListener(this, (RealmChangeListener<RealmObject>) listener));
    }

    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        RealmStore store = realmStore;
        if (store == null) return;
        for (Realm realm : store.openInstancesList()) {
            realm.objectListeners.removeIf(l -> l.object == this && l.listener == listener);
        }
    }
}
