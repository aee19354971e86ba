// Stand-in for io.realm.RealmObjectSchema (Realm Java): read-only description of one model class.
package io.realm;

public class RealmObjectSchema {

    private final ModelInfo info;

    RealmObjectSchema(ModelInfo info) {
        this.info = info;
    }

    /** The name of the primary key field; IllegalStateException if the class has none. */
    public String getPrimaryKey() {
        if (info.primaryKey == null) {
            throw new IllegalStateException(info.name + " does not have a primary key.");
        }
        return info.primaryKey.getName();
    }
}
