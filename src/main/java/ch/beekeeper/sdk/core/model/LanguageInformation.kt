package ch.beekeeper.sdk.core.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * The detected language of a text. Unreliable detections are always offered for translation.
 */
open class LanguageInformation : RealmObject() {

    var language: String? = null

    @SerializedName("normalized_language")
    var normalizedLanguage: String? = null

    var reliable: Boolean = false
}
