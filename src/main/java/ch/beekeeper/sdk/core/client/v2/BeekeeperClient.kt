/*
 * Builds one Retrofit instance for the Beekeeper API and hands out typed service proxies generated
 * from it. The Retrofit object is created on first use of any service. It combines an OkHttp
 * client from NetworkClientBuilder with APIAuthenticationInterceptor added, the base URL from
 * BeekeeperUrls, and Gson conversion through GsonUtil's shared instance. Every service property
 * delegates to getService, so all services share the same client, interceptor and base URL.
 */
package ch.beekeeper.sdk.core.client.v2

import android.content.Context
import ch.beekeeper.sdk.core.client.v2.interceptors.APIAuthenticationInterceptor
import ch.beekeeper.sdk.core.client.v2.services.AuthService
import ch.beekeeper.sdk.core.client.v2.services.CommentService
import ch.beekeeper.sdk.core.client.v2.services.ConfigService
import ch.beekeeper.sdk.core.client.v2.services.ConversationService
import ch.beekeeper.sdk.core.client.v2.services.FileService
import ch.beekeeper.sdk.core.client.v2.services.LoginMigrationService
import ch.beekeeper.sdk.core.client.v2.services.MessageService
import ch.beekeeper.sdk.core.client.v2.services.PostService
import ch.beekeeper.sdk.core.client.v2.services.PushNotificationService
import ch.beekeeper.sdk.core.client.v2.services.StatusService
import ch.beekeeper.sdk.core.client.v2.services.SyncService
import ch.beekeeper.sdk.core.client.v2.services.TranslationService
import ch.beekeeper.sdk.core.client.v2.services.UserService
import ch.beekeeper.sdk.core.dagger.CoreScope
import ch.beekeeper.sdk.core.network.NetworkClientBuilder
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import javax.inject.Inject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@CoreScope
class BeekeeperClient @Inject constructor(
    val context: Context
) {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first accesses still build a single
     * Retrofit. The base URL is read once at that moment, and later changes to it do not reach
     * this instance.
     */
    private val retrofit: Retrofit by lazy {
        // The interceptor is added before build so that every request from these services passes
        // through it.
        val client = NetworkClientBuilder()
            .addInterceptor(APIAuthenticationInterceptor(context))
            .build()

        Retrofit.Builder()
            .baseUrl(BeekeeperUrls.apiBaseUrl.toString())
            .addConverterFactory(GsonConverterFactory.create(GsonUtil.gson))
            .client(client)
            .build()
    }

    /**
     * Privacy v2 POST objects
     */
    val posts: PostService
        get() {
            // This is a getter, not a stored field: each read of posts calls getService again
            // rather than reusing an earlier object, and the same holds for every property below.
            return getService(PostService::class.java)
        }

    /**
     * Privacy v2 Comments objects
     */
    val comments: CommentService
        get() {
            return getService(CommentService::class.java)
        }

    /**
     * Privacy v2 Conversations objects
     */
    val conversations: ConversationService
        get() {
            return getService(ConversationService::class.java)
        }

    /**
     * Privacy v2 Messages objects
     */
    val messages: MessageService
        get() {
            return getService(MessageService::class.java)
        }

    /**
     * Privacy v2 Files objects
     */
    val files: FileService
        get() {
            return getService(FileService::class.java)
        }

    /**
     * Privacy v2 Users objects
     */
    val users: UserService
        get() {
            return getService(UserService::class.java)
        }

    /**
     * Privacy v2 Auth objects
     */
    val auth: AuthService
        get() {
            return getService(AuthService::class.java)
        }

    /**
     * Privacy v2 Config objects
     */
    val config: ConfigService
        get() {
            return getService(ConfigService::class.java)
        }

    /**
     * Privacy v2 Status objects
     */
    val status: StatusService
        get() {
            return getService(StatusService::class.java)
        }

    /**
     * Privacy v2 Sync objects
     */
    val sync: SyncService
        get() {
            return getService(SyncService::class.java)
        }

    /**
     * Privacy v2 Push Notification objects
     */
    val pushNotifications: PushNotificationService
        get() {
            return getService(PushNotificationService::class.java)
        }

    /**
     * Privacy v2 Translation objects
     */
    val translations: TranslationService
        get() {
            return getService(TranslationService::class.java)
        }

    /**
     * Privacy v2 credential migration for legacy accounts
     */
    val loginMigration: LoginMigrationService
        get() {
            return getService(LoginMigrationService::class.java)
        }

    /**
     *  Get instance of auto generated service
     */
    fun <T> getService(clazz: Class<T>): T {
        // Retrofit generates an implementation of the interface clazz from its annotations; the
        // first call here also triggers building retrofit.
        return retrofit.create(clazz)
    }
}
