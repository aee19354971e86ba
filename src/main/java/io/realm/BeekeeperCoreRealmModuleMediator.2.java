package io.realm;

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel;
import ch.beekeeper.sdk.core.model.Announcement;
import ch.beekeeper.sdk.core.model.ChannelCredentials;
import ch.beekeeper.sdk.core.model.ClientConfig;
import ch.beekeeper.sdk.core.model.Comment;
import ch.beekeeper.sdk.core.model.CommentTranslation;
import ch.beekeeper.sdk.core.model.Conversation;
import ch.beekeeper.sdk.core.model.ConversationFeature;
import ch.beekeeper.sdk.core.model.ConversationFeatures;
import ch.beekeeper.sdk.core.model.ConversationMember;
import ch.beekeeper.sdk.core.model.ConversationMemberUser;
import ch.beekeeper.sdk.core.model.ConversationMention;
import ch.beekeeper.sdk.core.model.DropdownOption;
import ch.beekeeper.sdk.core.model.FileAttachment;
import ch.beekeeper.sdk.core.model.LanguageInformation;
import ch.beekeeper.sdk.core.model.Link;
import ch.beekeeper.sdk.core.model.Medium;
import ch.beekeeper.sdk.core.model.MediumProgress;
import ch.beekeeper.sdk.core.model.MediumVersion;
import ch.beekeeper.sdk.core.model.Message;
import ch.beekeeper.sdk.core.model.MessageInfo;
import ch.beekeeper.sdk.core.model.MessageReceipt;
import ch.beekeeper.sdk.core.model.MessageTranslation;
import ch.beekeeper.sdk.core.model.NavigationExtension;
import ch.beekeeper.sdk.core.model.NotificationRealmModel;
import ch.beekeeper.sdk.core.model.PollOption;
import ch.beekeeper.sdk.core.model.Post;
import ch.beekeeper.sdk.core.model.PostDraft;
import ch.beekeeper.sdk.core.model.PostTranslation;
import ch.beekeeper.sdk.core.model.Profile;
import ch.beekeeper.sdk.core.model.ProfileField;
import ch.beekeeper.sdk.core.model.PushNotification;
import ch.beekeeper.sdk.core.model.Status;
import ch.beekeeper.sdk.core.model.StreamMention;
import ch.beekeeper.sdk.core.model.StreamRealmModel;
import ch.beekeeper.sdk.core.model.StreamSelfRealmModel;
import ch.beekeeper.sdk.core.model.Sync;
import ch.beekeeper.sdk.core.model.TypingNotificationsFeature;
import ch.beekeeper.sdk.core.model.Update;
import ch.beekeeper.sdk.core.model.User;
import ch.beekeeper.sdk.core.model.VideoPlaybackPosition;
import ch.beekeeper.sdk.core.model.XMPPConfig;
import ch.beekeeper.sdk.core.model.addons.AddonWrapper;
import ch.beekeeper.sdk.core.model.addons.AwaitIncomingMessageAddon;
import ch.beekeeper.sdk.core.model.addons.DisableInputAddon;
import ch.beekeeper.sdk.core.model.addons.HighlightLastMessageAddon;
import ch.beekeeper.sdk.core.model.addons.InputOptionsAddon;
import ch.beekeeper.sdk.core.model.addons.InputOptionsOption;
import ch.beekeeper.sdk.core.model.addons.MentionsAddon;
import ch.beekeeper.sdk.core.model.addons.NextMessageParametersAddon;
import ch.beekeeper.sdk.core.model.addons.ProgressAddon;
import ch.beekeeper.sdk.core.model.addons.TextOnlyInputAddon;
import ch.beekeeper.sdk.core.model.addons.actions.ActionWrapper;
import ch.beekeeper.sdk.core.model.addons.actions.ArchiveConversationAction;
import ch.beekeeper.sdk.core.model.addons.actions.SendMessageAction;
import ch.beekeeper.sdk.core.model.chatmarkers.ChatMarker;
import ch.beekeeper.sdk.core.model.local.Draft;
import ch.beekeeper.sdk.core.model.local.FileDownload;
import ch.beekeeper.sdk.core.model.local.FileUpload;
import ch.beekeeper.sdk.core.model.local.MediumWrapper;
import ch.beekeeper.sdk.core.model.local.PendingMessage;
import ch.beekeeper.sdk.core.model.local.RealmString;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * Maps each of the 62 model classes in this module to its RealmProxy helper. Both methods below
 * test the same 62 classes, and every entry in one must have a matching entry in the other. A
 * class listed in only one method is accepted there but reaches getMissingProxyClassException in
 * the other.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the column info that the matching proxy builds from schemaInfo. Each lookup is a
     * linear chain of exact Class.equals tests, so a class near the end costs up to 62
     * comparisons. The order of the tests does not change the result, because a class can match at
     * most one branch.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz,
                                       OsSchemaInfo schemaInfo) {
        // Runs before the first clazz.equals call, so a null class is rejected by the base-class
        // check rather than failing inside the comparison chain.
        checkClass(clazz);

        // Matching uses Class.equals, which is exact identity. A subclass of a model, including
        // its own RealmProxy subclass, matches no branch here and falls through to the exception,
        // so callers must pass the model class itself.
        if (clazz.equals(SimpleProfileRealmModel.class)) {
            // Proxy names are the model's fully qualified name with dots replaced by underscores,
            // followed by "RealmProxy". For example,
            // ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel maps to
            // ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.
            // Because the package is part of the name, moving a model to another package changes
            // which proxy class it needs.
            return ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ConversationMember.class)) {
            return ch_beekeeper_sdk_core_model_ConversationMemberRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ProfileField.class)) {
            return ch_beekeeper_sdk_core_model_ProfileFieldRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ConversationFeature.class)) {
            return ch_beekeeper_sdk_core_model_ConversationFeatureRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(FileAttachment.class)) {
            return ch_beekeeper_sdk_core_model_FileAttachmentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DropdownOption.class)) {
            return ch_beekeeper_sdk_core_model_DropdownOptionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ClientConfig.class)) {
            return ch_beekeeper_sdk_core_model_ClientConfigRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ConversationMention.class)) {
            return ch_beekeeper_sdk_core_model_ConversationMentionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CommentTranslation.class)) {
            return ch_beekeeper_sdk_core_model_CommentTranslationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Update.class)) {
            return ch_beekeeper_sdk_core_model_UpdateRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(VideoPlaybackPosition.class)) {
            return ch_beekeeper_sdk_core_model_VideoPlaybackPositionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(NotificationRealmModel.class)) {
            return ch_beekeeper_sdk_core_model_NotificationRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ChatMarker.class)) {
            return ch_beekeeper_sdk_core_model_chatmarkers_ChatMarkerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Message.class)) {
            return ch_beekeeper_sdk_core_model_MessageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Status.class)) {
            return ch_beekeeper_sdk_core_model_StatusRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(StreamSelfRealmModel.class)) {
            return ch_beekeeper_sdk_core_model_StreamSelfRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ChannelCredentials.class)) {
            return ch_beekeeper_sdk_core_model_ChannelCredentialsRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Comment.class)) {
            return ch_beekeeper_sdk_core_model_CommentRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MessageReceipt.class)) {
            return ch_beekeeper_sdk_core_model_MessageReceiptRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ConversationMemberUser.class)) {
            return ch_beekeeper_sdk_core_model_ConversationMemberUserRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PollOption.class)) {
            return ch_beekeeper_sdk_core_model_PollOptionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(StreamRealmModel.class)) {
            return ch_beekeeper_sdk_core_model_StreamRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Link.class)) {
            return ch_beekeeper_sdk_core_model_LinkRealmProxy.createColumnInfo(schemaInfo);
        }
        // The addons and addons.actions classes follow the same naming rule with their deeper
        // package paths. For example, ch.beekeeper.sdk.core.model.addons.actions.SendMessageAction
        // maps to ch_beekeeper_sdk_core_model_addons_actions_SendMessageActionRealmProxy.
        if (clazz.equals(AwaitIncomingMessageAddon.class)) {
            return ch_beekeeper_sdk_core_model_addons_AwaitIncomingMessageAddonRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ArchiveConversationAction.class)) {
            return ch_beekeeper_sdk_core_model_addons_actions_ArchiveConversationActionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SendMessageAction.class)) {
            return ch_beekeeper_sdk_core_model_addons_actions_SendMessageActionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ActionWrapper.class)) {
            return ch_beekeeper_sdk_core_model_addons_actions_ActionWrapperRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DisableInputAddon.class)) {
            return ch_beekeeper_sdk_core_model_addons_DisableInputAddonRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(NextMessageParametersAddon.class)) {
            return ch_beekeeper_sdk_core_model_addons_NextMessageParametersAddonRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(InputOptionsOption.class)) {
            return ch_beekeeper_sdk_core_model_addons_InputOptionsOptionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MentionsAddon.class)) {
            return ch_beekeeper_sdk_core_model_addons_MentionsAddonRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(HighlightLastMessageAddon.class)) {
            return ch_beekeeper_sdk_core_model_addons_HighlightLastMessageAddonRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(InputOptionsAddon.class)) {
            return ch_beekeeper_sdk_core_model_addons_InputOptionsAddonRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AddonWrapper.class)) {
            return ch_beekeeper_sdk_core_model_addons_AddonWrapperRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(TextOnlyInputAddon.class)) {
            return ch_beekeeper_sdk_core_model_addons_TextOnlyInputAddonRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ProgressAddon.class)) {
            return ch_beekeeper_sdk_core_model_addons_ProgressAddonRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(XMPPConfig.class)) {
            return ch_beekeeper_sdk_core_model_XMPPConfigRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MediumVersion.class)) {
            return ch_beekeeper_sdk_core_model_MediumVersionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Profile.class)) {
            return ch_beekeeper_sdk_core_model_ProfileRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Medium.class)) {
            return ch_beekeeper_sdk_core_model_MediumRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Announcement.class)) {
            return ch_beekeeper_sdk_core_model_AnnouncementRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PostDraft.class)) {
            return ch_beekeeper_sdk_core_model_PostDraftRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PostTranslation.class)) {
            return ch_beekeeper_sdk_core_model_PostTranslationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MessageInfo.class)) {
            return ch_beekeeper_sdk_core_model_MessageInfoRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(NavigationExtension.class)) {
            return ch_beekeeper_sdk_core_model_NavigationExtensionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(User.class)) {
            return ch_beekeeper_sdk_core_model_UserRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(StreamMention.class)) {
            return ch_beekeeper_sdk_core_model_StreamMentionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MessageTranslation.class)) {
            return ch_beekeeper_sdk_core_model_MessageTranslationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(LanguageInformation.class)) {
            return ch_beekeeper_sdk_core_model_LanguageInformationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(TypingNotificationsFeature.class)) {
            return ch_beekeeper_sdk_core_model_TypingNotificationsFeatureRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MediumProgress.class)) {
            return ch_beekeeper_sdk_core_model_MediumProgressRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Post.class)) {
            return ch_beekeeper_sdk_core_model_PostRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Sync.class)) {
            return ch_beekeeper_sdk_core_model_SyncRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PushNotification.class)) {
            return ch_beekeeper_sdk_core_model_PushNotificationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ConversationFeatures.class)) {
            return ch_beekeeper_sdk_core_model_ConversationFeaturesRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Conversation.class)) {
            return ch_beekeeper_sdk_core_model_ConversationRealmProxy.createColumnInfo(schemaInfo);
        }
        // The model.local classes are listed like every other model. Being in the local package
        // gives them no separate path through this mediator.
        if (clazz.equals(FileDownload.class)) {
            return ch_beekeeper_sdk_core_model_local_FileDownloadRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MediumWrapper.class)) {
            return ch_beekeeper_sdk_core_model_local_MediumWrapperRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(FileUpload.class)) {
            return ch_beekeeper_sdk_core_model_local_FileUploadRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PendingMessage.class)) {
            return ch_beekeeper_sdk_core_model_local_PendingMessageRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Draft.class)) {
            return ch_beekeeper_sdk_core_model_local_DraftRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RealmString.class)) {
            return ch_beekeeper_sdk_core_model_local_RealmStringRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only by a non-null class that is not one of the 62 above, such as a RealmModel
        // that belongs to a different module. This method never returns null.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the name under which each class is known in the schema. The name is the bare simple
     * name with no package, so the names must stay unique across the whole module. That holds
     * today: SimpleProfileRealmModel is the only class from domains.profiles.dbmodels, and no
     * simple name appears twice among the model, addons, addons.actions, chatmarkers and local
     * packages.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Performs the same pre-check as createColumnInfo, for the same reason: a null class must
        // not reach the equals chain.
        checkClass(clazz);

        // These strings, not the Java class names, are what the schema sees. Renaming a Java class
        // does not change its entry here, and changing a string here renames the class as far as
        // stored data is concerned. Any rename therefore has to be made consciously on both sides.
        if (clazz.equals(SimpleProfileRealmModel.class)) {
            return "SimpleProfileRealmModel";
        }
        if (clazz.equals(ConversationMember.class)) {
            return "ConversationMember";
        }
        if (clazz.equals(ProfileField.class)) {
            return "ProfileField";
        }
        if (clazz.equals(ConversationFeature.class)) {
            return "ConversationFeature";
        }
        if (clazz.equals(FileAttachment.class)) {
            return "FileAttachment";
        }
        if (clazz.equals(DropdownOption.class)) {
            return "DropdownOption";
        }
        if (clazz.equals(ClientConfig.class)) {
            return "ClientConfig";
        }
        if (clazz.equals(ConversationMention.class)) {
            return "ConversationMention";
        }
        if (clazz.equals(CommentTranslation.class)) {
            return "CommentTranslation";
        }
        if (clazz.equals(Update.class)) {
            return "Update";
        }
        if (clazz.equals(VideoPlaybackPosition.class)) {
            return "VideoPlaybackPosition";
        }
        if (clazz.equals(NotificationRealmModel.class)) {
            return "NotificationRealmModel";
        }
        if (clazz.equals(ChatMarker.class)) {
            return "ChatMarker";
        }
        // "Message", "Comment", "Status", "Link", "Update", "User" and "Sync" are short generic
        // names. Any model added later to this module with one of these simple names, in any
        // package, would collide with the existing entry.
        if (clazz.equals(Message.class)) {
            return "Message";
        }
        if (clazz.equals(Status.class)) {
            return "Status";
        }
        if (clazz.equals(StreamSelfRealmModel.class)) {
            return "StreamSelfRealmModel";
        }
        if (clazz.equals(ChannelCredentials.class)) {
            return "ChannelCredentials";
        }
        if (clazz.equals(Comment.class)) {
            return "Comment";
        }
        if (clazz.equals(MessageReceipt.class)) {
            return "MessageReceipt";
        }
        if (clazz.equals(ConversationMemberUser.class)) {
            return "ConversationMemberUser";
        }
        if (clazz.equals(PollOption.class)) {
            return "PollOption";
        }
        if (clazz.equals(StreamRealmModel.class)) {
            return "StreamRealmModel";
        }
        if (clazz.equals(Link.class)) {
            return "Link";
        }
        if (clazz.equals(AwaitIncomingMessageAddon.class)) {
            return "AwaitIncomingMessageAddon";
        }
        if (clazz.equals(ArchiveConversationAction.class)) {
            return "ArchiveConversationAction";
        }
        if (clazz.equals(SendMessageAction.class)) {
            return "SendMessageAction";
        }
        if (clazz.equals(ActionWrapper.class)) {
            return "ActionWrapper";
        }
        if (clazz.equals(DisableInputAddon.class)) {
            return "DisableInputAddon";
        }
        if (clazz.equals(NextMessageParametersAddon.class)) {
            return "NextMessageParametersAddon";
        }
        if (clazz.equals(InputOptionsOption.class)) {
            return "InputOptionsOption";
        }
        if (clazz.equals(MentionsAddon.class)) {
            return "MentionsAddon";
        }
        if (clazz.equals(HighlightLastMessageAddon.class)) {
            return "HighlightLastMessageAddon";
        }
        if (clazz.equals(InputOptionsAddon.class)) {
            return "InputOptionsAddon";
        }
        if (clazz.equals(AddonWrapper.class)) {
            return "AddonWrapper";
        }
        if (clazz.equals(TextOnlyInputAddon.class)) {
            return "TextOnlyInputAddon";
        }
        if (clazz.equals(ProgressAddon.class)) {
            return "ProgressAddon";
        }
        if (clazz.equals(XMPPConfig.class)) {
            return "XMPPConfig";
        }
        if (clazz.equals(MediumVersion.class)) {
            return "MediumVersion";
        }
        if (clazz.equals(Profile.class)) {
            return "Profile";
        }
        if (clazz.equals(Medium.class)) {
            return "Medium";
        }
        if (clazz.equals(Announcement.class)) {
            return "Announcement";
        }
        if (clazz.equals(PostDraft.class)) {
            return "PostDraft";
        }
        if (clazz.equals(PostTranslation.class)) {
            return "PostTranslation";
        }
        if (clazz.equals(MessageInfo.class)) {
            return "MessageInfo";
        }
        if (clazz.equals(NavigationExtension.class)) {
            return "NavigationExtension";
        }
        if (clazz.equals(User.class)) {
            return "User";
        }
        if (clazz.equals(StreamMention.class)) {
            return "StreamMention";
        }
        if (clazz.equals(MessageTranslation.class)) {
            return "MessageTranslation";
        }
        if (clazz.equals(LanguageInformation.class)) {
            return "LanguageInformation";
        }
        if (clazz.equals(TypingNotificationsFeature.class)) {
            return "TypingNotificationsFeature";
        }
        if (clazz.equals(MediumProgress.class)) {
            return "MediumProgress";
        }
        if (clazz.equals(Post.class)) {
            return "Post";
        }
        if (clazz.equals(Sync.class)) {
            return "Sync";
        }
        if (clazz.equals(PushNotification.class)) {
            return "PushNotification";
        }
        if (clazz.equals(ConversationFeatures.class)) {
            return "ConversationFeatures";
        }
        if (clazz.equals(Conversation.class)) {
            return "Conversation";
        }
        if (clazz.equals(FileDownload.class)) {
            return "FileDownload";
        }
        if (clazz.equals(MediumWrapper.class)) {
            return "MediumWrapper";
        }
        if (clazz.equals(FileUpload.class)) {
            return "FileUpload";
        }
        if (clazz.equals(PendingMessage.class)) {
            return "PendingMessage";
        }
        if (clazz.equals(Draft.class)) {
            return "Draft";
        }
        if (clazz.equals(RealmString.class)) {
            return "RealmString";
        }
        // A class missing from this list fails here even if createColumnInfo accepts it. This is
        // why the two lists must be edited together.
        throw getMissingProxyClassException(clazz);
    }

}
