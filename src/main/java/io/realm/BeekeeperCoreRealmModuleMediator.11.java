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
 * Mediator that maps Realm model classes to their generated proxy classes.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns a copy of the given object built by the proxy class that matches its model. maxDepth
     * bounds how many levels of linked objects are followed from this root. The cache is shared
     * across the whole copy and is not reset here, so a caller passing a filled map has those
     * entries visible to every branch.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The lookup key is the superclass of the runtime class, so the argument is expected to be
        // an instance of a direct subclass of one of the listed models, such as a generated proxy.
        // If the runtime class is a listed model itself, its own superclass is used instead. That
        // value matches no branch unless it is also listed, and the call ends in the exception
        // below. A null argument fails here with a NullPointerException before any branch is
        // tried.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        // Each branch compares with equals, an exact class match rather than an assignability
        // test. A subclass of a listed model is therefore not caught by its parent's branch, and
        // the order of the branches never changes which one is taken. Every model in this module
        // needs its own branch here, or copying it ends in the exception at the end.
        if (clazz.equals(SimpleProfileRealmModel.class)) {
            // The 0 is the starting depth of the root object and is counted against maxDepth as
            // the copy descends into linked objects. The same cache map is passed through
            // unchanged, so every nested copy made from this call sees the same entries.
            // clazz.cast checks at runtime that the returned copy is an instance of the matched
            // model class. The outer (E) cast is unchecked, which is why the method carries the
            // cast warning suppression.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.createDetachedCopy((SimpleProfileRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConversationMember.class)) {
            // Every branch follows one pattern. The proxy class name is the model's package and
            // simple name joined with underscores, plus the RealmProxy suffix. For example,
            // ch.beekeeper.sdk.core.model.ConversationMember maps to
            // ch_beekeeper_sdk_core_model_ConversationMemberRealmProxy. The argument cast and the
            // cast of the result must name the same model as the equals test above them. Otherwise
            // the argument cast throws ClassCastException at runtime instead of failing at compile
            // time.
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ConversationMemberRealmProxy.createDetachedCopy((ConversationMember) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProfileField.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ProfileFieldRealmProxy.createDetachedCopy((ProfileField) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConversationFeature.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ConversationFeatureRealmProxy.createDetachedCopy((ConversationFeature) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FileAttachment.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_FileAttachmentRealmProxy.createDetachedCopy((FileAttachment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DropdownOption.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_DropdownOptionRealmProxy.createDetachedCopy((DropdownOption) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ClientConfig.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ClientConfigRealmProxy.createDetachedCopy((ClientConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConversationMention.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ConversationMentionRealmProxy.createDetachedCopy((ConversationMention) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CommentTranslation.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_CommentTranslationRealmProxy.createDetachedCopy((CommentTranslation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Update.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_UpdateRealmProxy.createDetachedCopy((Update) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(VideoPlaybackPosition.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_VideoPlaybackPositionRealmProxy.createDetachedCopy((VideoPlaybackPosition) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_NotificationRealmModelRealmProxy.createDetachedCopy((NotificationRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChatMarker.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_chatmarkers_ChatMarkerRealmProxy.createDetachedCopy((ChatMarker) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Message.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_MessageRealmProxy.createDetachedCopy((Message) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Status.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_StatusRealmProxy.createDetachedCopy((Status) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StreamSelfRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_StreamSelfRealmModelRealmProxy.createDetachedCopy((StreamSelfRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChannelCredentials.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ChannelCredentialsRealmProxy.createDetachedCopy((ChannelCredentials) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Comment.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_CommentRealmProxy.createDetachedCopy((Comment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MessageReceipt.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_MessageReceiptRealmProxy.createDetachedCopy((MessageReceipt) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConversationMemberUser.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ConversationMemberUserRealmProxy.createDetachedCopy((ConversationMemberUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PollOption.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_PollOptionRealmProxy.createDetachedCopy((PollOption) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StreamRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_StreamRealmModelRealmProxy.createDetachedCopy((StreamRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Link.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_LinkRealmProxy.createDetachedCopy((Link) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AwaitIncomingMessageAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_AwaitIncomingMessageAddonRealmProxy.createDetachedCopy((AwaitIncomingMessageAddon) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ArchiveConversationAction.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_actions_ArchiveConversationActionRealmProxy.createDetachedCopy((ArchiveConversationAction) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SendMessageAction.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_actions_SendMessageActionRealmProxy.createDetachedCopy((SendMessageAction) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ActionWrapper.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_actions_ActionWrapperRealmProxy.createDetachedCopy((ActionWrapper) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DisableInputAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_DisableInputAddonRealmProxy.createDetachedCopy((DisableInputAddon) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NextMessageParametersAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_NextMessageParametersAddonRealmProxy.createDetachedCopy((NextMessageParametersAddon) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InputOptionsOption.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_InputOptionsOptionRealmProxy.createDetachedCopy((InputOptionsOption) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MentionsAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_MentionsAddonRealmProxy.createDetachedCopy((MentionsAddon) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HighlightLastMessageAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_HighlightLastMessageAddonRealmProxy.createDetachedCopy((HighlightLastMessageAddon) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InputOptionsAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_InputOptionsAddonRealmProxy.createDetachedCopy((InputOptionsAddon) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AddonWrapper.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_AddonWrapperRealmProxy.createDetachedCopy((AddonWrapper) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TextOnlyInputAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_TextOnlyInputAddonRealmProxy.createDetachedCopy((TextOnlyInputAddon) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProgressAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_ProgressAddonRealmProxy.createDetachedCopy((ProgressAddon) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(XMPPConfig.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_XMPPConfigRealmProxy.createDetachedCopy((XMPPConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MediumVersion.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_MediumVersionRealmProxy.createDetachedCopy((MediumVersion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Profile.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ProfileRealmProxy.createDetachedCopy((Profile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Medium.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_MediumRealmProxy.createDetachedCopy((Medium) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Announcement.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_AnnouncementRealmProxy.createDetachedCopy((Announcement) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PostDraft.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_PostDraftRealmProxy.createDetachedCopy((PostDraft) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PostTranslation.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_PostTranslationRealmProxy.createDetachedCopy((PostTranslation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MessageInfo.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_MessageInfoRealmProxy.createDetachedCopy((MessageInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NavigationExtension.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_NavigationExtensionRealmProxy.createDetachedCopy((NavigationExtension) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(User.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_UserRealmProxy.createDetachedCopy((User) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StreamMention.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_StreamMentionRealmProxy.createDetachedCopy((StreamMention) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MessageTranslation.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_MessageTranslationRealmProxy.createDetachedCopy((MessageTranslation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LanguageInformation.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_LanguageInformationRealmProxy.createDetachedCopy((LanguageInformation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TypingNotificationsFeature.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_TypingNotificationsFeatureRealmProxy.createDetachedCopy((TypingNotificationsFeature) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MediumProgress.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_MediumProgressRealmProxy.createDetachedCopy((MediumProgress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Post.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_PostRealmProxy.createDetachedCopy((Post) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Sync.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_SyncRealmProxy.createDetachedCopy((Sync) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PushNotification.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_PushNotificationRealmProxy.createDetachedCopy((PushNotification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConversationFeatures.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ConversationFeaturesRealmProxy.createDetachedCopy((ConversationFeatures) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Conversation.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ConversationRealmProxy.createDetachedCopy((Conversation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FileDownload.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_local_FileDownloadRealmProxy.createDetachedCopy((FileDownload) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MediumWrapper.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_local_MediumWrapperRealmProxy.createDetachedCopy((MediumWrapper) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FileUpload.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_local_FileUploadRealmProxy.createDetachedCopy((FileUpload) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PendingMessage.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_local_PendingMessageRealmProxy.createDetachedCopy((PendingMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Draft.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_local_DraftRealmProxy.createDetachedCopy((Draft) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmString.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_local_RealmStringRealmProxy.createDetachedCopy((RealmString) realmObject, 0, maxDepth, cache));
        }
        // Reached only when no branch matched the computed class, for example a model that belongs
        // to another module or has no branch here. The helper only builds the exception, so the
        // throw has to stay. Without it the method would have no return value on this path.
        throw getMissingProxyClassException(clazz);
    }

}
