/*
 * Holds a profile and a self block; extractProfile copies the managed-by-me flag into that same
 * profile and returns it.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import ch.beekeeper.sdk.core.model.Profile

class ProfileWrapper {

    private val user = Profile()
    private val self = ProfileSelf()

    fun extractProfile(): Profile {
        user.isManagedByMe = self.isManagedByMe
        return user
    }
}
