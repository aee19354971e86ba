// Stand-in for io.realm.RealmModel (Realm Java): the marker interface of model classes. The stand-in stores
// RealmObject subclasses (every model of this app extends RealmObject).
package io.realm;

public interface RealmModel {
}
