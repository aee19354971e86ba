/*
 * Declares which Realm model classes make up the core schema. RealmFactory passes a module to
 * RealmConfiguration.Builder.modules whenever the RealmType carries one. Both createDefault and
 * createTemporary give their type a new BeekeeperCoreRealmModule, so the persistent and the
 * in-memory database share exactly this class list. With library = true, Realm takes the schema
 * only from the classes listed, so a model left out cannot be stored in either database. Changing
 * the list changes the schema, and because RealmFactory sets deleteRealmIfMigrationNeeded, an
 * existing default file whose schema no longer matches is deleted and rebuilt empty rather than
 * migrated.
 */
package ch.beekeeper.sdk.core.database

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.model.Announcement
import ch.beekeeper.sdk.core.model.ChannelCredentials
import ch.beekeeper.sdk.core.model.ClientConfig
import ch.beekeeper.sdk.core.model.Comment
import ch.beekeeper.sdk.core.model.CommentTranslation
import ch.beekeeper.sdk.core.model.Conversation
import ch.beekeeper.sdk.core.model.ConversationFeature
import ch.beekeeper.sdk.core.model.ConversationFeatures
import ch.beekeeper.sdk.core.model.ConversationMember
import ch.beekeeper.sdk.core.model.ConversationMemberUser
import ch.beekeeper.sdk.core.model.ConversationMention
import ch.beekeeper.sdk.core.model.DropdownOption
import ch.beekeeper.sdk.core.model.FileAttachment
import ch.beekeeper.sdk.core.model.LanguageInformation
import ch.beekeeper.sdk.core.model.Link
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.model.MediumProgress
import ch.beekeeper.sdk.core.model.MediumVersion
import ch.beekeeper.sdk.core.model.Message
import ch.beekeeper.sdk.core.model.MessageInfo
import ch.beekeeper.sdk.core.model.MessageReceipt
import ch.beekeeper.sdk.core.model.MessageTranslation
import ch.beekeeper.sdk.core.model.NavigationExtension
import ch.beekeeper.sdk.core.model.NotificationRealmModel
import ch.beekeeper.sdk.core.model.PollOption
import ch.beekeeper.sdk.core.model.Post
import ch.beekeeper.sdk.core.model.PostDraft
import ch.beekeeper.sdk.core.model.PostTranslation
import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.core.model.ProfileField
import ch.beekeeper.sdk.core.model.PushNotification
import ch.beekeeper.sdk.core.model.Status
import ch.beekeeper.sdk.core.model.StreamMention
import ch.beekeeper.sdk.core.model.StreamRealmModel
import ch.beekeeper.sdk.core.model.StreamSelfRealmModel
import ch.beekeeper.sdk.core.model.Sync
import ch.beekeeper.sdk.core.model.TypingNotificationsFeature
import ch.beekeeper.sdk.core.model.Update
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.model.VideoPlaybackPosition
import ch.beekeeper.sdk.core.model.XMPPConfig
import ch.beekeeper.sdk.core.model.addons.AddonWrapper
import ch.beekeeper.sdk.core.model.addons.AwaitIncomingMessageAddon
import ch.beekeeper.sdk.core.model.addons.DisableInputAddon
import ch.beekeeper.sdk.core.model.addons.HighlightLastMessageAddon
import ch.beekeeper.sdk.core.model.addons.InputOptionsAddon
import ch.beekeeper.sdk.core.model.addons.InputOptionsOption
import ch.beekeeper.sdk.core.model.addons.MentionsAddon
import ch.beekeeper.sdk.core.model.addons.NextMessageParametersAddon
import ch.beekeeper.sdk.core.model.addons.ProgressAddon
import ch.beekeeper.sdk.core.model.addons.TextOnlyInputAddon
import ch.beekeeper.sdk.core.model.addons.actions.ActionWrapper
import ch.beekeeper.sdk.core.model.addons.actions.ArchiveConversationAction
import ch.beekeeper.sdk.core.model.addons.actions.SendMessageAction
import ch.beekeeper.sdk.core.model.chatmarkers.ChatMarker
import ch.beekeeper.sdk.core.model.local.Draft
import ch.beekeeper.sdk.core.model.local.FileDownload
import ch.beekeeper.sdk.core.model.local.FileUpload
import ch.beekeeper.sdk.core.model.local.MediumWrapper
import ch.beekeeper.sdk.core.model.local.PendingMessage
import ch.beekeeper.sdk.core.model.local.RealmString
import io.realm.annotations.RealmModule

/**
 * The schema of the core databases (RealmType.DEFAULT and RealmType.TEMPORARY): the 62 core models,
 * as enumerated by the committed BeekeeperCoreRealmModuleMediator.
 */
@RealmModule(
    library = true,
    classes = [
        SimpleProfileRealmModel::class,
        Announcement::class,
        ChannelCredentials::class,
        ClientConfig::class,
        Comment::class,
        CommentTranslation::class,
        Conversation::class,
        ConversationFeature::class,
        ConversationFeatures::class,
        ConversationMember::class,
        ConversationMemberUser::class,
        ConversationMention::class,
        DropdownOption::class,
        FileAttachment::class,
        LanguageInformation::class,
        Link::class,
        Medium::class,
        MediumProgress::class,
        MediumVersion::class,
        Message::class,
        MessageInfo::class,
        MessageReceipt::class,
        MessageTranslation::class,
        NavigationExtension::class,
        NotificationRealmModel::class,
        PollOption::class,
        Post::class,
        PostDraft::class,
        PostTranslation::class,
        Profile::class,
        ProfileField::class,
        PushNotification::class,
        Status::class,
        StreamMention::class,
        StreamRealmModel::class,
        StreamSelfRealmModel::class,
        Sync::class,
        TypingNotificationsFeature::class,
        Update::class,
        User::class,
        VideoPlaybackPosition::class,
        XMPPConfig::class,
        AddonWrapper::class,
        AwaitIncomingMessageAddon::class,
        DisableInputAddon::class,
        HighlightLastMessageAddon::class,
        InputOptionsAddon::class,
        InputOptionsOption::class,
        MentionsAddon::class,
        NextMessageParametersAddon::class,
        ProgressAddon::class,
        TextOnlyInputAddon::class,
        ActionWrapper::class,
        ArchiveConversationAction::class,
        SendMessageAction::class,
        ChatMarker::class,
        Draft::class,
        FileDownload::class,
        FileUpload::class,
        MediumWrapper::class,
        PendingMessage::class,
        RealmString::class,
    ]
)
/**
 * Has no members. Realm uses only the annotation, and a new instance serves as the token handed to
 * each configuration. A new core model must be added to the list above and imported, or reads and
 * writes of it in the core databases fail.
 */
class BeekeeperCoreRealmModule
