// Stand-in for io.realm.RealmChangeListener (Realm Java): called with the changed object or results after a commit.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
