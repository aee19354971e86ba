package ch.beekeeper.sdk.core.model

import io.realm.RealmObject

/**
 * One rendition of a medium. A width of 0 stands for a version without known size (e.g. the
 * thumbnail of a video).
 */
open class MediumVersion : RealmObject() {

    var name: String? = null

    var url: String? = null

    var width: Int = 0

    var height: Int = 0
}
