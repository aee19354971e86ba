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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Routes Realm operations for each model type to its generated proxy class.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes one object through the generated proxy for its model class, inserting a new row or
     * updating the existing one. The class is matched by exact equality, not by assignability, so
     * a subclass of a model class never takes its parent's branch and falls through to the
     * exception at the bottom. Each class appears once, so the order of the branches does not
     * change which proxy runs; it only changes how many comparisons come before a match. obj must
     * not be null, because getClass is called on it before any branch is reached.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // Managed objects are proxy subclasses; the model class is their superclass
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) obj.getClass().getSuperclass() : obj.getClass();

        // The cast in each branch cannot fail. A branch runs only when clazz equals the cast type:
        // either obj is that exact type, or obj is a managed proxy whose direct superclass is that
        // type, and the proxy is a subclass of it.
        if (clazz.equals(SimpleProfileRealmModel.class)) {
            // cache is handed on unchanged, so every object written during one outer call shares
            // the same map from object to row key. An object reached more than once while writing
            // a graph can then be resolved to the row already written for it.
            ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insertOrUpdate(realm, (SimpleProfileRealmModel) obj, cache);
        } else if (clazz.equals(ConversationMember.class)) {
            ch_beekeeper_sdk_core_model_ConversationMemberRealmProxy.insertOrUpdate(realm, (ConversationMember) obj, cache);
        } else if (clazz.equals(ProfileField.class)) {
            ch_beekeeper_sdk_core_model_ProfileFieldRealmProxy.insertOrUpdate(realm, (ProfileField) obj, cache);
        } else if (clazz.equals(ConversationFeature.class)) {
            ch_beekeeper_sdk_core_model_ConversationFeatureRealmProxy.insertOrUpdate(realm, (ConversationFeature) obj, cache);
        } else if (clazz.equals(FileAttachment.class)) {
            ch_beekeeper_sdk_core_model_FileAttachmentRealmProxy.insertOrUpdate(realm, (FileAttachment) obj, cache);
        } else if (clazz.equals(DropdownOption.class)) {
            ch_beekeeper_sdk_core_model_DropdownOptionRealmProxy.insertOrUpdate(realm, (DropdownOption) obj, cache);
        } else if (clazz.equals(ClientConfig.class)) {
            ch_beekeeper_sdk_core_model_ClientConfigRealmProxy.insertOrUpdate(realm, (ClientConfig) obj, cache);
        } else if (clazz.equals(ConversationMention.class)) {
            ch_beekeeper_sdk_core_model_ConversationMentionRealmProxy.insertOrUpdate(realm, (ConversationMention) obj, cache);
        } else if (clazz.equals(CommentTranslation.class)) {
            ch_beekeeper_sdk_core_model_CommentTranslationRealmProxy.insertOrUpdate(realm, (CommentTranslation) obj, cache);
        } else if (clazz.equals(Update.class)) {
            ch_beekeeper_sdk_core_model_UpdateRealmProxy.insertOrUpdate(realm, (Update) obj, cache);
        } else if (clazz.equals(VideoPlaybackPosition.class)) {
            ch_beekeeper_sdk_core_model_VideoPlaybackPositionRealmProxy.insertOrUpdate(realm, (VideoPlaybackPosition) obj, cache);
        } else if (clazz.equals(NotificationRealmModel.class)) {
            ch_beekeeper_sdk_core_model_NotificationRealmModelRealmProxy.insertOrUpdate(realm, (NotificationRealmModel) obj, cache);
        } else if (clazz.equals(ChatMarker.class)) {
            ch_beekeeper_sdk_core_model_chatmarkers_ChatMarkerRealmProxy.insertOrUpdate(realm, (ChatMarker) obj, cache);
        } else if (clazz.equals(Message.class)) {
            // Each proxy's name is the model's fully qualified name with dots replaced by
            // underscores and "RealmProxy" appended. For example,
            // ch.beekeeper.sdk.core.model.Message maps to
            // ch_beekeeper_sdk_core_model_MessageRealmProxy. A branch with a mismatched pair would
            // pass the object to another type's writer.
            ch_beekeeper_sdk_core_model_MessageRealmProxy.insertOrUpdate(realm, (Message) obj, cache);
        } else if (clazz.equals(Status.class)) {
            ch_beekeeper_sdk_core_model_StatusRealmProxy.insertOrUpdate(realm, (Status) obj, cache);
        } else if (clazz.equals(StreamSelfRealmModel.class)) {
            ch_beekeeper_sdk_core_model_StreamSelfRealmModelRealmProxy.insertOrUpdate(realm, (StreamSelfRealmModel) obj, cache);
        } else if (clazz.equals(ChannelCredentials.class)) {
            ch_beekeeper_sdk_core_model_ChannelCredentialsRealmProxy.insertOrUpdate(realm, (ChannelCredentials) obj, cache);
        } else if (clazz.equals(Comment.class)) {
            ch_beekeeper_sdk_core_model_CommentRealmProxy.insertOrUpdate(realm, (Comment) obj, cache);
        } else if (clazz.equals(MessageReceipt.class)) {
            ch_beekeeper_sdk_core_model_MessageReceiptRealmProxy.insertOrUpdate(realm, (MessageReceipt) obj, cache);
        } else if (clazz.equals(ConversationMemberUser.class)) {
            ch_beekeeper_sdk_core_model_ConversationMemberUserRealmProxy.insertOrUpdate(realm, (ConversationMemberUser) obj, cache);
        } else if (clazz.equals(PollOption.class)) {
            ch_beekeeper_sdk_core_model_PollOptionRealmProxy.insertOrUpdate(realm, (PollOption) obj, cache);
        } else if (clazz.equals(StreamRealmModel.class)) {
            ch_beekeeper_sdk_core_model_StreamRealmModelRealmProxy.insertOrUpdate(realm, (StreamRealmModel) obj, cache);
        } else if (clazz.equals(Link.class)) {
            ch_beekeeper_sdk_core_model_LinkRealmProxy.insertOrUpdate(realm, (Link) obj, cache);
        } else if (clazz.equals(AwaitIncomingMessageAddon.class)) {
            ch_beekeeper_sdk_core_model_addons_AwaitIncomingMessageAddonRealmProxy.insertOrUpdate(realm, (AwaitIncomingMessageAddon) obj, cache);
        } else if (clazz.equals(ArchiveConversationAction.class)) {
            ch_beekeeper_sdk_core_model_addons_actions_ArchiveConversationActionRealmProxy.insertOrUpdate(realm, (ArchiveConversationAction) obj, cache);
        } else if (clazz.equals(SendMessageAction.class)) {
            ch_beekeeper_sdk_core_model_addons_actions_SendMessageActionRealmProxy.insertOrUpdate(realm, (SendMessageAction) obj, cache);
        } else if (clazz.equals(ActionWrapper.class)) {
            ch_beekeeper_sdk_core_model_addons_actions_ActionWrapperRealmProxy.insertOrUpdate(realm, (ActionWrapper) obj, cache);
        } else if (clazz.equals(DisableInputAddon.class)) {
            ch_beekeeper_sdk_core_model_addons_DisableInputAddonRealmProxy.insertOrUpdate(realm, (DisableInputAddon) obj, cache);
        } else if (clazz.equals(NextMessageParametersAddon.class)) {
            ch_beekeeper_sdk_core_model_addons_NextMessageParametersAddonRealmProxy.insertOrUpdate(realm, (NextMessageParametersAddon) obj, cache);
        } else if (clazz.equals(InputOptionsOption.class)) {
            ch_beekeeper_sdk_core_model_addons_InputOptionsOptionRealmProxy.insertOrUpdate(realm, (InputOptionsOption) obj, cache);
        } else if (clazz.equals(MentionsAddon.class)) {
            ch_beekeeper_sdk_core_model_addons_MentionsAddonRealmProxy.insertOrUpdate(realm, (MentionsAddon) obj, cache);
        } else if (clazz.equals(HighlightLastMessageAddon.class)) {
            ch_beekeeper_sdk_core_model_addons_HighlightLastMessageAddonRealmProxy.insertOrUpdate(realm, (HighlightLastMessageAddon) obj, cache);
        } else if (clazz.equals(InputOptionsAddon.class)) {
            ch_beekeeper_sdk_core_model_addons_InputOptionsAddonRealmProxy.insertOrUpdate(realm, (InputOptionsAddon) obj, cache);
        } else if (clazz.equals(AddonWrapper.class)) {
            ch_beekeeper_sdk_core_model_addons_AddonWrapperRealmProxy.insertOrUpdate(realm, (AddonWrapper) obj, cache);
        } else if (clazz.equals(TextOnlyInputAddon.class)) {
            ch_beekeeper_sdk_core_model_addons_TextOnlyInputAddonRealmProxy.insertOrUpdate(realm, (TextOnlyInputAddon) obj, cache);
        } else if (clazz.equals(ProgressAddon.class)) {
            ch_beekeeper_sdk_core_model_addons_ProgressAddonRealmProxy.insertOrUpdate(realm, (ProgressAddon) obj, cache);
        } else if (clazz.equals(XMPPConfig.class)) {
            ch_beekeeper_sdk_core_model_XMPPConfigRealmProxy.insertOrUpdate(realm, (XMPPConfig) obj, cache);
        } else if (clazz.equals(MediumVersion.class)) {
            ch_beekeeper_sdk_core_model_MediumVersionRealmProxy.insertOrUpdate(realm, (MediumVersion) obj, cache);
        } else if (clazz.equals(Profile.class)) {
            ch_beekeeper_sdk_core_model_ProfileRealmProxy.insertOrUpdate(realm, (Profile) obj, cache);
        } else if (clazz.equals(Medium.class)) {
            ch_beekeeper_sdk_core_model_MediumRealmProxy.insertOrUpdate(realm, (Medium) obj, cache);
        } else if (clazz.equals(Announcement.class)) {
            ch_beekeeper_sdk_core_model_AnnouncementRealmProxy.insertOrUpdate(realm, (Announcement) obj, cache);
        } else if (clazz.equals(PostDraft.class)) {
            ch_beekeeper_sdk_core_model_PostDraftRealmProxy.insertOrUpdate(realm, (PostDraft) obj, cache);
        } else if (clazz.equals(PostTranslation.class)) {
            ch_beekeeper_sdk_core_model_PostTranslationRealmProxy.insertOrUpdate(realm, (PostTranslation) obj, cache);
        } else if (clazz.equals(MessageInfo.class)) {
            ch_beekeeper_sdk_core_model_MessageInfoRealmProxy.insertOrUpdate(realm, (MessageInfo) obj, cache);
        } else if (clazz.equals(NavigationExtension.class)) {
            ch_beekeeper_sdk_core_model_NavigationExtensionRealmProxy.insertOrUpdate(realm, (NavigationExtension) obj, cache);
        } else if (clazz.equals(User.class)) {
            ch_beekeeper_sdk_core_model_UserRealmProxy.insertOrUpdate(realm, (User) obj, cache);
        } else if (clazz.equals(StreamMention.class)) {
            ch_beekeeper_sdk_core_model_StreamMentionRealmProxy.insertOrUpdate(realm, (StreamMention) obj, cache);
        } else if (clazz.equals(MessageTranslation.class)) {
            ch_beekeeper_sdk_core_model_MessageTranslationRealmProxy.insertOrUpdate(realm, (MessageTranslation) obj, cache);
        } else if (clazz.equals(LanguageInformation.class)) {
            ch_beekeeper_sdk_core_model_LanguageInformationRealmProxy.insertOrUpdate(realm, (LanguageInformation) obj, cache);
        } else if (clazz.equals(TypingNotificationsFeature.class)) {
            ch_beekeeper_sdk_core_model_TypingNotificationsFeatureRealmProxy.insertOrUpdate(realm, (TypingNotificationsFeature) obj, cache);
        } else if (clazz.equals(MediumProgress.class)) {
            ch_beekeeper_sdk_core_model_MediumProgressRealmProxy.insertOrUpdate(realm, (MediumProgress) obj, cache);
        } else if (clazz.equals(Post.class)) {
            // Each branch repeats the same model class three times: in the equality test, in the
            // proxy name and in the cast. All three must change together when a model is renamed
            // or moved to another package.
            ch_beekeeper_sdk_core_model_PostRealmProxy.insertOrUpdate(realm, (Post) obj, cache);
        } else if (clazz.equals(Sync.class)) {
            ch_beekeeper_sdk_core_model_SyncRealmProxy.insertOrUpdate(realm, (Sync) obj, cache);
        } else if (clazz.equals(PushNotification.class)) {
            ch_beekeeper_sdk_core_model_PushNotificationRealmProxy.insertOrUpdate(realm, (PushNotification) obj, cache);
        } else if (clazz.equals(ConversationFeatures.class)) {
            ch_beekeeper_sdk_core_model_ConversationFeaturesRealmProxy.insertOrUpdate(realm, (ConversationFeatures) obj, cache);
        } else if (clazz.equals(Conversation.class)) {
            ch_beekeeper_sdk_core_model_ConversationRealmProxy.insertOrUpdate(realm, (Conversation) obj, cache);
        } else if (clazz.equals(FileDownload.class)) {
            ch_beekeeper_sdk_core_model_local_FileDownloadRealmProxy.insertOrUpdate(realm, (FileDownload) obj, cache);
        } else if (clazz.equals(MediumWrapper.class)) {
            ch_beekeeper_sdk_core_model_local_MediumWrapperRealmProxy.insertOrUpdate(realm, (MediumWrapper) obj, cache);
        } else if (clazz.equals(FileUpload.class)) {
            ch_beekeeper_sdk_core_model_local_FileUploadRealmProxy.insertOrUpdate(realm, (FileUpload) obj, cache);
        } else if (clazz.equals(PendingMessage.class)) {
            ch_beekeeper_sdk_core_model_local_PendingMessageRealmProxy.insertOrUpdate(realm, (PendingMessage) obj, cache);
        } else if (clazz.equals(Draft.class)) {
            ch_beekeeper_sdk_core_model_local_DraftRealmProxy.insertOrUpdate(realm, (Draft) obj, cache);
        } else if (clazz.equals(RealmString.class)) {
            ch_beekeeper_sdk_core_model_local_RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) obj, cache);
        } else {
            // Reached for any class that has no branch above. This includes a model class left out
            // of this module and a subclass of a listed model. Adding a model to the module
            // therefore also needs a matching branch here. Without it, writes of that model fail
            // at run time instead of being stored.
            throw getMissingProxyClassException(clazz);
        }
    }
}
