/*
 * Returns one shared Person for each name and avatar Uri pair, building it on the first request
 * and reusing it from a concurrent map afterwards, so repeated notifications get the same Person
 * instance.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.net.Uri
import android.os.Build
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import java.util.concurrent.ConcurrentHashMap

/**
 * A cache of [Person] objects for a [Person] name and avatar [Uri].
 * - Used for notifications to re-use [Person] objects, [PersonCache].
 *
 * @see androidx.core.app.Person
 * @see androidx.core.graphics.drawable.IconCompat
 */
internal class PersonCache {

    /**
     * Entries are only ever added, so the map grows with each distinct key.
     */
    private val cache = ConcurrentHashMap<String, Person>()

    /**
     * The avatar icon is used only when the Person is first built; later calls with the same key
     * get the cached Person, whatever icon they pass.
     */
    fun getPerson(name: String, avatarUri: Uri?, avatar: IconCompat?): Person {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cache.computeIfAbsent(getPersonId(name, avatarUri)) {
                Person.Builder()
                        .setName(name)
                        .setIcon(avatar)
                        .build()
            }
        } else {
            val personId = getPersonId(name, avatarUri)
            cache[personId] ?: run {
                val person = Person.Builder()
                        .setName(name)
                        .setIcon(avatar)
                        .build()
                // If another thread stored a Person for this key first, putIfAbsent returns that
                // one, so every caller gets the same instance.
                cache.putIfAbsent(personId, person) ?: person
            }
        }
    }

    private fun getPersonId(name: String, avatarUri: Uri?): String {
        // A null Uri adds nothing, so the key is then the name alone.
        return "$name${avatarUri ?: ""}"
    }
}
