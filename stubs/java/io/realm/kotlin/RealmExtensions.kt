// Stand-in for the io.realm.kotlin extensions of Realm Java (realm-android-library's kotlin-extensions): where<T>().
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)
