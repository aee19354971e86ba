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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Marks this mediator as the Realm module for the core SDK models. It extends RealmProxyMediator,
 * which ties each model class listed here to its generated proxy.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * This is filled once in the static block below. It is final and holds a read-only view, so
     * every reader shares the same fixed set of model classes.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // This list must hold exactly the classes keyed in getExpectedObjectSchemaInfoMap. The 62
        // entries run from SimpleProfileRealmModel to RealmString. Adding a class twice is
        // silently ignored by the set, so a duplicate line does not change the count. The size
        // hint works the same way as in the map below: the 64-bucket table grows once past 48
        // entries.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(62);
        modelClasses.add(SimpleProfileRealmModel.class);
        modelClasses.add(ConversationMember.class);
        modelClasses.add(ProfileField.class);
        modelClasses.add(ConversationFeature.class);
        modelClasses.add(FileAttachment.class);
        modelClasses.add(DropdownOption.class);
        modelClasses.add(ClientConfig.class);
        modelClasses.add(ConversationMention.class);
        modelClasses.add(CommentTranslation.class);
        modelClasses.add(Update.class);
        modelClasses.add(VideoPlaybackPosition.class);
        modelClasses.add(NotificationRealmModel.class);
        modelClasses.add(ChatMarker.class);
        modelClasses.add(Message.class);
        modelClasses.add(Status.class);
        modelClasses.add(StreamSelfRealmModel.class);
        modelClasses.add(ChannelCredentials.class);
        modelClasses.add(Comment.class);
        modelClasses.add(MessageReceipt.class);
        modelClasses.add(ConversationMemberUser.class);
        modelClasses.add(PollOption.class);
        modelClasses.add(StreamRealmModel.class);
        modelClasses.add(Link.class);
        modelClasses.add(AwaitIncomingMessageAddon.class);
        modelClasses.add(ArchiveConversationAction.class);
        modelClasses.add(SendMessageAction.class);
        modelClasses.add(ActionWrapper.class);
        modelClasses.add(DisableInputAddon.class);
        modelClasses.add(NextMessageParametersAddon.class);
        modelClasses.add(InputOptionsOption.class);
        modelClasses.add(MentionsAddon.class);
        modelClasses.add(HighlightLastMessageAddon.class);
        modelClasses.add(InputOptionsAddon.class);
        modelClasses.add(AddonWrapper.class);
        modelClasses.add(TextOnlyInputAddon.class);
        modelClasses.add(ProgressAddon.class);
        modelClasses.add(XMPPConfig.class);
        modelClasses.add(MediumVersion.class);
        modelClasses.add(Profile.class);
        modelClasses.add(Medium.class);
        modelClasses.add(Announcement.class);
        modelClasses.add(PostDraft.class);
        modelClasses.add(PostTranslation.class);
        modelClasses.add(MessageInfo.class);
        modelClasses.add(NavigationExtension.class);
        modelClasses.add(User.class);
        modelClasses.add(StreamMention.class);
        modelClasses.add(MessageTranslation.class);
        modelClasses.add(LanguageInformation.class);
        modelClasses.add(TypingNotificationsFeature.class);
        modelClasses.add(MediumProgress.class);
        modelClasses.add(Post.class);
        modelClasses.add(Sync.class);
        modelClasses.add(PushNotification.class);
        modelClasses.add(ConversationFeatures.class);
        modelClasses.add(Conversation.class);
        modelClasses.add(FileDownload.class);
        modelClasses.add(MediumWrapper.class);
        modelClasses.add(FileUpload.class);
        modelClasses.add(PendingMessage.class);
        modelClasses.add(Draft.class);
        modelClasses.add(RealmString.class);
        // The set is wrapped as unmodifiable before it is published, so code reading MODEL_CLASSES
        // cannot add or remove model classes after class initialization.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Returns the schema Realm should expect for each model in this module, keyed by model class.
     * The insertion order below carries no meaning, because HashMap does not keep it.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Builds a new HashMap on every call, so each caller gets its own mutable map and changes
        // to it never reach this mediator. The size hint of 62 matches the number of put calls
        // below. With the default load factor of 0.75, that hint gives a 64-bucket table that
        // grows once the map passes 48 entries.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(62);
        // Each value comes from the proxy class of the same model. The proxy name is the model's
        // full package path with dots turned into underscores, followed by the class name and
        // "RealmProxy". For example, ch.beekeeper.sdk.core.model.local.Draft maps to
        // ch_beekeeper_sdk_core_model_local_DraftRealmProxy. A model added here needs a matching
        // entry in MODEL_CLASSES, and the reverse is also true. If the two lists differ, the
        // schema this mediator expects no longer matches the classes it reports.
        map.put(SimpleProfileRealmModel.class, ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConversationMember.class, ch_beekeeper_sdk_core_model_ConversationMemberRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProfileField.class, ch_beekeeper_sdk_core_model_ProfileFieldRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConversationFeature.class, ch_beekeeper_sdk_core_model_ConversationFeatureRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FileAttachment.class, ch_beekeeper_sdk_core_model_FileAttachmentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DropdownOption.class, ch_beekeeper_sdk_core_model_DropdownOptionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ClientConfig.class, ch_beekeeper_sdk_core_model_ClientConfigRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConversationMention.class, ch_beekeeper_sdk_core_model_ConversationMentionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CommentTranslation.class, ch_beekeeper_sdk_core_model_CommentTranslationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Update.class, ch_beekeeper_sdk_core_model_UpdateRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VideoPlaybackPosition.class, ch_beekeeper_sdk_core_model_VideoPlaybackPositionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NotificationRealmModel.class, ch_beekeeper_sdk_core_model_NotificationRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ChatMarker.class, ch_beekeeper_sdk_core_model_chatmarkers_ChatMarkerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Message.class, ch_beekeeper_sdk_core_model_MessageRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Status.class, ch_beekeeper_sdk_core_model_StatusRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StreamSelfRealmModel.class, ch_beekeeper_sdk_core_model_StreamSelfRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ChannelCredentials.class, ch_beekeeper_sdk_core_model_ChannelCredentialsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Comment.class, ch_beekeeper_sdk_core_model_CommentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MessageReceipt.class, ch_beekeeper_sdk_core_model_MessageReceiptRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConversationMemberUser.class, ch_beekeeper_sdk_core_model_ConversationMemberUserRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PollOption.class, ch_beekeeper_sdk_core_model_PollOptionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StreamRealmModel.class, ch_beekeeper_sdk_core_model_StreamRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Link.class, ch_beekeeper_sdk_core_model_LinkRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AwaitIncomingMessageAddon.class, ch_beekeeper_sdk_core_model_addons_AwaitIncomingMessageAddonRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ArchiveConversationAction.class, ch_beekeeper_sdk_core_model_addons_actions_ArchiveConversationActionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SendMessageAction.class, ch_beekeeper_sdk_core_model_addons_actions_SendMessageActionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ActionWrapper.class, ch_beekeeper_sdk_core_model_addons_actions_ActionWrapperRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DisableInputAddon.class, ch_beekeeper_sdk_core_model_addons_DisableInputAddonRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NextMessageParametersAddon.class, ch_beekeeper_sdk_core_model_addons_NextMessageParametersAddonRealmProxy.getExpectedObjectSchemaInfo());
        map.put(InputOptionsOption.class, ch_beekeeper_sdk_core_model_addons_InputOptionsOptionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MentionsAddon.class, ch_beekeeper_sdk_core_model_addons_MentionsAddonRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HighlightLastMessageAddon.class, ch_beekeeper_sdk_core_model_addons_HighlightLastMessageAddonRealmProxy.getExpectedObjectSchemaInfo());
        map.put(InputOptionsAddon.class, ch_beekeeper_sdk_core_model_addons_InputOptionsAddonRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AddonWrapper.class, ch_beekeeper_sdk_core_model_addons_AddonWrapperRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TextOnlyInputAddon.class, ch_beekeeper_sdk_core_model_addons_TextOnlyInputAddonRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProgressAddon.class, ch_beekeeper_sdk_core_model_addons_ProgressAddonRealmProxy.getExpectedObjectSchemaInfo());
        map.put(XMPPConfig.class, ch_beekeeper_sdk_core_model_XMPPConfigRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MediumVersion.class, ch_beekeeper_sdk_core_model_MediumVersionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Profile.class, ch_beekeeper_sdk_core_model_ProfileRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Medium.class, ch_beekeeper_sdk_core_model_MediumRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Announcement.class, ch_beekeeper_sdk_core_model_AnnouncementRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PostDraft.class, ch_beekeeper_sdk_core_model_PostDraftRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PostTranslation.class, ch_beekeeper_sdk_core_model_PostTranslationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MessageInfo.class, ch_beekeeper_sdk_core_model_MessageInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NavigationExtension.class, ch_beekeeper_sdk_core_model_NavigationExtensionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(User.class, ch_beekeeper_sdk_core_model_UserRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StreamMention.class, ch_beekeeper_sdk_core_model_StreamMentionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MessageTranslation.class, ch_beekeeper_sdk_core_model_MessageTranslationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LanguageInformation.class, ch_beekeeper_sdk_core_model_LanguageInformationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TypingNotificationsFeature.class, ch_beekeeper_sdk_core_model_TypingNotificationsFeatureRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MediumProgress.class, ch_beekeeper_sdk_core_model_MediumProgressRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Post.class, ch_beekeeper_sdk_core_model_PostRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Sync.class, ch_beekeeper_sdk_core_model_SyncRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PushNotification.class, ch_beekeeper_sdk_core_model_PushNotificationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConversationFeatures.class, ch_beekeeper_sdk_core_model_ConversationFeaturesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Conversation.class, ch_beekeeper_sdk_core_model_ConversationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FileDownload.class, ch_beekeeper_sdk_core_model_local_FileDownloadRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MediumWrapper.class, ch_beekeeper_sdk_core_model_local_MediumWrapperRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FileUpload.class, ch_beekeeper_sdk_core_model_local_FileUploadRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PendingMessage.class, ch_beekeeper_sdk_core_model_local_PendingMessageRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Draft.class, ch_beekeeper_sdk_core_model_local_DraftRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmString.class, ch_beekeeper_sdk_core_model_local_RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        // Every model class maps to exactly one schema info. A repeated put for the same class
        // would replace the earlier value and not add a second entry.
        return map;
    }

}
