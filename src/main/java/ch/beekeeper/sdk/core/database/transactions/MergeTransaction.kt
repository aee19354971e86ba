package ch.beekeeper.sdk.core.database.transactions

import ch.beekeeper.sdk.core.database.RealmUtils
import com.google.gson.annotations.SerializedName
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Applies a partial update, such as a realtime payload, to the stored object with the model's
 * primary key: only the fields whose JSON names are listed are copied from the model; the stored
 * values of all other fields are kept. If nothing is stored yet, or the class has no primary key,
 * the model is inserted as it is.
 *
 * fieldNames are JSON keys; a field's JSON key is its @SerializedName value (or alternate), else
 * its name.
 */
class MergeTransaction(private val model: RealmModel, private val fieldNames: List<String>) : Realm.Transaction {

    override fun execute(realm: Realm) {
        RealmUtils.transform(model)

        val modelClass = model.javaClass
        val primaryKeyField = runCatching { realm.schema[modelClass.simpleName]?.primaryKey }.getOrNull()
        if (primaryKeyField == null) {
            realm.copyToRealm(model)
            return
        }

        val existing = findByPrimaryKey(realm, modelClass, primaryKeyField, readField(model, primaryKeyField))
        if (existing == null) {
            realm.copyToRealmOrUpdate(model)
            return
        }

        // Stored values are read from an unmanaged copy, whose fields hold them; the merged copy is
        // then written back as a whole.
        val merged = realm.copyFromRealm(existing)
        persistentFields(modelClass)
            .filter { field -> jsonNames(field).any { it in fieldNames } }
            .forEach { field -> field.set(merged, field.get(model)) }
        RealmUtils.transform(merged)
        realm.copyToRealmOrUpdate(merged)
    }

    private fun findByPrimaryKey(realm: Realm, modelClass: Class<RealmModel>, fieldName: String, value: Any?): RealmModel? {
        val query: RealmQuery<RealmModel> = realm.where(modelClass)
        return when (value) {
            is String -> query.equalTo(fieldName, value).findFirst()
            is Int -> query.equalTo(fieldName, value).findFirst()
            is Long -> query.equalTo(fieldName, value).findFirst()
            is Short -> query.equalTo(fieldName, value).findFirst()
            is Byte -> query.equalTo(fieldName, value).findFirst()
            else -> null
        }
    }

    private fun readField(target: Any, fieldName: String): Any? =
        persistentFields(target.javaClass).firstOrNull { it.name == fieldName }?.get(target)

    companion object {
        /**
         * The instance fields declared by the model class and its superclasses below RealmObject.
         */
        private fun persistentFields(modelClass: Class<*>): List<Field> {
            val fields = mutableListOf<Field>()
            var current: Class<*>? = modelClass
            while (current != null && current != RealmObject::class.java && current != Any::class.java) {
                current.declaredFields
                    .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
                    .forEach { fields.add(it.apply { isAccessible = true }) }
                current = current.superclass
            }
            return fields
        }

        private fun jsonNames(field: Field): List<String> {
            val serializedName = field.getAnnotation(SerializedName::class.java) ?: return listOf(field.name)
            return listOf(serializedName.value) + serializedName.alternate
        }
    }
}
