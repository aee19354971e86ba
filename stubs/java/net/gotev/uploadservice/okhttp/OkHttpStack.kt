// Stand-in for uploadservice-okhttp's OkHttpStack (net.gotev.uploadservice.okhttp), which no registry serves:
// the HttpStack of uploadservice 3.3 over OkHttp 3, doing the real request.
package net.gotev.uploadservice.okhttp

import net.gotev.uploadservice.http.HttpConnection
import net.gotev.uploadservice.http.HttpStack
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class OkHttpStack @JvmOverloads constructor(
    private val client: OkHttpClient = defaultClient()
) : HttpStack {

    override fun createNewConnection(method: String, url: String): HttpConnection =
        OkHttpStackConnection(client, method, url)

    private companion object {
        /** Follows redirects, no cache, 15 s to connect and 30 s to read, as uploadservice's own HurlStack. */
        fun defaultClient(): OkHttpClient = OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .cache(null)
            .build()
    }
}
