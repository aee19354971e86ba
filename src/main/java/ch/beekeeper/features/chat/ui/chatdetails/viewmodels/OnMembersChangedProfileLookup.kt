/*
 * Wraps SimpleProfileLookupUseCase.getProfile as a one-argument function bound to a given use case
 * instance, so it can be passed wherever a String to profile function is expected.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewmodels

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import kotlin.jvm.internal.FunctionReferenceImpl

private class OnMembersChangedProfileLookup(spluc: SimpleProfileLookupUseCase) :
    FunctionReferenceImpl(
        1,
        spluc,
        SimpleProfileLookupUseCase::class.java,
        "getProfile",
        "getProfile(Ljava/lang/String;)Lch/beekeeper/sdk/core/domains/profiles/dbmodels/SimpleProfileRealmModel;",
        0
    ),
    Function1<String, SimpleProfileRealmModel?> {
    /**
     * Casts the bound receiver back to the use case and forwards the id unchanged. A null result
     * means no profile was returned for that id.
     */
    override fun invoke(p1: String): SimpleProfileRealmModel? =
        (this.receiver as SimpleProfileLookupUseCase).getProfile(p1)
}
