package ch.beekeeper.sdk.core.client.v2.interceptors

import android.content.Context
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.extensions.provideCoreComponent
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points every API request at the current tenant and signs it.
 *
 * Retrofit is built with the placeholder [BeekeeperUrls.apiBaseUrl]; here its scheme and host are
 * replaced by the tenant's ([BeekeeperUrls.getBaseUrl] of [BeekeeperCredentials.domainName]), the
 * path (/api/2/…) and query stay. The common headers of [HttpHeaderBuilder] and
 * `Authorization: Token <token>` are added.
 */
class APIAuthenticationInterceptor(private val context: Context) : Interceptor {

    @Inject
    lateinit var credentials: BeekeeperCredentials

    init {
        provideCoreComponent(context).inject(this)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        // Without a domain there is no tenant to point at; the request goes out unchanged and
        // fails against the placeholder host.
        if (credentials.hasDomainName()) {
            val tenantUrl = BeekeeperUrls.getBaseUrl(credentials.domainName)
            val urlBuilder = request.url.newBuilder()
                .scheme(tenantUrl.scheme!!)
                .host(tenantUrl.host!!)
            // A domain like "tenant.bkpr.link:8080" carries its own port; otherwise the scheme's
            // default port applies.
            if (tenantUrl.port != -1) {
                urlBuilder.port(tenantUrl.port)
            }
            builder.url(urlBuilder.build())
        }

        // A new builder per request: requests run on several threads at once.
        val headerBuilder = HttpHeaderBuilder(context).userAgent().acceptJson()
        if (credentials.hasToken()) {
            headerBuilder.authorization(credentials.token)
        }
        // Headers set by the service itself (e.g. the notifications v2 Accept type) are kept.
        headerBuilder.build().forEach { (name, value) ->
            if (request.header(name) == null) {
                builder.header(name, value)
            }
        }

        return chain.proceed(builder.build())
    }
}
