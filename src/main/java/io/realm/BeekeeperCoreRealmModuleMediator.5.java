package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Routes each model class in this module to its generated proxy. Every model class needs its own
 * branch here, and a class without one reaches the exception at the end of insert.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes a single object by handing it to the proxy of its exact model class. The same cache
     * map, keyed by object and holding a Long per entry, is passed unchanged to whichever proxy is
     * chosen, so the proxy can record and look up objects it reaches while writing this one.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed object is an instance of a generated proxy that extends its model class, so
        // its superclass is the model class. An unmanaged object is already the model class.
        // Without stepping up one level, every managed object would match no branch and throw. A
        // null object throws NullPointerException at getClass before any branch runs.
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Matching uses equals, not isAssignableFrom, so a subclass of a model that is not a proxy
        // matches nothing and ends in the exception. No two branches can match the same class, so
        // their order does not matter and a new type can be added anywhere in the chain.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel.class)) {
            // The cast cannot fail here, because clazz equals this model class, either directly or
            // as the superclass of the proxy.
            ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.ConversationMember.class)) {
            ch_beekeeper_sdk_core_model_ConversationMemberRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.ConversationMember) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.ProfileField.class)) {
            ch_beekeeper_sdk_core_model_ProfileFieldRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.ProfileField) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.ConversationFeature.class)) {
            ch_beekeeper_sdk_core_model_ConversationFeatureRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.ConversationFeature) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.FileAttachment.class)) {
            ch_beekeeper_sdk_core_model_FileAttachmentRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.FileAttachment) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.DropdownOption.class)) {
            ch_beekeeper_sdk_core_model_DropdownOptionRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.DropdownOption) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.ClientConfig.class)) {
            ch_beekeeper_sdk_core_model_ClientConfigRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.ClientConfig) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.ConversationMention.class)) {
            ch_beekeeper_sdk_core_model_ConversationMentionRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.ConversationMention) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.CommentTranslation.class)) {
            ch_beekeeper_sdk_core_model_CommentTranslationRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.CommentTranslation) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Update.class)) {
            ch_beekeeper_sdk_core_model_UpdateRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.Update) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.VideoPlaybackPosition.class)) {
            ch_beekeeper_sdk_core_model_VideoPlaybackPositionRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.VideoPlaybackPosition) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.NotificationRealmModel.class)) {
            ch_beekeeper_sdk_core_model_NotificationRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.NotificationRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.chatmarkers.ChatMarker.class)) {
            ch_beekeeper_sdk_core_model_chatmarkers_ChatMarkerRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.chatmarkers.ChatMarker) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Message.class)) {
            ch_beekeeper_sdk_core_model_MessageRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.Message) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Status.class)) {
            ch_beekeeper_sdk_core_model_StatusRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.Status) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.StreamSelfRealmModel.class)) {
            // StreamSelfRealmModel and StreamRealmModel are likewise matched separately and go to
            // different proxies.
            ch_beekeeper_sdk_core_model_StreamSelfRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.StreamSelfRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.ChannelCredentials.class)) {
            ch_beekeeper_sdk_core_model_ChannelCredentialsRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.ChannelCredentials) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Comment.class)) {
            ch_beekeeper_sdk_core_model_CommentRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.Comment) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.MessageReceipt.class)) {
            ch_beekeeper_sdk_core_model_MessageReceiptRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.MessageReceipt) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.ConversationMemberUser.class)) {
            // ConversationMemberUser is a separate class from ConversationMember, so each has its
            // own branch and proxy, and exact equality never lets one stand in for the other.
            ch_beekeeper_sdk_core_model_ConversationMemberUserRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.ConversationMemberUser) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.PollOption.class)) {
            ch_beekeeper_sdk_core_model_PollOptionRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.PollOption) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.StreamRealmModel.class)) {
            ch_beekeeper_sdk_core_model_StreamRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.StreamRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Link.class)) {
            ch_beekeeper_sdk_core_model_LinkRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.Link) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.AwaitIncomingMessageAddon.class)) {
            ch_beekeeper_sdk_core_model_addons_AwaitIncomingMessageAddonRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.addons.AwaitIncomingMessageAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.actions.ArchiveConversationAction.class)) {
            ch_beekeeper_sdk_core_model_addons_actions_ArchiveConversationActionRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.addons.actions.ArchiveConversationAction) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.actions.SendMessageAction.class)) {
            ch_beekeeper_sdk_core_model_addons_actions_SendMessageActionRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.addons.actions.SendMessageAction) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.actions.ActionWrapper.class)) {
            ch_beekeeper_sdk_core_model_addons_actions_ActionWrapperRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.addons.actions.ActionWrapper) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.DisableInputAddon.class)) {
            ch_beekeeper_sdk_core_model_addons_DisableInputAddonRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.addons.DisableInputAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.NextMessageParametersAddon.class)) {
            ch_beekeeper_sdk_core_model_addons_NextMessageParametersAddonRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.addons.NextMessageParametersAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.InputOptionsOption.class)) {
            ch_beekeeper_sdk_core_model_addons_InputOptionsOptionRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.addons.InputOptionsOption) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.MentionsAddon.class)) {
            ch_beekeeper_sdk_core_model_addons_MentionsAddonRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.addons.MentionsAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.HighlightLastMessageAddon.class)) {
            ch_beekeeper_sdk_core_model_addons_HighlightLastMessageAddonRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.addons.HighlightLastMessageAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.InputOptionsAddon.class)) {
            ch_beekeeper_sdk_core_model_addons_InputOptionsAddonRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.addons.InputOptionsAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.AddonWrapper.class)) {
            ch_beekeeper_sdk_core_model_addons_AddonWrapperRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.addons.AddonWrapper) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.TextOnlyInputAddon.class)) {
            ch_beekeeper_sdk_core_model_addons_TextOnlyInputAddonRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.addons.TextOnlyInputAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.ProgressAddon.class)) {
            ch_beekeeper_sdk_core_model_addons_ProgressAddonRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.addons.ProgressAddon) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.XMPPConfig.class)) {
            ch_beekeeper_sdk_core_model_XMPPConfigRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.XMPPConfig) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.MediumVersion.class)) {
            ch_beekeeper_sdk_core_model_MediumVersionRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.MediumVersion) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Profile.class)) {
            ch_beekeeper_sdk_core_model_ProfileRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.Profile) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Medium.class)) {
            ch_beekeeper_sdk_core_model_MediumRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.Medium) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Announcement.class)) {
            ch_beekeeper_sdk_core_model_AnnouncementRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.Announcement) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.PostDraft.class)) {
            ch_beekeeper_sdk_core_model_PostDraftRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.PostDraft) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.PostTranslation.class)) {
            ch_beekeeper_sdk_core_model_PostTranslationRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.PostTranslation) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.MessageInfo.class)) {
            ch_beekeeper_sdk_core_model_MessageInfoRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.MessageInfo) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.NavigationExtension.class)) {
            ch_beekeeper_sdk_core_model_NavigationExtensionRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.NavigationExtension) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.User.class)) {
            ch_beekeeper_sdk_core_model_UserRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.User) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.StreamMention.class)) {
            ch_beekeeper_sdk_core_model_StreamMentionRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.StreamMention) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.MessageTranslation.class)) {
            ch_beekeeper_sdk_core_model_MessageTranslationRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.MessageTranslation) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.LanguageInformation.class)) {
            ch_beekeeper_sdk_core_model_LanguageInformationRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.LanguageInformation) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.TypingNotificationsFeature.class)) {
            ch_beekeeper_sdk_core_model_TypingNotificationsFeatureRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.TypingNotificationsFeature) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.MediumProgress.class)) {
            ch_beekeeper_sdk_core_model_MediumProgressRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.MediumProgress) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Post.class)) {
            ch_beekeeper_sdk_core_model_PostRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.Post) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Sync.class)) {
            ch_beekeeper_sdk_core_model_SyncRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.Sync) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.PushNotification.class)) {
            ch_beekeeper_sdk_core_model_PushNotificationRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.PushNotification) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.ConversationFeatures.class)) {
            ch_beekeeper_sdk_core_model_ConversationFeaturesRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.ConversationFeatures) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Conversation.class)) {
            ch_beekeeper_sdk_core_model_ConversationRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.Conversation) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.local.FileDownload.class)) {
            ch_beekeeper_sdk_core_model_local_FileDownloadRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.local.FileDownload) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.local.MediumWrapper.class)) {
            ch_beekeeper_sdk_core_model_local_MediumWrapperRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.local.MediumWrapper) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.local.FileUpload.class)) {
            ch_beekeeper_sdk_core_model_local_FileUploadRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.local.FileUpload) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.local.PendingMessage.class)) {
            ch_beekeeper_sdk_core_model_local_PendingMessageRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.local.PendingMessage) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.local.Draft.class)) {
            ch_beekeeper_sdk_core_model_local_DraftRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.local.Draft) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.local.RealmString.class)) {
            ch_beekeeper_sdk_core_model_local_RealmStringRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.local.RealmString) object, cache);
        } else {
            // Nothing has been written by this method when the exception is thrown, because no
            // branch ran.
            throw getMissingProxyClassException(clazz);
        }
    }

}
