/*
 * Registers each screen activity with dagger.android. For every abstract method, Dagger generates
 * a subcomponent and binds its injector factory into a map keyed by the method's return class.
 * When an activity requests injection, the dispatching injector looks up the activity's exact
 * runtime class in that map and runs the matching subcomponent to fill its @Inject members. The
 * methods are never called; only their return types and annotations matter.
 */
package ch.beekeeper.sdk.ui.dagger

import ch.beekeeper.sdk.ui.activities.AnnouncementActivity
import ch.beekeeper.sdk.ui.activities.ArtifactActivity
import ch.beekeeper.sdk.ui.activities.AttachmentActivity
import ch.beekeeper.sdk.ui.activities.CommentEditorActivity
import ch.beekeeper.sdk.ui.activities.ComposerMediumActivity
import ch.beekeeper.sdk.ui.activities.ConversationActivity
import ch.beekeeper.sdk.ui.activities.ConversationCreateActivity
import ch.beekeeper.sdk.ui.activities.ConversationShareActivity
import ch.beekeeper.sdk.ui.activities.ConversationsArchiveActivity
import ch.beekeeper.sdk.ui.activities.FileConfirmationActivity
import ch.beekeeper.sdk.ui.activities.GroupConversationAddUserActivity
import ch.beekeeper.sdk.ui.activities.GroupConversationCreateActivity
import ch.beekeeper.sdk.ui.activities.GroupConversationDetailsActivity
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.activities.ImagesActivity
import ch.beekeeper.sdk.ui.activities.InformationActivity
import ch.beekeeper.sdk.ui.activities.InternalBrowserActivity
import ch.beekeeper.sdk.ui.activities.InviteUserActivity
import ch.beekeeper.sdk.ui.activities.MessageInfoActivity
import ch.beekeeper.sdk.ui.activities.MissingProfileActivity
import ch.beekeeper.sdk.ui.activities.MovePostStreamSelectorActivity
import ch.beekeeper.sdk.ui.activities.OnboardingVideoActivity
import ch.beekeeper.sdk.ui.activities.PollEditorActivity
import ch.beekeeper.sdk.ui.activities.ProfileActivity
import ch.beekeeper.sdk.ui.activities.ProfileEditorActivity
import ch.beekeeper.sdk.ui.activities.QrOnboardingActivity
import ch.beekeeper.sdk.ui.activities.QrReaderActivity
import ch.beekeeper.sdk.ui.activities.SettingsActivity
import ch.beekeeper.sdk.ui.activities.StreamActivity
import ch.beekeeper.sdk.ui.activities.StreamCommentLikesActivity
import ch.beekeeper.sdk.ui.activities.StreamPostActivity
import ch.beekeeper.sdk.ui.activities.StreamPostEditorActivity
import ch.beekeeper.sdk.ui.activities.StreamPostLikesActivity
import ch.beekeeper.sdk.ui.activities.StreamSelectorActivity
import ch.beekeeper.sdk.ui.activities.SupportActivity
import ch.beekeeper.sdk.ui.activities.UserDirectoryActivity
import ch.beekeeper.sdk.ui.activities.UserSelectorActivity
import ch.beekeeper.sdk.ui.activities.VideoActivity
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity
import ch.beekeeper.sdk.ui.domains.settings.NotificationSettingsActivity
import ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.ChangePinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.EnableBiometricsActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.MandatoryCreatePinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.activities.PinCodeSettingsActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * An abstract module with only abstract methods needs no instance, since Dagger reads it at
 * compile time. Its bindings are used only if it is installed in a component that also carries the
 * dagger.android injection module, which supplies the map these factories go into. Being internal,
 * it can be included only from within this Kotlin module.
 */
@Module
internal abstract class ActivityBuildersModule {

    /**
     * The annotation lists no modules, so this subcomponent adds no bindings of its own and
     * resolves every injected field of AnnouncementActivity from the parent component;
     * activity-specific bindings would need a modules argument here. The method carries no scope
     * annotation, so the subcomponent is unscoped and each injection builds a fresh instance.
     */
    @ContributesAndroidInjector
    abstract fun contributeAnnouncementActivity(): AnnouncementActivity

    @ContributesAndroidInjector
    abstract fun contributeArtifactActivity(): ArtifactActivity

    @ContributesAndroidInjector
    abstract fun contributeAttachmentActivity(): AttachmentActivity

    /**
     * Activities outside the ui.activities package, such as this one, are registered the same way,
     * because the map key is the class, not its package.
     */
    @ContributesAndroidInjector
    abstract fun contributeAuthenticatorActivity(): AuthenticatorActivity

    /**
     * The lookup uses the exact runtime class, so a subclass of ChangePinCodeActivity would not
     * match this entry and would need its own method.
     */
    @ContributesAndroidInjector
    abstract fun contributeChangePinCodeActivity(): ChangePinCodeActivity

    @ContributesAndroidInjector
    abstract fun contributeCommentEditorActivity(): CommentEditorActivity

    @ContributesAndroidInjector
    abstract fun contributeComposerMediumActivity(): ComposerMediumActivity

    @ContributesAndroidInjector
    abstract fun contributeConversationActivity(): ConversationActivity

    @ContributesAndroidInjector
    abstract fun contributeConversationCreateActivity(): ConversationCreateActivity

    @ContributesAndroidInjector
    abstract fun contributeConversationShareActivity(): ConversationShareActivity

    @ContributesAndroidInjector
    abstract fun contributeConversationsArchiveActivity(): ConversationsArchiveActivity

    @ContributesAndroidInjector
    abstract fun contributeEnableBiometricsActivity(): EnableBiometricsActivity

    @ContributesAndroidInjector
    abstract fun contributeFileConfirmationActivity(): FileConfirmationActivity

    @ContributesAndroidInjector
    abstract fun contributeForgotPinCodeActivity(): ForgotPinCodeActivity

    @ContributesAndroidInjector
    abstract fun contributeGroupConversationAddUserActivity(): GroupConversationAddUserActivity

    @ContributesAndroidInjector
    abstract fun contributeGroupConversationCreateActivity(): GroupConversationCreateActivity

    @ContributesAndroidInjector
    abstract fun contributeGroupConversationDetailsActivity(): GroupConversationDetailsActivity

    /**
     * A second method with the same return type, here or in another installed module, creates two
     * bindings for one map key, which Dagger rejects at compile time.
     */
    @ContributesAndroidInjector
    abstract fun contributeHomeActivity(): HomeActivity

    @ContributesAndroidInjector
    abstract fun contributeImagesActivity(): ImagesActivity

    @ContributesAndroidInjector
    abstract fun contributeInformationActivity(): InformationActivity

    @ContributesAndroidInjector
    abstract fun contributeInternalBrowserActivity(): InternalBrowserActivity

    @ContributesAndroidInjector
    abstract fun contributeInviteUserActivity(): InviteUserActivity

    @ContributesAndroidInjector
    abstract fun contributeMandatoryCreatePinCodeActivity(): MandatoryCreatePinCodeActivity

    @ContributesAndroidInjector
    abstract fun contributeMessageInfoActivity(): MessageInfoActivity

    @ContributesAndroidInjector
    abstract fun contributeMissingProfileActivity(): MissingProfileActivity

    @ContributesAndroidInjector
    abstract fun contributeMovePostStreamSelectorActivity(): MovePostStreamSelectorActivity

    @ContributesAndroidInjector
    abstract fun contributeNotificationSettingsActivity(): NotificationSettingsActivity

    @ContributesAndroidInjector
    abstract fun contributeOnboardingVideoActivity(): OnboardingVideoActivity

    /**
     * The methods are kept in alphabetical order of activity name, and Dagger ignores declaration
     * order, so the order has no effect on the generated graph.
     */
    @ContributesAndroidInjector
    abstract fun contributePinCodeActivity(): PinCodeActivity

    @ContributesAndroidInjector
    abstract fun contributePinCodeSettingsActivity(): PinCodeSettingsActivity

    @ContributesAndroidInjector
    abstract fun contributePollEditorActivity(): PollEditorActivity

    @ContributesAndroidInjector
    abstract fun contributeProfileActivity(): ProfileActivity

    @ContributesAndroidInjector
    abstract fun contributeProfileEditorActivity(): ProfileEditorActivity

    @ContributesAndroidInjector
    abstract fun contributeQrOnboardingActivity(): QrOnboardingActivity

    @ContributesAndroidInjector
    abstract fun contributeQrReaderActivity(): QrReaderActivity

    @ContributesAndroidInjector
    abstract fun contributeSettingsActivity(): SettingsActivity

    @ContributesAndroidInjector
    abstract fun contributeStreamActivity(): StreamActivity

    @ContributesAndroidInjector
    abstract fun contributeStreamCommentLikesActivity(): StreamCommentLikesActivity

    /**
     * StreamDetailsActivity and StreamDetailsFragment are registered in separate modules and get
     * separate subcomponents, so the fragment does not inherit bindings from this activity's
     * subcomponent.
     */
    @ContributesAndroidInjector
    abstract fun contributeStreamDetailsActivity(): StreamDetailsActivity

    @ContributesAndroidInjector
    abstract fun contributeStreamPostActivity(): StreamPostActivity

    @ContributesAndroidInjector
    abstract fun contributeStreamPostEditorActivity(): StreamPostEditorActivity

    @ContributesAndroidInjector
    abstract fun contributeStreamPostLikesActivity(): StreamPostLikesActivity

    @ContributesAndroidInjector
    abstract fun contributeStreamSelectorActivity(): StreamSelectorActivity

    @ContributesAndroidInjector
    abstract fun contributeSupportActivity(): SupportActivity

    @ContributesAndroidInjector
    abstract fun contributeUserDirectoryActivity(): UserDirectoryActivity

    @ContributesAndroidInjector
    abstract fun contributeUserSelectorActivity(): UserSelectorActivity

    /**
     * An activity with no method here fails at runtime when it asks to be injected, because the
     * dispatching injector finds no factory for its class; a new activity needs a matching method.
     */
    @ContributesAndroidInjector
    abstract fun contributeVideoActivity(): VideoActivity
}
