package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

/**
 * Mediator that maps model classes to their Realm proxies.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds one managed object of the requested model type from the JSON that the reader is
     * positioned at. The branch is chosen only by exact class identity, so the caller must pass
     * the model class itself. A subclass of a listed model, or a proxy class such as the one that
     * wraps Message, matches no branch and ends in the exception at the bottom. Any IOException
     * from reading the stream propagates unchanged to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, android.util.JsonReader reader)
        throws java.io.IOException {
        // This must stay ahead of the comparison chain. Every branch below calls clazz.equals, so
        // an argument that checkClass rejects has to be stopped before the first comparison
        // dereferences it.
        checkClass(clazz);

        // Each branch pairs exactly one model class with the proxy that reads and writes it, and
        // the pairing must match name for name. Pointing a branch at the wrong proxy would still
        // compile, because the cast below is checked only at run time. Because equals compares
        // exact identity, at most one branch can match any class. Reordering the branches never
        // changes the result; it only changes how many comparisons are made. The chain has 62
        // branches, so a lookup costs up to 62 comparisons, and RealmString, tested last, always
        // pays the full 62. A model that is added to the module but not given a branch here still
        // compiles, yet fails at run time with the missing-proxy exception.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel.class)) {
            // clazz.cast turns the proxy's concrete return type into the generic E without an
            // unchecked warning. It throws ClassCastException if the returned object is not an
            // instance of clazz, so a mismatched branch fails here instead of handing back an
            // object of the wrong type.
            return clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.ConversationMember.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_ConversationMemberRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.ProfileField.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_ProfileFieldRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.ConversationFeature.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_ConversationFeatureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.FileAttachment.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_FileAttachmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.DropdownOption.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_DropdownOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.ClientConfig.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_ClientConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.ConversationMention.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_ConversationMentionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.CommentTranslation.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_CommentTranslationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Update.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_UpdateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.VideoPlaybackPosition.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_VideoPlaybackPositionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.NotificationRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_NotificationRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.chatmarkers.ChatMarker.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_chatmarkers_ChatMarkerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Message.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_MessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Status.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_StatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.StreamSelfRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_StreamSelfRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.ChannelCredentials.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_ChannelCredentialsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Comment.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_CommentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.MessageReceipt.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_MessageReceiptRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.ConversationMemberUser.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_ConversationMemberUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.PollOption.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_PollOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.StreamRealmModel.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_StreamRealmModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Link.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_LinkRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.AwaitIncomingMessageAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_addons_AwaitIncomingMessageAddonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.actions.ArchiveConversationAction.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_addons_actions_ArchiveConversationActionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.actions.SendMessageAction.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_addons_actions_SendMessageActionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.actions.ActionWrapper.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_addons_actions_ActionWrapperRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.DisableInputAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_addons_DisableInputAddonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.NextMessageParametersAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_addons_NextMessageParametersAddonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.InputOptionsOption.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_addons_InputOptionsOptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.MentionsAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_addons_MentionsAddonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.HighlightLastMessageAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_addons_HighlightLastMessageAddonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.InputOptionsAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_addons_InputOptionsAddonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.AddonWrapper.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_addons_AddonWrapperRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.TextOnlyInputAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_addons_TextOnlyInputAddonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.addons.ProgressAddon.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_addons_ProgressAddonRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.XMPPConfig.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_XMPPConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.MediumVersion.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_MediumVersionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Profile.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_ProfileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Medium.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_MediumRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Announcement.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_AnnouncementRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.PostDraft.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_PostDraftRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.PostTranslation.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_PostTranslationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.MessageInfo.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_MessageInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.NavigationExtension.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_NavigationExtensionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.User.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_UserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.StreamMention.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_StreamMentionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.MessageTranslation.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_MessageTranslationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.LanguageInformation.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_LanguageInformationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.TypingNotificationsFeature.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_TypingNotificationsFeatureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.MediumProgress.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_MediumProgressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Post.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_PostRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Sync.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_SyncRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.PushNotification.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_PushNotificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.ConversationFeatures.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_ConversationFeaturesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Conversation.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_ConversationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.local.FileDownload.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_local_FileDownloadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.local.MediumWrapper.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_local_MediumWrapperRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.local.FileUpload.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_local_FileUploadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.local.PendingMessage.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_local_PendingMessageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.local.Draft.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_local_DraftRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.local.RealmString.class)) {
            return clazz.cast(ch_beekeeper_sdk_core_model_local_RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // The helper returns the exception instead of throwing it so that this method visibly
            // ends in a throw on every path. That lets Java accept the method without a dummy
            // return value after the if chain. Only classes that reach this line, after passing
            // checkClass but matching none of the 62 branches, get this exception.
            throw getMissingProxyClassException(clazz);
        }
    }
}
