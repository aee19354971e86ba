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
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm mediator that dispatches on a model's class to the matching generated proxy.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Creates or updates a Realm model from a JSON object using the proxy of the given model class.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The class check runs before any dispatch, so an unusable class is rejected here rather
        // than partway down the chain of comparisons.
        checkClass(clazz);
        // Matching uses equals, not isAssignableFrom, so only the exact model class is accepted. A
        // subclass of a listed model matches no branch and ends at the exception below. Since each
        // class can equal at most one branch, the order of the branches does not change which
        // proxy is chosen.
        if (clazz.equals(SimpleProfileRealmModel.class)) {
            // Proxy names spell out the model's full package path with dots turned into
            // underscores. Two models that share a simple name in different packages therefore
            // still map to distinct proxies. clazz.cast checks the returned object against the
            // requested class at run time, and the (E) cast only narrows the static type. The
            // update flag and any JSONException pass through unchanged, so each proxy alone
            // decides how the flag applies to its own objects.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConversationMember.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ConversationMemberRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProfileField.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ProfileFieldRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConversationFeature.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ConversationFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FileAttachment.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_FileAttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DropdownOption.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_DropdownOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ClientConfig.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ClientConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConversationMention.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ConversationMentionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CommentTranslation.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_CommentTranslationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Update.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_UpdateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(VideoPlaybackPosition.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_VideoPlaybackPositionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_NotificationRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChatMarker.class)) {
            // This model lives in a subpackage, so its proxy name carries the extra package
            // segment. Renaming or moving the model class means this branch's proxy name has to
            // follow.
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_chatmarkers_ChatMarkerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Message.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_MessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Status.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_StatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StreamSelfRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_StreamSelfRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChannelCredentials.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ChannelCredentialsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Comment.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_CommentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MessageReceipt.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_MessageReceiptRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConversationMemberUser.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ConversationMemberUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PollOption.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_PollOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StreamRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_StreamRealmModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Link.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_LinkRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AwaitIncomingMessageAddon.class)) {
            // The addon and action models dispatch the same way as the top-level models. Their
            // wrapper classes have their own branches, so a wrapper is never handled by one of the
            // classes it holds.
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_AwaitIncomingMessageAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ArchiveConversationAction.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_actions_ArchiveConversationActionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SendMessageAction.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_actions_SendMessageActionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActionWrapper.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_actions_ActionWrapperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DisableInputAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_DisableInputAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NextMessageParametersAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_NextMessageParametersAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InputOptionsOption.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_InputOptionsOptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MentionsAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_MentionsAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HighlightLastMessageAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_HighlightLastMessageAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InputOptionsAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_InputOptionsAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AddonWrapper.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_AddonWrapperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TextOnlyInputAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_TextOnlyInputAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProgressAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_ProgressAddonRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(XMPPConfig.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_XMPPConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediumVersion.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_MediumVersionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Profile.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ProfileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Medium.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_MediumRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Announcement.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_AnnouncementRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PostDraft.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_PostDraftRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PostTranslation.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_PostTranslationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MessageInfo.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_MessageInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NavigationExtension.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_NavigationExtensionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(User.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StreamMention.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_StreamMentionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MessageTranslation.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_MessageTranslationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LanguageInformation.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_LanguageInformationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TypingNotificationsFeature.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_TypingNotificationsFeatureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediumProgress.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_MediumProgressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Post.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_PostRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Sync.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_SyncRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PushNotification.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_PushNotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConversationFeatures.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ConversationFeaturesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Conversation.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ConversationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FileDownload.class)) {
            // The local models are routed here like every other model. Their proxies have to exist
            // as well, or this method will not compile.
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_local_FileDownloadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediumWrapper.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_local_MediumWrapperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FileUpload.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_local_FileUploadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PendingMessage.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_local_PendingMessageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Draft.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_local_DraftRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmString.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_local_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // This is reached for any class with no branch above. Every model added to the module
            // needs its own branch here, or creating it from JSON will fail at run time instead of
            // at compile time.
            throw getMissingProxyClassException(clazz);
        }
    }

}
