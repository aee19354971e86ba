package ch.beekeeper.sdk.core.network

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Builds the OkHttpClient used for the app's backend requests, with the app's timeouts and the given
 * interceptors, in the order they are added.
 */
class NetworkClientBuilder {

    private val builder = OkHttpClient.Builder()
        .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)

    fun addInterceptor(interceptor: Interceptor): NetworkClientBuilder {
        builder.addInterceptor(interceptor)
        return this
    }

    fun build(): OkHttpClient = builder.build()

    companion object {
        private const val CONNECT_TIMEOUT_SECONDS = 30L
        private const val READ_TIMEOUT_SECONDS = 60L
        private const val WRITE_TIMEOUT_SECONDS = 60L
    }
}
