package ch.beekeeper.sdk.core.database.transactions

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

/**
 * Deletes the stored objects of a class whose field has the given value, or one of the given
 * values. The field may be a link path such as "user.id". Nothing happens if none exists.
 */
class DeleteIfExistsTransaction private constructor(
    private val clazz: Class<out RealmModel>,
    private val condition: (RealmQuery<out RealmModel>) -> Unit,
) : Realm.Transaction {

    constructor(clazz: Class<out RealmModel>, fieldName: String, value: String) :
        this(clazz, { query -> query.equalTo(fieldName, value) })

    constructor(clazz: Class<out RealmModel>, fieldName: String, value: Int) :
        this(clazz, { query -> query.equalTo(fieldName, value) })

    constructor(clazz: Class<out RealmModel>, fieldName: String, value: Long) :
        this(clazz, { query -> query.equalTo(fieldName, value) })

    /**
     * An empty list deletes nothing.
     */
    constructor(clazz: Class<out RealmModel>, fieldName: String, value: List<String>) :
        this(clazz, { query -> query.`in`(fieldName, value.toTypedArray()) })

    override fun execute(realm: Realm) {
        val query = realm.where(clazz)
        condition(query)
        query.findAll().deleteAllFromRealm()
    }
}
