/*
 * Classifies and rewrites Android Uri values: scheme checks decide whether a link is a web link,
 * and two marker query flags, bkpr-external and bkpr-in-app, say how it should be opened.
 * appendInAppParameterIf adds the in-app flag, and stripBkprInternalParams removes both flags by
 * editing the raw encoded query text, so other parameters keep their encoding.
 */
package ch.beekeeper.sdk.core.utils.extensions

import android.net.Uri
import ch.beekeeper.sdk.core.utils.BeekeeperUrls

private const val QUERY_PARAM_IN_APP = "bkpr-in-app"
private const val QUERY_PARAM_EXTERNAL = "bkpr-external"
private const val SCHEME_HTTPS = "https"
private const val SCHEME_HTTP = "http"
private val INTERNAL_PARAMS = listOf(QUERY_PARAM_EXTERNAL, QUERY_PARAM_IN_APP)

internal val Uri.isWebUrl: Boolean get() = isHttps || isHttp

internal val Uri.isHttps: Boolean get() = scheme.equals(SCHEME_HTTPS, true)

internal val Uri.isHttp: Boolean get() = scheme.equals(SCHEME_HTTP, true)

/**
 * Uri reports -1 when no port is written in the URI.
 */
internal fun Uri.hasNoPort(): Boolean = port == -1

internal val Uri.isExternalUrl: Boolean get() = isWebUrl && getBooleanQueryParameter(QUERY_PARAM_EXTERNAL, false)

/**
 * isHierarchical is checked first because Uri query getters throw for opaque URIs such as mailto:.
 * Any value other than false or 0, e.g. bkpr-in-app=1, counts as true.
 */
internal val Uri.isInAppUrl: Boolean get() = isHierarchical && getBooleanQueryParameter(QUERY_PARAM_IN_APP, false)

internal fun Uri.appendInAppParameterIf(predicate: Boolean): Uri =
    if (predicate) buildUpon().appendQueryParameter(QUERY_PARAM_IN_APP, true.toString()).build() else this

/**
 * Example: a=1&bkpr-in-app=true&b=2 becomes a=1&b=2.
 */
internal fun Uri.stripBkprInternalParams(): Uri =
    if (isHierarchical) {
        buildUpon().encodedQuery(
            encodedQuery
                ?.split("&")
                ?.filter { param -> INTERNAL_PARAMS.none { param.startsWith(it) } }
                ?.joinToString("&")
        ).build()
    } else this

/**
 * Only pairs written as key=value are dropped, e.g. removing page from page=2&size=5 leaves
 * size=5.
 */
internal fun Uri.withoutQueryParameter(key: String): Uri =
    if (isHierarchical) {
        buildUpon().encodedQuery(
            encodedQuery
                ?.split("&")
                ?.filter { param -> !param.startsWith("$key=") }
                ?.joinToString("&")
        ).build()
    } else this

/**
 * Parameters are appended after this URI's own query. An opaque source leaves this URI unchanged.
 */
internal fun Uri.copyQueryParametersFrom(uri: Uri): Uri =
    if (uri.isHierarchical) {
        uri.queryParameterNames.fold(buildUpon()) { builder, param ->
            builder.appendQueryParameter(param, uri.getQueryParameter(param))
        }.build()
    } else {
        this
    }

internal fun Uri.toRelative(): Uri = buildUpon().scheme(null).authority(null).build()

internal fun Uri.toAbsolute(domainName: String): Uri = BeekeeperUrls.toAbsoluteUrl(this, domainName)

internal fun String.toUri(): Uri = Uri.parse(this)
