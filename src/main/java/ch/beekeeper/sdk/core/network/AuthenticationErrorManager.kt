/*
 * Funnels authentication failures, each a method and path, into a PublishSubject and exposes them
 * as one stream passed through the debounce extension with a five-second window; subscribers only
 * see reports made after they subscribe.
 */
package ch.beekeeper.sdk.core.network

import ch.beekeeper.sdk.core.dagger.CoreScope
import ch.beekeeper.sdk.core.utils.extensions.debounce
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import me.sargunvohra.lib.ktunits.seconds
import javax.inject.Inject

@Suppress("unused")
@CoreScope
class AuthenticationErrorManager @Inject constructor() {

    /**
     * lazy is needed because the subject is declared below and would still be null if this
     * initializer ran during construction.
     */
    val authenticationErrors: Observable<AuthenticationError> by lazy {
        authenticationErrorsSubject.debounce(DEBOUNCE_TIME)
    }

    private val authenticationErrorsSubject = PublishSubject.create<AuthenticationError>()

    fun notifyAboutAuthenticationError(method: String, path: String) {
        authenticationErrorsSubject.onNext(AuthenticationError(method, path))
    }

    data class AuthenticationError(val method: String, val path: String)

    companion object {
        private val DEBOUNCE_TIME = 5.seconds
    }

}
