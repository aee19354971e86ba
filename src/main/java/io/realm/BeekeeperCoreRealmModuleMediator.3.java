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
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * A RealmProxyMediator implementation mapping the model classes of the current RealmModule to the
 * Proxy.
 */
@RealmModule
@SuppressWarnings("all")
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * The set of model classes this module covers, returned by getModelClasses. It should name
     * exactly the classes that have a branch in newInstance. A class listed here without a branch
     * reaches the missing-proxy exception, and a branch without an entry here is not reported as
     * part of the module.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Builds the proxy object for one model class bound to the given row. baseRealm is typed
     * Object but is cast to BaseRealm at the first step, so any other type fails with a
     * ClassCastException before any proxy is built.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The same context object is filled in, used for one construction and cleared again.
        // Nothing from one call may be left in it for the next call.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Everything after the context is set sits inside this try. Any exception from checkClass,
        // the lookup or a constructor still reaches the clear in finally.
        try {
            // Set before any proxy is constructed, so each constructor below runs while the
            // context holds this realm, row, column info, default-value flag and excluded fields.
            // Moving construction above this line would build the proxy without them.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs before the class comparisons, inside the try, so a rejected class still leaves
            // the context cleared.
            checkClass(clazz);

            // Matching uses exact Class equality. A subclass of a listed model matches no branch
            // and ends in the exception at the bottom. Because each test is exact, the order of
            // the branches does not change the result. Adding a model class needs a branch here
            // and a matching entry in MODEL_CLASSES.
            if (clazz.equals(SimpleProfileRealmModel.class)) {
                // Class.cast checks the proxy against the requested class at run time. A branch
                // paired with the wrong proxy fails here with a ClassCastException instead of
                // returning a mistyped object.
                return clazz.cast(new ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy());
            } else if (clazz.equals(ConversationMember.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_ConversationMemberRealmProxy());
            } else if (clazz.equals(ProfileField.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_ProfileFieldRealmProxy());
            } else if (clazz.equals(ConversationFeature.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_ConversationFeatureRealmProxy());
            } else if (clazz.equals(FileAttachment.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_FileAttachmentRealmProxy());
            } else if (clazz.equals(DropdownOption.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_DropdownOptionRealmProxy());
            } else if (clazz.equals(ClientConfig.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_ClientConfigRealmProxy());
            } else if (clazz.equals(ConversationMention.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_ConversationMentionRealmProxy());
            } else if (clazz.equals(CommentTranslation.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_CommentTranslationRealmProxy());
            } else if (clazz.equals(Update.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_UpdateRealmProxy());
            } else if (clazz.equals(VideoPlaybackPosition.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_VideoPlaybackPositionRealmProxy());
            } else if (clazz.equals(NotificationRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_NotificationRealmModelRealmProxy());
            } else if (clazz.equals(ChatMarker.class)) {
                // Models from sub-packages are matched the same way. The proxy name carries the
                // full package path of the model, here including chatmarkers.
                return clazz.cast(new ch_beekeeper_sdk_core_model_chatmarkers_ChatMarkerRealmProxy());
            } else if (clazz.equals(Message.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_MessageRealmProxy());
            } else if (clazz.equals(Status.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_StatusRealmProxy());
            } else if (clazz.equals(StreamSelfRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_StreamSelfRealmModelRealmProxy());
            } else if (clazz.equals(ChannelCredentials.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_ChannelCredentialsRealmProxy());
            } else if (clazz.equals(Comment.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_CommentRealmProxy());
            } else if (clazz.equals(MessageReceipt.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_MessageReceiptRealmProxy());
            } else if (clazz.equals(ConversationMemberUser.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_ConversationMemberUserRealmProxy());
            } else if (clazz.equals(PollOption.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_PollOptionRealmProxy());
            } else if (clazz.equals(StreamRealmModel.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_StreamRealmModelRealmProxy());
            } else if (clazz.equals(Link.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_LinkRealmProxy());
            } else if (clazz.equals(AwaitIncomingMessageAddon.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_addons_AwaitIncomingMessageAddonRealmProxy());
            } else if (clazz.equals(ArchiveConversationAction.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_addons_actions_ArchiveConversationActionRealmProxy());
            } else if (clazz.equals(SendMessageAction.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_addons_actions_SendMessageActionRealmProxy());
            } else if (clazz.equals(ActionWrapper.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_addons_actions_ActionWrapperRealmProxy());
            } else if (clazz.equals(DisableInputAddon.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_addons_DisableInputAddonRealmProxy());
            } else if (clazz.equals(NextMessageParametersAddon.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_addons_NextMessageParametersAddonRealmProxy());
            } else if (clazz.equals(InputOptionsOption.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_addons_InputOptionsOptionRealmProxy());
            } else if (clazz.equals(MentionsAddon.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_addons_MentionsAddonRealmProxy());
            } else if (clazz.equals(HighlightLastMessageAddon.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_addons_HighlightLastMessageAddonRealmProxy());
            } else if (clazz.equals(InputOptionsAddon.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_addons_InputOptionsAddonRealmProxy());
            } else if (clazz.equals(AddonWrapper.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_addons_AddonWrapperRealmProxy());
            } else if (clazz.equals(TextOnlyInputAddon.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_addons_TextOnlyInputAddonRealmProxy());
            } else if (clazz.equals(ProgressAddon.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_addons_ProgressAddonRealmProxy());
            } else if (clazz.equals(XMPPConfig.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_XMPPConfigRealmProxy());
            } else if (clazz.equals(MediumVersion.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_MediumVersionRealmProxy());
            } else if (clazz.equals(Profile.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_ProfileRealmProxy());
            } else if (clazz.equals(Medium.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_MediumRealmProxy());
            } else if (clazz.equals(Announcement.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_AnnouncementRealmProxy());
            } else if (clazz.equals(PostDraft.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_PostDraftRealmProxy());
            } else if (clazz.equals(PostTranslation.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_PostTranslationRealmProxy());
            } else if (clazz.equals(MessageInfo.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_MessageInfoRealmProxy());
            } else if (clazz.equals(NavigationExtension.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_NavigationExtensionRealmProxy());
            } else if (clazz.equals(User.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_UserRealmProxy());
            } else if (clazz.equals(StreamMention.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_StreamMentionRealmProxy());
            } else if (clazz.equals(MessageTranslation.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_MessageTranslationRealmProxy());
            } else if (clazz.equals(LanguageInformation.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_LanguageInformationRealmProxy());
            } else if (clazz.equals(TypingNotificationsFeature.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_TypingNotificationsFeatureRealmProxy());
            } else if (clazz.equals(MediumProgress.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_MediumProgressRealmProxy());
            } else if (clazz.equals(Post.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_PostRealmProxy());
            } else if (clazz.equals(Sync.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_SyncRealmProxy());
            } else if (clazz.equals(PushNotification.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_PushNotificationRealmProxy());
            } else if (clazz.equals(ConversationFeatures.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_ConversationFeaturesRealmProxy());
            } else if (clazz.equals(Conversation.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_ConversationRealmProxy());
            } else if (clazz.equals(FileDownload.class)) {
                // The models under the local package go through the same dispatch as the
                // server-side models.
                return clazz.cast(new ch_beekeeper_sdk_core_model_local_FileDownloadRealmProxy());
            } else if (clazz.equals(MediumWrapper.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_local_MediumWrapperRealmProxy());
            } else if (clazz.equals(FileUpload.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_local_FileUploadRealmProxy());
            } else if (clazz.equals(PendingMessage.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_local_PendingMessageRealmProxy());
            } else if (clazz.equals(Draft.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_local_DraftRealmProxy());
            } else if (clazz.equals(RealmString.class)) {
                return clazz.cast(new ch_beekeeper_sdk_core_model_local_RealmStringRealmProxy());
            } else {
                // Reached for any class without a branch. The exception is thrown, not returned,
                // so no caller ever gets null for an unknown class, and finally still clears the
                // context.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on the return path and on every exception path alike. This leaves the context
            // empty after each call, whether a proxy was built or not.
            objectContext.clear();
        }
    }

    /**
     * Returns the same static set on every call; no copy is made here. All callers therefore share
     * one instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

}
