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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Routes insertions for the model classes named below to their generated proxy classes. Every
 * model handled here must have a branch in both dispatch chains of insert. A class missing from
 * the first chain is rejected through getMissingProxyClassException.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {
    /**
     * Inserts a batch whose element type is decided by the first element alone. The first element
     * goes through the proxy's per-object insert, and the rest go through the same proxy's
     * iterator-based insert. An empty collection does nothing and throws nothing. A null
     * collection fails at objects.iterator(), and a null first element fails at first.getClass().
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // Both dispatch steps share this one iterator. After next() below it points past the first
        // element, so the bulk insert only receives the remaining ones. Starting a fresh iterator
        // for the bulk step would hand the first element to the proxy a second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The same map is passed to the per-object insert and to the bulk insert. Whatever the
        // proxy records for the first element is therefore still there while the rest are
        // inserted. The map is sized to the element count. For example, 50 objects give an initial
        // capacity of 50, which HashMap rounds up to a table of 64 with a resize threshold of 48
        // at the default load factor of 0.75.
        java.util.HashMap<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        // Without this check an empty collection would make next() throw NoSuchElementException.
        // With it, inserting an empty collection is a no-op.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel first = iterator.next();
            // This cast is correct because first is either
            // generated by RealmProxy or the original model type
            @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (Class<RealmModel>) ((first instanceof RealmObjectProxy) ? first.getClass().getSuperclass() : first.getClass());
            // Matching uses Class.equals, so only the exact model class is accepted, after a proxy
            // has been unwrapped one level to its superclass. A plain subclass of a model that is
            // not a proxy falls through to the exception. The listed classes are all distinct, so
            // at most one branch can match. The order of the branches only changes how many
            // comparisons run before the match.
            if (clazz.equals(SimpleProfileRealmModel.class)) {
                // The cast holds because clazz equals SimpleProfileRealmModel.class, so first is
                // that class or its proxy subclass. This handles only the element already taken
                // from the iterator. Every other branch of this chain follows the same pattern for
                // its own model.
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insert(realm, (SimpleProfileRealmModel) first, cache);
            } else if (clazz.equals(ConversationMember.class)) {
                ch_beekeeper_sdk_core_model_ConversationMemberRealmProxy.insert(realm, (ConversationMember) first, cache);
            } else if (clazz.equals(ProfileField.class)) {
                ch_beekeeper_sdk_core_model_ProfileFieldRealmProxy.insert(realm, (ProfileField) first, cache);
            } else if (clazz.equals(ConversationFeature.class)) {
                ch_beekeeper_sdk_core_model_ConversationFeatureRealmProxy.insert(realm, (ConversationFeature) first, cache);
            } else if (clazz.equals(FileAttachment.class)) {
                ch_beekeeper_sdk_core_model_FileAttachmentRealmProxy.insert(realm, (FileAttachment) first, cache);
            } else if (clazz.equals(DropdownOption.class)) {
                ch_beekeeper_sdk_core_model_DropdownOptionRealmProxy.insert(realm, (DropdownOption) first, cache);
            } else if (clazz.equals(ClientConfig.class)) {
                ch_beekeeper_sdk_core_model_ClientConfigRealmProxy.insert(realm, (ClientConfig) first, cache);
            } else if (clazz.equals(ConversationMention.class)) {
                ch_beekeeper_sdk_core_model_ConversationMentionRealmProxy.insert(realm, (ConversationMention) first, cache);
            } else if (clazz.equals(CommentTranslation.class)) {
                ch_beekeeper_sdk_core_model_CommentTranslationRealmProxy.insert(realm, (CommentTranslation) first, cache);
            } else if (clazz.equals(Update.class)) {
                ch_beekeeper_sdk_core_model_UpdateRealmProxy.insert(realm, (Update) first, cache);
            } else if (clazz.equals(VideoPlaybackPosition.class)) {
                ch_beekeeper_sdk_core_model_VideoPlaybackPositionRealmProxy.insert(realm, (VideoPlaybackPosition) first, cache);
            } else if (clazz.equals(NotificationRealmModel.class)) {
                ch_beekeeper_sdk_core_model_NotificationRealmModelRealmProxy.insert(realm, (NotificationRealmModel) first, cache);
            } else if (clazz.equals(ChatMarker.class)) {
                ch_beekeeper_sdk_core_model_chatmarkers_ChatMarkerRealmProxy.insert(realm, (ChatMarker) first, cache);
            } else if (clazz.equals(Message.class)) {
                ch_beekeeper_sdk_core_model_MessageRealmProxy.insert(realm, (Message) first, cache);
            } else if (clazz.equals(Status.class)) {
                ch_beekeeper_sdk_core_model_StatusRealmProxy.insert(realm, (Status) first, cache);
            } else if (clazz.equals(StreamSelfRealmModel.class)) {
                ch_beekeeper_sdk_core_model_StreamSelfRealmModelRealmProxy.insert(realm, (StreamSelfRealmModel) first, cache);
            } else if (clazz.equals(ChannelCredentials.class)) {
                ch_beekeeper_sdk_core_model_ChannelCredentialsRealmProxy.insert(realm, (ChannelCredentials) first, cache);
            } else if (clazz.equals(Comment.class)) {
                ch_beekeeper_sdk_core_model_CommentRealmProxy.insert(realm, (Comment) first, cache);
            } else if (clazz.equals(MessageReceipt.class)) {
                ch_beekeeper_sdk_core_model_MessageReceiptRealmProxy.insert(realm, (MessageReceipt) first, cache);
            } else if (clazz.equals(ConversationMemberUser.class)) {
                ch_beekeeper_sdk_core_model_ConversationMemberUserRealmProxy.insert(realm, (ConversationMemberUser) first, cache);
            } else if (clazz.equals(PollOption.class)) {
                ch_beekeeper_sdk_core_model_PollOptionRealmProxy.insert(realm, (PollOption) first, cache);
            } else if (clazz.equals(StreamRealmModel.class)) {
                ch_beekeeper_sdk_core_model_StreamRealmModelRealmProxy.insert(realm, (StreamRealmModel) first, cache);
            } else if (clazz.equals(Link.class)) {
                ch_beekeeper_sdk_core_model_LinkRealmProxy.insert(realm, (Link) first, cache);
            } else if (clazz.equals(AwaitIncomingMessageAddon.class)) {
                ch_beekeeper_sdk_core_model_addons_AwaitIncomingMessageAddonRealmProxy.insert(realm, (AwaitIncomingMessageAddon) first, cache);
            } else if (clazz.equals(ArchiveConversationAction.class)) {
                ch_beekeeper_sdk_core_model_addons_actions_ArchiveConversationActionRealmProxy.insert(realm, (ArchiveConversationAction) first, cache);
            } else if (clazz.equals(SendMessageAction.class)) {
                ch_beekeeper_sdk_core_model_addons_actions_SendMessageActionRealmProxy.insert(realm, (SendMessageAction) first, cache);
            } else if (clazz.equals(ActionWrapper.class)) {
                ch_beekeeper_sdk_core_model_addons_actions_ActionWrapperRealmProxy.insert(realm, (ActionWrapper) first, cache);
            } else if (clazz.equals(DisableInputAddon.class)) {
                ch_beekeeper_sdk_core_model_addons_DisableInputAddonRealmProxy.insert(realm, (DisableInputAddon) first, cache);
            } else if (clazz.equals(NextMessageParametersAddon.class)) {
                ch_beekeeper_sdk_core_model_addons_NextMessageParametersAddonRealmProxy.insert(realm, (NextMessageParametersAddon) first, cache);
            } else if (clazz.equals(InputOptionsOption.class)) {
                ch_beekeeper_sdk_core_model_addons_InputOptionsOptionRealmProxy.insert(realm, (InputOptionsOption) first, cache);
            } else if (clazz.equals(MentionsAddon.class)) {
                ch_beekeeper_sdk_core_model_addons_MentionsAddonRealmProxy.insert(realm, (MentionsAddon) first, cache);
            } else if (clazz.equals(HighlightLastMessageAddon.class)) {
                ch_beekeeper_sdk_core_model_addons_HighlightLastMessageAddonRealmProxy.insert(realm, (HighlightLastMessageAddon) first, cache);
            } else if (clazz.equals(InputOptionsAddon.class)) {
                ch_beekeeper_sdk_core_model_addons_InputOptionsAddonRealmProxy.insert(realm, (InputOptionsAddon) first, cache);
            } else if (clazz.equals(AddonWrapper.class)) {
                ch_beekeeper_sdk_core_model_addons_AddonWrapperRealmProxy.insert(realm, (AddonWrapper) first, cache);
            } else if (clazz.equals(TextOnlyInputAddon.class)) {
                ch_beekeeper_sdk_core_model_addons_TextOnlyInputAddonRealmProxy.insert(realm, (TextOnlyInputAddon) first, cache);
            } else if (clazz.equals(ProgressAddon.class)) {
                ch_beekeeper_sdk_core_model_addons_ProgressAddonRealmProxy.insert(realm, (ProgressAddon) first, cache);
            } else if (clazz.equals(XMPPConfig.class)) {
                ch_beekeeper_sdk_core_model_XMPPConfigRealmProxy.insert(realm, (XMPPConfig) first, cache);
            } else if (clazz.equals(MediumVersion.class)) {
                ch_beekeeper_sdk_core_model_MediumVersionRealmProxy.insert(realm, (MediumVersion) first, cache);
            } else if (clazz.equals(Profile.class)) {
                ch_beekeeper_sdk_core_model_ProfileRealmProxy.insert(realm, (Profile) first, cache);
            } else if (clazz.equals(Medium.class)) {
                ch_beekeeper_sdk_core_model_MediumRealmProxy.insert(realm, (Medium) first, cache);
            } else if (clazz.equals(Announcement.class)) {
                ch_beekeeper_sdk_core_model_AnnouncementRealmProxy.insert(realm, (Announcement) first, cache);
            } else if (clazz.equals(PostDraft.class)) {
                ch_beekeeper_sdk_core_model_PostDraftRealmProxy.insert(realm, (PostDraft) first, cache);
            } else if (clazz.equals(PostTranslation.class)) {
                ch_beekeeper_sdk_core_model_PostTranslationRealmProxy.insert(realm, (PostTranslation) first, cache);
            } else if (clazz.equals(MessageInfo.class)) {
                ch_beekeeper_sdk_core_model_MessageInfoRealmProxy.insert(realm, (MessageInfo) first, cache);
            } else if (clazz.equals(NavigationExtension.class)) {
                ch_beekeeper_sdk_core_model_NavigationExtensionRealmProxy.insert(realm, (NavigationExtension) first, cache);
            } else if (clazz.equals(User.class)) {
                ch_beekeeper_sdk_core_model_UserRealmProxy.insert(realm, (User) first, cache);
            } else if (clazz.equals(StreamMention.class)) {
                ch_beekeeper_sdk_core_model_StreamMentionRealmProxy.insert(realm, (StreamMention) first, cache);
            } else if (clazz.equals(MessageTranslation.class)) {
                ch_beekeeper_sdk_core_model_MessageTranslationRealmProxy.insert(realm, (MessageTranslation) first, cache);
            } else if (clazz.equals(LanguageInformation.class)) {
                ch_beekeeper_sdk_core_model_LanguageInformationRealmProxy.insert(realm, (LanguageInformation) first, cache);
            } else if (clazz.equals(TypingNotificationsFeature.class)) {
                ch_beekeeper_sdk_core_model_TypingNotificationsFeatureRealmProxy.insert(realm, (TypingNotificationsFeature) first, cache);
            } else if (clazz.equals(MediumProgress.class)) {
                ch_beekeeper_sdk_core_model_MediumProgressRealmProxy.insert(realm, (MediumProgress) first, cache);
            } else if (clazz.equals(Post.class)) {
                ch_beekeeper_sdk_core_model_PostRealmProxy.insert(realm, (Post) first, cache);
            } else if (clazz.equals(Sync.class)) {
                ch_beekeeper_sdk_core_model_SyncRealmProxy.insert(realm, (Sync) first, cache);
            } else if (clazz.equals(PushNotification.class)) {
                ch_beekeeper_sdk_core_model_PushNotificationRealmProxy.insert(realm, (PushNotification) first, cache);
            } else if (clazz.equals(ConversationFeatures.class)) {
                ch_beekeeper_sdk_core_model_ConversationFeaturesRealmProxy.insert(realm, (ConversationFeatures) first, cache);
            } else if (clazz.equals(Conversation.class)) {
                ch_beekeeper_sdk_core_model_ConversationRealmProxy.insert(realm, (Conversation) first, cache);
            } else if (clazz.equals(FileDownload.class)) {
                ch_beekeeper_sdk_core_model_local_FileDownloadRealmProxy.insert(realm, (FileDownload) first, cache);
            } else if (clazz.equals(MediumWrapper.class)) {
                ch_beekeeper_sdk_core_model_local_MediumWrapperRealmProxy.insert(realm, (MediumWrapper) first, cache);
            } else if (clazz.equals(FileUpload.class)) {
                ch_beekeeper_sdk_core_model_local_FileUploadRealmProxy.insert(realm, (FileUpload) first, cache);
            } else if (clazz.equals(PendingMessage.class)) {
                ch_beekeeper_sdk_core_model_local_PendingMessageRealmProxy.insert(realm, (PendingMessage) first, cache);
            } else if (clazz.equals(Draft.class)) {
                ch_beekeeper_sdk_core_model_local_DraftRealmProxy.insert(realm, (Draft) first, cache);
            } else if (clazz.equals(RealmString.class)) {
                ch_beekeeper_sdk_core_model_local_RealmStringRealmProxy.insert(realm, (RealmString) first, cache);
            } else {
                // Thrown before any element of the collection reaches a proxy, so an unregistered
                // type makes this call insert nothing.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection ends here, and the bulk insert is called only when at least
            // one element remains.
            if (iterator.hasNext()) {
                // Dispatch repeats on the unchanged clazz, so every remaining element goes to the
                // proxy picked for the first one. The collection is expected to hold a single
                // model type, because the types of later elements are not checked here.
                if (clazz.equals(SimpleProfileRealmModel.class)) {
                    // Receives the iterator already advanced past the first element, together with
                    // the cache the per-object insert above has just used. Every branch of this
                    // chain has the same shape and must name the same proxy as its counterpart in
                    // the first chain.
                    ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConversationMember.class)) {
                    ch_beekeeper_sdk_core_model_ConversationMemberRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProfileField.class)) {
                    ch_beekeeper_sdk_core_model_ProfileFieldRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConversationFeature.class)) {
                    ch_beekeeper_sdk_core_model_ConversationFeatureRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FileAttachment.class)) {
                    ch_beekeeper_sdk_core_model_FileAttachmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DropdownOption.class)) {
                    ch_beekeeper_sdk_core_model_DropdownOptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ClientConfig.class)) {
                    ch_beekeeper_sdk_core_model_ClientConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConversationMention.class)) {
                    ch_beekeeper_sdk_core_model_ConversationMentionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CommentTranslation.class)) {
                    ch_beekeeper_sdk_core_model_CommentTranslationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Update.class)) {
                    ch_beekeeper_sdk_core_model_UpdateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VideoPlaybackPosition.class)) {
                    ch_beekeeper_sdk_core_model_VideoPlaybackPositionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotificationRealmModel.class)) {
                    ch_beekeeper_sdk_core_model_NotificationRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChatMarker.class)) {
                    ch_beekeeper_sdk_core_model_chatmarkers_ChatMarkerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Message.class)) {
                    ch_beekeeper_sdk_core_model_MessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Status.class)) {
                    ch_beekeeper_sdk_core_model_StatusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StreamSelfRealmModel.class)) {
                    ch_beekeeper_sdk_core_model_StreamSelfRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChannelCredentials.class)) {
                    ch_beekeeper_sdk_core_model_ChannelCredentialsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Comment.class)) {
                    ch_beekeeper_sdk_core_model_CommentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MessageReceipt.class)) {
                    ch_beekeeper_sdk_core_model_MessageReceiptRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConversationMemberUser.class)) {
                    ch_beekeeper_sdk_core_model_ConversationMemberUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PollOption.class)) {
                    ch_beekeeper_sdk_core_model_PollOptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StreamRealmModel.class)) {
                    ch_beekeeper_sdk_core_model_StreamRealmModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Link.class)) {
                    ch_beekeeper_sdk_core_model_LinkRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AwaitIncomingMessageAddon.class)) {
                    ch_beekeeper_sdk_core_model_addons_AwaitIncomingMessageAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ArchiveConversationAction.class)) {
                    ch_beekeeper_sdk_core_model_addons_actions_ArchiveConversationActionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SendMessageAction.class)) {
                    ch_beekeeper_sdk_core_model_addons_actions_SendMessageActionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ActionWrapper.class)) {
                    ch_beekeeper_sdk_core_model_addons_actions_ActionWrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DisableInputAddon.class)) {
                    ch_beekeeper_sdk_core_model_addons_DisableInputAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NextMessageParametersAddon.class)) {
                    ch_beekeeper_sdk_core_model_addons_NextMessageParametersAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InputOptionsOption.class)) {
                    ch_beekeeper_sdk_core_model_addons_InputOptionsOptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MentionsAddon.class)) {
                    ch_beekeeper_sdk_core_model_addons_MentionsAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HighlightLastMessageAddon.class)) {
                    ch_beekeeper_sdk_core_model_addons_HighlightLastMessageAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InputOptionsAddon.class)) {
                    ch_beekeeper_sdk_core_model_addons_InputOptionsAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AddonWrapper.class)) {
                    ch_beekeeper_sdk_core_model_addons_AddonWrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TextOnlyInputAddon.class)) {
                    ch_beekeeper_sdk_core_model_addons_TextOnlyInputAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProgressAddon.class)) {
                    ch_beekeeper_sdk_core_model_addons_ProgressAddonRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(XMPPConfig.class)) {
                    ch_beekeeper_sdk_core_model_XMPPConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediumVersion.class)) {
                    ch_beekeeper_sdk_core_model_MediumVersionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Profile.class)) {
                    ch_beekeeper_sdk_core_model_ProfileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Medium.class)) {
                    ch_beekeeper_sdk_core_model_MediumRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Announcement.class)) {
                    ch_beekeeper_sdk_core_model_AnnouncementRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PostDraft.class)) {
                    ch_beekeeper_sdk_core_model_PostDraftRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PostTranslation.class)) {
                    ch_beekeeper_sdk_core_model_PostTranslationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MessageInfo.class)) {
                    ch_beekeeper_sdk_core_model_MessageInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NavigationExtension.class)) {
                    ch_beekeeper_sdk_core_model_NavigationExtensionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(User.class)) {
                    ch_beekeeper_sdk_core_model_UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StreamMention.class)) {
                    ch_beekeeper_sdk_core_model_StreamMentionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MessageTranslation.class)) {
                    ch_beekeeper_sdk_core_model_MessageTranslationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LanguageInformation.class)) {
                    ch_beekeeper_sdk_core_model_LanguageInformationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TypingNotificationsFeature.class)) {
                    ch_beekeeper_sdk_core_model_TypingNotificationsFeatureRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediumProgress.class)) {
                    ch_beekeeper_sdk_core_model_MediumProgressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Post.class)) {
                    ch_beekeeper_sdk_core_model_PostRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Sync.class)) {
                    ch_beekeeper_sdk_core_model_SyncRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PushNotification.class)) {
                    ch_beekeeper_sdk_core_model_PushNotificationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConversationFeatures.class)) {
                    ch_beekeeper_sdk_core_model_ConversationFeaturesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Conversation.class)) {
                    ch_beekeeper_sdk_core_model_ConversationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FileDownload.class)) {
                    ch_beekeeper_sdk_core_model_local_FileDownloadRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediumWrapper.class)) {
                    ch_beekeeper_sdk_core_model_local_MediumWrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FileUpload.class)) {
                    ch_beekeeper_sdk_core_model_local_FileUploadRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PendingMessage.class)) {
                    ch_beekeeper_sdk_core_model_local_PendingMessageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Draft.class)) {
                    ch_beekeeper_sdk_core_model_local_DraftRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    ch_beekeeper_sdk_core_model_local_RealmStringRealmProxy.insert(realm, iterator, cache);
                } else {
                    // The first chain has already thrown for any class it does not list. This
                    // branch is reached only if a class has a branch there but not here, so a new
                    // model needs a branch added to both chains.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
