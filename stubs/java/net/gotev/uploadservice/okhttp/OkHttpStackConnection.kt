// Stand-in for uploadservice-okhttp's connection (net.gotev.uploadservice.okhttp), which no registry serves:
// one uploadservice 3.3 HttpConnection carried out as one OkHttp 3 call.
package net.gotev.uploadservice.okhttp

import net.gotev.uploadservice.NameValue
import net.gotev.uploadservice.ServerResponse
import net.gotev.uploadservice.http.HttpConnection
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import java.io.IOException

class OkHttpStackConnection(
    private val client: OkHttpClient,
    private val method: String,
    private val url: String
) : HttpConnection {

    private val requestBuilder = Request.Builder().url(url)
    private var bodyLength = -1L
    private var call: Call? = null
    private var response: Response? = null

    @Throws(IOException::class)
    override fun setHeaders(requestHeaders: List<NameValue>): HttpConnection {
        for (header in requestHeaders) {
            requestBuilder.header(header.name.trim(), header.value.trim())
        }
        return this
    }

    /** A fixed length is announced as Content-Length; otherwise the body is sent chunked. */
    override fun setTotalBodyBytes(totalBodyBytes: Long, isFixedLengthStreamingMode: Boolean): HttpConnection {
        bodyLength = if (isFixedLengthStreamingMode) totalBodyBytes else -1L
        return this
    }

    @Throws(IOException::class)
    override fun getResponse(delegate: HttpConnection.RequestBodyDelegate): ServerResponse {
        // OkHttp refuses a body on GET and HEAD; every other method gets the delegate's body.
        val body = if (method != "GET" && method != "HEAD") {
            object : RequestBody() {
                // The Content-Type set through setHeaders is kept as it is.
                override fun contentType(): MediaType? = null

                override fun contentLength() = bodyLength

                // The delegate streams files and counts progress, so the body is written only once.
                override fun isOneShot() = true

                override fun writeTo(sink: BufferedSink) {
                    delegate.onBodyReady(OkHttpBodyWriter(sink))
                }
            }
        } else null

        val newCall = client.newCall(requestBuilder.method(method, body).build())
        call = newCall
        val result = newCall.execute()
        response = result

        val headers = LinkedHashMap<String, String>()
        for (name in result.headers.names()) {
            headers[name] = result.header(name) ?: ""
        }
        val responseBody = result.body?.bytes() ?: ByteArray(0)
        return ServerResponse(result.code, responseBody, headers)
    }

    override fun close() {
        // Releases the response, and stops a call that is still running (e.g. when getResponse failed).
        response?.close()
        response = null
        call?.cancel()
        call = null
    }
}
