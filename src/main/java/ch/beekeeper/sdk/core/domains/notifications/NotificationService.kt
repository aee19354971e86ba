package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.model.NotificationRealmModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints for notifications. Two GETs share one path: one takes only a limit and the
 * other also takes a before date. A PUT marks one notification opened and a POST marks all of
 * them. Only the undated GET sends the v2 Accept header.
 */
interface NotificationService {

    /**
     * Returns latest notifications, with a limit.
     */
    @Headers(NOTIFICATION_V2)
    @GET("notifications")
    fun getNotifications(
        @Query(QUERY_ARG_LIMIT) limit: Int
    ): Call<List<NotificationRealmModel>>

    /**
     * Returns notifications before a specific date, with a limit.
     */
    @GET("notifications")
    fun getNotifications(
        @Query(QUERY_ARG_LIMIT) limit: Int,
        @Query(QUERY_ARG_BEFORE) before: String
    ): Call<List<NotificationRealmModel>>

    @PUT("notification/{$PATH_NOTIFICATION_ID}/opened")
    fun markOpened(@Path(PATH_NOTIFICATION_ID) notificationId: Int): Call<Unit>

    @POST("notifications/opened")
    fun markAllOpened(): Call<Unit>

    companion object {

        // This is const because annotation arguments must be compile-time constants.
        private const val NOTIFICATION_V2 =
            "Accept: application/vnd.io.beekeeper.notifications.v2+json"

        private const val QUERY_ARG_LIMIT = "limit"
        // before is sent as a string, so callers format the date themselves.
        private const val QUERY_ARG_BEFORE = "before"

        private const val PATH_NOTIFICATION_ID = "notificationId"
    }
}
