/*
 * Glide request helpers that load URIs with the user's credentials, attach success and failure
 * callbacks and apply a cross-fade transition. Content and file URIs load directly; any other URI
 * is wrapped in a GlideUrl whose headers come from getHeaders. Those headers always carry a user
 * agent, and carry JWT authorization only for URLs of the current tenant when the credentials hold
 * both a token and its public id.
 */
package ch.beekeeper.sdk.core.utils.extensions

import android.content.ContentResolver
import android.graphics.drawable.Drawable
import android.net.Uri

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.glide.CrossFadeTransitionFactory

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal fun <T> RequestBuilder<T>.load(uri: Uri, credentials: BeekeeperCredentials): RequestBuilder<T> {
    return if (uri.isLocalFile()) load(uri)
    else load(GlideUrl(uri.toString(), uri.getHeaders(credentials)))
}

/**
 * The string is parsed into a Uri first, then takes the same local-or-remote choice as the Uri
 * overload.
 */
internal fun RequestManager.load(uri: String, credentials: BeekeeperCredentials): RequestBuilder<Drawable> {
    return load(uri.toUri(), credentials)
}

internal fun RequestManager.load(uri: Uri, credentials: BeekeeperCredentials): RequestBuilder<Drawable> {
    return if (uri.isLocalFile()) load(uri)
    else load(GlideUrl(uri.toString(), uri.getHeaders(credentials)))
}

/**
 * onError's result is handed back to Glide, where true tells Glide the failure was handled and the
 * target is not notified of it.
 */
internal fun <T> RequestBuilder<T>.listeners(onSuccess: () -> Unit, onError: (GlideException?) -> Boolean): RequestBuilder<T> {
    return listener(object : RequestListener<T> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
            return onError(e)
        }

        override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            onSuccess()
            // Returning false lets Glide still deliver the resource to the target as usual.
            return false
        }
    })
}

private fun Uri.isLocalFile(): Boolean {
    return scheme == ContentResolver.SCHEME_CONTENT || scheme == ContentResolver.SCHEME_FILE
}

private fun Uri.getHeaders(credentials: BeekeeperCredentials): Headers {
    // Headers is given as a lambda, so the map is built each time Glide asks for it, not once when
    // the request is created.
    return Headers {
        val builder = HttpHeaderBuilder().userAgent()
        // Only send the JWT to the current tenant when full credentials are present.
        if (BeekeeperUrls.isCurrentTenantUri(this@getHeaders, credentials) && credentials.hasToken() && credentials.hasTokenPublicId()) {
            builder.jwtAuthorization(this@getHeaders, credentials)
        } else {
            builder
        }.build()
    }
}

internal fun RequestBuilder<Drawable>.crossFade() =
    transition(DrawableTransitionOptions.with(CrossFadeTransitionFactory()))
