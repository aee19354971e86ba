// Stand-in for io.realm.RealmSchema (Realm Java): read-only look-up of the model classes of a Realm by name.
package io.realm;

public class RealmSchema {

    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /** The schema of the class with this name (the simple class name), or null if the Realm has no such class. */
    public RealmObjectSchema get(String className) {
        ModelInfo info = store.schemaClass(className);
        return info == null ? null : new RealmObjectSchema(info);
    }
}
