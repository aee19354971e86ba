/*
 * Retrofit interface that creates a user, reads and updates the signed-in user through users/me,
 * sends instructions to a user by id, and changes the signed-in user's password. Create and update
 * return the server's User, while invite and password calls return Call<Unit> with no response
 * body.
 */
package ch.beekeeper.sdk.core.client.v2.services

import ch.beekeeper.sdk.core.client.v2.dto.PasswordUpdate
import ch.beekeeper.sdk.core.model.User
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Client API for v2/user endpoints.
 */
interface UserService {

    @POST("users")
    fun createUser(@Body user: User): Call<User>

    @GET("users/me")
    fun getCurrentUser(): Call<User>

    @PUT("users/me")
    fun updateCurrentUser(@Body user: User): Call<User>

    /**
     * userId is a String here, not an Int, and it replaces the {userId} placeholder.
     */
    @POST("users/{userId}/send_instructions")
    fun inviteUser(@Path(USER_ID) userId: String): Call<Unit>

    @PUT("users/me/password")
    fun updatePassword(@Body user: PasswordUpdate): Call<Unit>

    companion object {
        private const val USER_ID = "userId"
    }

}
