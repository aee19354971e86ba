/*
 * Routes Realm schema and object operations for one module's 62 model classes to the static
 * methods of each class's proxy, picking the proxy by comparing a Class with every model class in
 * turn. MODEL_CLASSES, the expected-schema map, createColumnInfo, the simple names and the
 * embedded checks describe the schema; newInstance, copyOrUpdate, insert, insertOrUpdate, the two
 * JSON readers and createDetachedCopy create, store or copy objects. Methods handed an object take
 * its superclass when it is a RealmObjectProxy. The same class list recurs in 15 chains, one set
 * and one map, so a model added to one needs adding to all.
 */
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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance fields, only the static MODEL_CLASSES set, so every method's result depends on
 * its arguments alone. Each dispatch uses Class.equals, an exact match: a proxy instance is first
 * mapped to its superclass, but any other subclass of a model class matches no branch and ends in
 * getMissingProxyClassException. That helper, checkClass and getNotEmbeddedClassException all come
 * from the RealmProxyMediator base class; this class only decides which proxy handles which model
 * class.
 */
@RealmModule
@SuppressWarnings("all")
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Unmodifiable set of all 62 model classes, filled once when the class is initialized and
     * handed out unchanged by getModelClasses. Every dispatch chain below tests these same 62
     * classes in the same order as the add calls, so the set and any chain can be checked against
     * each other line by line when a model is added or removed.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // A requested capacity of 62 gives the backing HashMap a 64-bucket table with a resize
        // threshold of 48 at the default 0.75 load factor, so the table doubles to 128 buckets
        // when the 49th class is added. The number only sizes the table; it does not limit how
        // many classes the set can hold.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(62);
        // The add order means nothing to a HashSet, which keeps no order, but it is the same order
        // the branches follow in every chain: SimpleProfileRealmModel, the only class from the
        // domains.profiles.dbmodels package, comes first here and is the first comparison in each
        // chain.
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
        // ChatMarker is the only class taken from the model.chatmarkers package; its proxy,
        // ch_beekeeper_sdk_core_model_chatmarkers_ChatMarkerRealmProxy, keeps that package segment
        // in its name, which is how each proxy name is formed throughout this class.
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
        // The entries from AwaitIncomingMessageAddon through ProgressAddon, the 24th to the 36th,
        // come from the model.addons package and its actions subpackage, which is why their proxy
        // names carry an addons or addons_actions segment, as in
        // ch_beekeeper_sdk_core_model_addons_actions_SendMessageActionRealmProxy.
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
        // LanguageInformation is the 49th add, the one that takes the set past its threshold of 48
        // and makes the backing table double from 64 to 128 buckets; the same happens at the
        // matching put in getExpectedObjectSchemaInfoMap.
        modelClasses.add(LanguageInformation.class);
        modelClasses.add(TypingNotificationsFeature.class);
        modelClasses.add(MediumProgress.class);
        modelClasses.add(Post.class);
        modelClasses.add(Sync.class);
        modelClasses.add(PushNotification.class);
        modelClasses.add(ConversationFeatures.class);
        modelClasses.add(Conversation.class);
        // The last six entries, FileDownload through RealmString, come from the model.local
        // package, and their proxies carry a local segment, as in
        // ch_beekeeper_sdk_core_model_local_FileDownloadRealmProxy.
        modelClasses.add(FileDownload.class);
        modelClasses.add(MediumWrapper.class);
        modelClasses.add(FileUpload.class);
        modelClasses.add(PendingMessage.class);
        modelClasses.add(Draft.class);
        // RealmString, added last, is also the last branch of every chain, so dispatching it costs
        // 62 equals calls, against a single call for SimpleProfileRealmModel; the order changes
        // only that cost, never which proxy is picked, since each class matches exactly one
        // branch.
        modelClasses.add(RealmString.class);
        // Wraps the local set in a read-only view; because no other reference to modelClasses
        // outlives the static block, the view's contents can no longer change, and add or remove
        // on it throws UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, one entry per model class, each value taken from that class
     * proxy's static getExpectedObjectSchemaInfo. The keys are the same 62 classes as
     * MODEL_CLASSES. Nothing is cached, so a caller may change the returned map without affecting
     * later calls, and each call asks all 62 proxies again.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Capacity 62 behaves as in the static block: 64 buckets, a threshold of 48, and one
        // doubling to 128 while the 62 entries go in.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(62);
        // Each value comes from the proxy whose name is the model's package and class name joined
        // by underscores with RealmProxy appended; here
        // ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel pairs with
        // ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.
        map.put(SimpleProfileRealmModel.class, ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConversationMember.class, ch_beekeeper_sdk_core_model_ConversationMemberRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProfileField.class, ch_beekeeper_sdk_core_model_ProfileFieldRealmProxy.getExpectedObjectSchemaInfo());
        // ConversationFeature here and ConversationFeatures further down are two distinct keys
        // with two distinct proxies; pairing one key with the other's proxy would give that class
        // the wrong expected schema with no error raised by this method.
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
        // LanguageInformation is the 49th put, so the map resizes here, after which the remaining
        // 13 entries fit without another resize.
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
        // The map is returned directly and no reference is kept, so each caller owns its copy
        // outright.
        return map;
    }


    /**
     * Returns the column information for one model class, built by that class proxy's static
     * createColumnInfo from the given OsSchemaInfo. The lookup is a linear chain in MODEL_CLASSES
     * order: Message.class matches on the 14th comparison and RealmString.class on the 62nd. This
     * method passes schemaInfo through without reading it itself.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz,
                                       OsSchemaInfo schemaInfo) {
        // checkClass, from the base mediator, runs before any comparison, so whatever it rejects
        // never reaches the chain; only a class it accepts but that matches none of the 62
        // branches gets the exception at the end.
        checkClass(clazz);

        // Each branch returns at once, so the ifs need no else: the first equal class wins and
        // later comparisons are skipped.
        if (clazz.equals(SimpleProfileRealmModel.class)) {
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
        // Message.class is found on the 14th comparison, after 13 failed equals calls;
        // MessageInfo, MessageReceipt, MessageTranslation and PendingMessage each have their own
        // branch, and equals never lets one of them reach this one.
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
        // StreamRealmModel, StreamSelfRealmModel and StreamMention are three separate classes with
        // three separate proxies; StreamSelfRealmModel is tested earlier, at position 16, and
        // StreamMention later, at 47.
        if (clazz.equals(StreamRealmModel.class)) {
            return ch_beekeeper_sdk_core_model_StreamRealmModelRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Link.class)) {
            return ch_beekeeper_sdk_core_model_LinkRealmProxy.createColumnInfo(schemaInfo);
        }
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
        // MediumVersion, Medium, MediumProgress and MediumWrapper are four separate classes;
        // MediumWrapper comes from model.local, so its proxy name differs by the local segment,
        // not only by suffix.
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
        // Post, PostDraft and PostTranslation each have their own proxy and column information;
        // Post is tested 52nd, after the other two at 42 and 43.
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
        // Reached only by a class that checkClass lets through but that is not one of the 62; the
        // base mediator builds the exception, and this method throws it rather than returning
        // null, so callers never see a null ColumnInfo.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps each model class to a fixed unqualified name given as a string literal. The strings
     * equal the Java simple names, so FileDownload from model.local yields "FileDownload" and the
     * package never appears. The literals are not tied to the Class objects: renaming a class
     * changes the .class reference in the condition but not the returned string unless the literal
     * is edited too.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The same checkClass guard as createColumnInfo; the chain below has the same 62 classes
        // in the same order.
        checkClass(clazz);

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
        // Only the simple name is returned, so ChatMarker yields "ChatMarker" with no trace of
        // model.chatmarkers. The 62 strings are all different, and they stay so only while no two
        // model classes share a simple name.
        if (clazz.equals(ChatMarker.class)) {
            return "ChatMarker";
        }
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
        // FileDownload, FileUpload, MediumWrapper, PendingMessage, Draft and RealmString all live
        // in model.local, yet their names here carry no local prefix.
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
        // The last of the 62 string branches; for RealmString all 61 earlier comparisons fail
        // before this one matches.
        if (clazz.equals(RealmString.class)) {
            return "RealmString";
        }
        // Thrown for a class accepted by checkClass but not listed; the method never returns null
        // or an empty string.
        throw getMissingProxyClassException(clazz);
    }

    /*
     * A RealmProxyMediator implementation mapping the model classes of the current RealmModule to the
     * Proxy.
     */

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Creates an empty proxy of the requested class for an existing row. The proxy
        // constructors take no arguments, so this method passes the realm, row, column info,
        // default-value flag and excluded field names to the new object only through BaseRealm's
        // object context, which is set before construction and cleared after. The objectContext
        // reference is read before the try, so the same context object is both filled and cleared.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass runs, and the (BaseRealm) cast of baseRealm
            // happens on this line inside the try: a ClassCastException from a baseRealm of
            // another type, or any exception from checkClass, still reaches the finally and clears
            // the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs inside the try, so a class rejected here leaves no values behind on the
            // context.
            checkClass(clazz);

            // One if/else-if ladder in which every arm returns or throws, so exactly one proxy is
            // constructed per call. clazz.cast checks at run time that the new proxy is an
            // instance of clazz, which holds because each proxy is a subclass of the model it is
            // paired with.
            if (clazz.equals(SimpleProfileRealmModel.class)) {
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
                return clazz.cast(new ch_beekeeper_sdk_core_model_chatmarkers_ChatMarkerRealmProxy());
            } else if (clazz.equals(Message.class)) {
                // For a Message row this builds a ch_beekeeper_sdk_core_model_MessageRealmProxy
                // after 13 failed comparisons; the caller receives it typed as Message.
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
                // The last branch; for RealmString every earlier comparison has failed, which is
                // the longest path through this ladder.
                return clazz.cast(new ch_beekeeper_sdk_core_model_local_RealmStringRealmProxy());
            } else {
                // Thrown inside the try, so the finally below still clears the context before the
                // exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally means the context never carries a row or column info from one
            // call into the next, whether the branch returned a proxy or threw.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set on every call, not a copy, so the result is identical
     * across calls and any attempt to add or remove throws UnsupportedOperationException.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }


    /**
     * Hands obj to its proxy's static copyOrUpdate together with the column information the
     * realm's schema holds for that class, passing update, cache and flags through unchanged, and
     * returns the proxy's result typed as E. No checkClass runs here; the class comes from obj
     * itself, and a null obj fails with NullPointerException at getClass, since instanceof is
     * false for null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // Once clazz names the model class, each branch looks up column information with
        // realm.getSchema().getColumnInfo(X.class) on every call and casts it to the proxy's
        // nested column-info type; if the schema held another ColumnInfo subtype for X, that cast
        // would throw ClassCastException before the proxy is called.
        if (clazz.equals(SimpleProfileRealmModel.class)) {
            // The nested type's name is the model's simple name plus ColumnInfo, here
            // SimpleProfileRealmModelColumnInfo inside the SimpleProfileRealmModel proxy; every
            // branch of this chain follows the same pattern.
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.SimpleProfileRealmModelColumnInfo) realm.getSchema().getColumnInfo(SimpleProfileRealmModel.class), (SimpleProfileRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(ConversationMember.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ConversationMemberRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_ConversationMemberRealmProxy.ConversationMemberColumnInfo) realm.getSchema().getColumnInfo(ConversationMember.class), (ConversationMember) obj, update, cache, flags));
        } else if (clazz.equals(ProfileField.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ProfileFieldRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_ProfileFieldRealmProxy.ProfileFieldColumnInfo) realm.getSchema().getColumnInfo(ProfileField.class), (ProfileField) obj, update, cache, flags));
        } else if (clazz.equals(ConversationFeature.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ConversationFeatureRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_ConversationFeatureRealmProxy.ConversationFeatureColumnInfo) realm.getSchema().getColumnInfo(ConversationFeature.class), (ConversationFeature) obj, update, cache, flags));
        } else if (clazz.equals(FileAttachment.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_FileAttachmentRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_FileAttachmentRealmProxy.FileAttachmentColumnInfo) realm.getSchema().getColumnInfo(FileAttachment.class), (FileAttachment) obj, update, cache, flags));
        } else if (clazz.equals(DropdownOption.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_DropdownOptionRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_DropdownOptionRealmProxy.DropdownOptionColumnInfo) realm.getSchema().getColumnInfo(DropdownOption.class), (DropdownOption) obj, update, cache, flags));
        } else if (clazz.equals(ClientConfig.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ClientConfigRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_ClientConfigRealmProxy.ClientConfigColumnInfo) realm.getSchema().getColumnInfo(ClientConfig.class), (ClientConfig) obj, update, cache, flags));
        } else if (clazz.equals(ConversationMention.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ConversationMentionRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_ConversationMentionRealmProxy.ConversationMentionColumnInfo) realm.getSchema().getColumnInfo(ConversationMention.class), (ConversationMention) obj, update, cache, flags));
        } else if (clazz.equals(CommentTranslation.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_CommentTranslationRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_CommentTranslationRealmProxy.CommentTranslationColumnInfo) realm.getSchema().getColumnInfo(CommentTranslation.class), (CommentTranslation) obj, update, cache, flags));
        } else if (clazz.equals(Update.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_UpdateRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_UpdateRealmProxy.UpdateColumnInfo) realm.getSchema().getColumnInfo(Update.class), (Update) obj, update, cache, flags));
        } else if (clazz.equals(VideoPlaybackPosition.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_VideoPlaybackPositionRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_VideoPlaybackPositionRealmProxy.VideoPlaybackPositionColumnInfo) realm.getSchema().getColumnInfo(VideoPlaybackPosition.class), (VideoPlaybackPosition) obj, update, cache, flags));
        } else if (clazz.equals(NotificationRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_NotificationRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_NotificationRealmModelRealmProxy.NotificationRealmModelColumnInfo) realm.getSchema().getColumnInfo(NotificationRealmModel.class), (NotificationRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(ChatMarker.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_chatmarkers_ChatMarkerRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_chatmarkers_ChatMarkerRealmProxy.ChatMarkerColumnInfo) realm.getSchema().getColumnInfo(ChatMarker.class), (ChatMarker) obj, update, cache, flags));
        } else if (clazz.equals(Message.class)) {
            // Tracing a managed Message: obj is a ch_beekeeper_sdk_core_model_MessageRealmProxy,
            // so clazz becomes its superclass Message; this branch casts obj to Message, fetches
            // MessageColumnInfo from the realm's schema and returns the proxy's result after
            // clazz.cast confirms it is a Message. An unmanaged Message takes the same branch,
            // because getClass already returns Message.
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_MessageRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_MessageRealmProxy.MessageColumnInfo) realm.getSchema().getColumnInfo(Message.class), (Message) obj, update, cache, flags));
        } else if (clazz.equals(Status.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_StatusRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_StatusRealmProxy.StatusColumnInfo) realm.getSchema().getColumnInfo(Status.class), (Status) obj, update, cache, flags));
        } else if (clazz.equals(StreamSelfRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_StreamSelfRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_StreamSelfRealmModelRealmProxy.StreamSelfRealmModelColumnInfo) realm.getSchema().getColumnInfo(StreamSelfRealmModel.class), (StreamSelfRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(ChannelCredentials.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ChannelCredentialsRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_ChannelCredentialsRealmProxy.ChannelCredentialsColumnInfo) realm.getSchema().getColumnInfo(ChannelCredentials.class), (ChannelCredentials) obj, update, cache, flags));
        } else if (clazz.equals(Comment.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_CommentRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_CommentRealmProxy.CommentColumnInfo) realm.getSchema().getColumnInfo(Comment.class), (Comment) obj, update, cache, flags));
        } else if (clazz.equals(MessageReceipt.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_MessageReceiptRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_MessageReceiptRealmProxy.MessageReceiptColumnInfo) realm.getSchema().getColumnInfo(MessageReceipt.class), (MessageReceipt) obj, update, cache, flags));
        } else if (clazz.equals(ConversationMemberUser.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ConversationMemberUserRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_ConversationMemberUserRealmProxy.ConversationMemberUserColumnInfo) realm.getSchema().getColumnInfo(ConversationMemberUser.class), (ConversationMemberUser) obj, update, cache, flags));
        } else if (clazz.equals(PollOption.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_PollOptionRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_PollOptionRealmProxy.PollOptionColumnInfo) realm.getSchema().getColumnInfo(PollOption.class), (PollOption) obj, update, cache, flags));
        } else if (clazz.equals(StreamRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_StreamRealmModelRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_StreamRealmModelRealmProxy.StreamRealmModelColumnInfo) realm.getSchema().getColumnInfo(StreamRealmModel.class), (StreamRealmModel) obj, update, cache, flags));
        } else if (clazz.equals(Link.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_LinkRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_LinkRealmProxy.LinkColumnInfo) realm.getSchema().getColumnInfo(Link.class), (Link) obj, update, cache, flags));
        } else if (clazz.equals(AwaitIncomingMessageAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_AwaitIncomingMessageAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_addons_AwaitIncomingMessageAddonRealmProxy.AwaitIncomingMessageAddonColumnInfo) realm.getSchema().getColumnInfo(AwaitIncomingMessageAddon.class), (AwaitIncomingMessageAddon) obj, update, cache, flags));
        } else if (clazz.equals(ArchiveConversationAction.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_actions_ArchiveConversationActionRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_addons_actions_ArchiveConversationActionRealmProxy.ArchiveConversationActionColumnInfo) realm.getSchema().getColumnInfo(ArchiveConversationAction.class), (ArchiveConversationAction) obj, update, cache, flags));
        } else if (clazz.equals(SendMessageAction.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_actions_SendMessageActionRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_addons_actions_SendMessageActionRealmProxy.SendMessageActionColumnInfo) realm.getSchema().getColumnInfo(SendMessageAction.class), (SendMessageAction) obj, update, cache, flags));
        } else if (clazz.equals(ActionWrapper.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_actions_ActionWrapperRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_addons_actions_ActionWrapperRealmProxy.ActionWrapperColumnInfo) realm.getSchema().getColumnInfo(ActionWrapper.class), (ActionWrapper) obj, update, cache, flags));
        } else if (clazz.equals(DisableInputAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_DisableInputAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_addons_DisableInputAddonRealmProxy.DisableInputAddonColumnInfo) realm.getSchema().getColumnInfo(DisableInputAddon.class), (DisableInputAddon) obj, update, cache, flags));
        } else if (clazz.equals(NextMessageParametersAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_NextMessageParametersAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_addons_NextMessageParametersAddonRealmProxy.NextMessageParametersAddonColumnInfo) realm.getSchema().getColumnInfo(NextMessageParametersAddon.class), (NextMessageParametersAddon) obj, update, cache, flags));
        } else if (clazz.equals(InputOptionsOption.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_InputOptionsOptionRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_addons_InputOptionsOptionRealmProxy.InputOptionsOptionColumnInfo) realm.getSchema().getColumnInfo(InputOptionsOption.class), (InputOptionsOption) obj, update, cache, flags));
        } else if (clazz.equals(MentionsAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_MentionsAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_addons_MentionsAddonRealmProxy.MentionsAddonColumnInfo) realm.getSchema().getColumnInfo(MentionsAddon.class), (MentionsAddon) obj, update, cache, flags));
        } else if (clazz.equals(HighlightLastMessageAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_HighlightLastMessageAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_addons_HighlightLastMessageAddonRealmProxy.HighlightLastMessageAddonColumnInfo) realm.getSchema().getColumnInfo(HighlightLastMessageAddon.class), (HighlightLastMessageAddon) obj, update, cache, flags));
        } else if (clazz.equals(InputOptionsAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_InputOptionsAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_addons_InputOptionsAddonRealmProxy.InputOptionsAddonColumnInfo) realm.getSchema().getColumnInfo(InputOptionsAddon.class), (InputOptionsAddon) obj, update, cache, flags));
        } else if (clazz.equals(AddonWrapper.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_AddonWrapperRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_addons_AddonWrapperRealmProxy.AddonWrapperColumnInfo) realm.getSchema().getColumnInfo(AddonWrapper.class), (AddonWrapper) obj, update, cache, flags));
        } else if (clazz.equals(TextOnlyInputAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_TextOnlyInputAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_addons_TextOnlyInputAddonRealmProxy.TextOnlyInputAddonColumnInfo) realm.getSchema().getColumnInfo(TextOnlyInputAddon.class), (TextOnlyInputAddon) obj, update, cache, flags));
        } else if (clazz.equals(ProgressAddon.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_addons_ProgressAddonRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_addons_ProgressAddonRealmProxy.ProgressAddonColumnInfo) realm.getSchema().getColumnInfo(ProgressAddon.class), (ProgressAddon) obj, update, cache, flags));
        } else if (clazz.equals(XMPPConfig.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_XMPPConfigRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_XMPPConfigRealmProxy.XMPPConfigColumnInfo) realm.getSchema().getColumnInfo(XMPPConfig.class), (XMPPConfig) obj, update, cache, flags));
        } else if (clazz.equals(MediumVersion.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_MediumVersionRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_MediumVersionRealmProxy.MediumVersionColumnInfo) realm.getSchema().getColumnInfo(MediumVersion.class), (MediumVersion) obj, update, cache, flags));
        } else if (clazz.equals(Profile.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ProfileRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_ProfileRealmProxy.ProfileColumnInfo) realm.getSchema().getColumnInfo(Profile.class), (Profile) obj, update, cache, flags));
        } else if (clazz.equals(Medium.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_MediumRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_MediumRealmProxy.MediumColumnInfo) realm.getSchema().getColumnInfo(Medium.class), (Medium) obj, update, cache, flags));
        } else if (clazz.equals(Announcement.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_AnnouncementRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_AnnouncementRealmProxy.AnnouncementColumnInfo) realm.getSchema().getColumnInfo(Announcement.class), (Announcement) obj, update, cache, flags));
        } else if (clazz.equals(PostDraft.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_PostDraftRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_PostDraftRealmProxy.PostDraftColumnInfo) realm.getSchema().getColumnInfo(PostDraft.class), (PostDraft) obj, update, cache, flags));
        } else if (clazz.equals(PostTranslation.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_PostTranslationRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_PostTranslationRealmProxy.PostTranslationColumnInfo) realm.getSchema().getColumnInfo(PostTranslation.class), (PostTranslation) obj, update, cache, flags));
        } else if (clazz.equals(MessageInfo.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_MessageInfoRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_MessageInfoRealmProxy.MessageInfoColumnInfo) realm.getSchema().getColumnInfo(MessageInfo.class), (MessageInfo) obj, update, cache, flags));
        } else if (clazz.equals(NavigationExtension.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_NavigationExtensionRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_NavigationExtensionRealmProxy.NavigationExtensionColumnInfo) realm.getSchema().getColumnInfo(NavigationExtension.class), (NavigationExtension) obj, update, cache, flags));
        } else if (clazz.equals(User.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_UserRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), (User) obj, update, cache, flags));
        } else if (clazz.equals(StreamMention.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_StreamMentionRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_StreamMentionRealmProxy.StreamMentionColumnInfo) realm.getSchema().getColumnInfo(StreamMention.class), (StreamMention) obj, update, cache, flags));
        } else if (clazz.equals(MessageTranslation.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_MessageTranslationRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_MessageTranslationRealmProxy.MessageTranslationColumnInfo) realm.getSchema().getColumnInfo(MessageTranslation.class), (MessageTranslation) obj, update, cache, flags));
        } else if (clazz.equals(LanguageInformation.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_LanguageInformationRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_LanguageInformationRealmProxy.LanguageInformationColumnInfo) realm.getSchema().getColumnInfo(LanguageInformation.class), (LanguageInformation) obj, update, cache, flags));
        } else if (clazz.equals(TypingNotificationsFeature.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_TypingNotificationsFeatureRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_TypingNotificationsFeatureRealmProxy.TypingNotificationsFeatureColumnInfo) realm.getSchema().getColumnInfo(TypingNotificationsFeature.class), (TypingNotificationsFeature) obj, update, cache, flags));
        } else if (clazz.equals(MediumProgress.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_MediumProgressRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_MediumProgressRealmProxy.MediumProgressColumnInfo) realm.getSchema().getColumnInfo(MediumProgress.class), (MediumProgress) obj, update, cache, flags));
        } else if (clazz.equals(Post.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_PostRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_PostRealmProxy.PostColumnInfo) realm.getSchema().getColumnInfo(Post.class), (Post) obj, update, cache, flags));
        } else if (clazz.equals(Sync.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_SyncRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_SyncRealmProxy.SyncColumnInfo) realm.getSchema().getColumnInfo(Sync.class), (Sync) obj, update, cache, flags));
        } else if (clazz.equals(PushNotification.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_PushNotificationRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_PushNotificationRealmProxy.PushNotificationColumnInfo) realm.getSchema().getColumnInfo(PushNotification.class), (PushNotification) obj, update, cache, flags));
        } else if (clazz.equals(ConversationFeatures.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ConversationFeaturesRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_ConversationFeaturesRealmProxy.ConversationFeaturesColumnInfo) realm.getSchema().getColumnInfo(ConversationFeatures.class), (ConversationFeatures) obj, update, cache, flags));
        } else if (clazz.equals(Conversation.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_ConversationRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_ConversationRealmProxy.ConversationColumnInfo) realm.getSchema().getColumnInfo(Conversation.class), (Conversation) obj, update, cache, flags));
        } else if (clazz.equals(FileDownload.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_local_FileDownloadRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_local_FileDownloadRealmProxy.FileDownloadColumnInfo) realm.getSchema().getColumnInfo(FileDownload.class), (FileDownload) obj, update, cache, flags));
        } else if (clazz.equals(MediumWrapper.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_local_MediumWrapperRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_local_MediumWrapperRealmProxy.MediumWrapperColumnInfo) realm.getSchema().getColumnInfo(MediumWrapper.class), (MediumWrapper) obj, update, cache, flags));
        } else if (clazz.equals(FileUpload.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_local_FileUploadRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_local_FileUploadRealmProxy.FileUploadColumnInfo) realm.getSchema().getColumnInfo(FileUpload.class), (FileUpload) obj, update, cache, flags));
        } else if (clazz.equals(PendingMessage.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_local_PendingMessageRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_local_PendingMessageRealmProxy.PendingMessageColumnInfo) realm.getSchema().getColumnInfo(PendingMessage.class), (PendingMessage) obj, update, cache, flags));
        } else if (clazz.equals(Draft.class)) {
            // Draft, from model.local, and PostDraft, from model, are separate classes with
            // separate column-info types, DraftColumnInfo and PostDraftColumnInfo; neither branch
            // ever serves the other class.
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_local_DraftRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_local_DraftRealmProxy.DraftColumnInfo) realm.getSchema().getColumnInfo(Draft.class), (Draft) obj, update, cache, flags));
        } else if (clazz.equals(RealmString.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_local_RealmStringRealmProxy.copyOrUpdate(realm, (ch_beekeeper_sdk_core_model_local_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), (RealmString) obj, update, cache, flags));
        } else {
            // Reached when obj is neither one of the 62 model classes nor a proxy of one, for
            // example an instance of a subclass of a model class that is not its proxy, since
            // equals compares exact classes.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Stores one object through its proxy's static insert, passing the caller's map from objects
     * to Long values unchanged; this method neither creates, reads nor clears that map, and it
     * returns nothing. As in copyOrUpdate, no checkClass runs, and the class is taken from object.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // The ternary takes the superclass only for RealmObjectProxy instances, so a managed Link
        // and an unmanaged Link both resolve to Link.class; the cast is unchecked because getClass
        // and getSuperclass return wider Class types.
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The conditions spell each class with its full package name, but these are the same Class
        // objects as the imported names used elsewhere, so this chain selects the same proxies as
        // the others; the package in each name also shows which proxy prefix follows.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel.class)) {
            // The cast after a matching equals cannot fail: object's class is either the model
            // class itself or a proxy whose superclass it is.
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
            ch_beekeeper_sdk_core_model_StreamSelfRealmModelRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.StreamSelfRealmModel) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.ChannelCredentials.class)) {
            ch_beekeeper_sdk_core_model_ChannelCredentialsRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.ChannelCredentials) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.Comment.class)) {
            ch_beekeeper_sdk_core_model_CommentRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.Comment) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.MessageReceipt.class)) {
            ch_beekeeper_sdk_core_model_MessageReceiptRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.MessageReceipt) object, cache);
        } else if (clazz.equals(ch.beekeeper.sdk.core.model.ConversationMemberUser.class)) {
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
            // Last branch of the single-object insert; RealmString is reached after 61 failed
            // comparisons.
            ch_beekeeper_sdk_core_model_local_RealmStringRealmProxy.insert(realm, (ch.beekeeper.sdk.core.model.local.RealmString) object, cache);
        } else {
            // Nothing has been passed to any proxy when this is thrown, so the cache is left as
            // the caller gave it.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Stores a batch through one proxy: the first element decides the model class and is inserted
     * alone, and the remaining elements go to the same proxy's iterator-based insert. Every
     * element is routed by the first one's class, so the collection is expected to hold a single
     * model type. An empty collection only creates the map and returns without calling any proxy
     * or throwing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The same iterator is used to take the first element and is then passed on, so after
        // next() has consumed that element the proxy's batch call receives only the elements that
        // follow it.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One map, sized by objects.size(), serves both the single-element call and the batch call
        // below, so both work against the same entries; a 10-element collection, for example, asks
        // for capacity 10, which becomes a 16-bucket table with a threshold of 12.
        java.util.HashMap<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        // With zero elements this test fails and the method ends; no class is determined, so no
        // exception can come from the chains.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel first = iterator.next();
            // This cast is correct because first is either
            // generated by RealmProxy or the original model type
            @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (Class<RealmModel>) ((first instanceof RealmObjectProxy) ? first.getClass().getSuperclass() : first.getClass());
            // The first chain inserts the first element on its own with the shared map; its
            // branches and order mirror the single-object insert, though with imported names
            // instead of full package names.
            if (clazz.equals(SimpleProfileRealmModel.class)) {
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
                // An unlisted first element stops the batch before any proxy is called, and the
                // remaining elements are never read.
                throw getMissingProxyClassException(clazz);
            }
            // With one element the method ends after the first insert; only with two or more does
            // it dispatch again, repeating the comparison chain for the same clazz.
            if (iterator.hasNext()) {
                if (clazz.equals(SimpleProfileRealmModel.class)) {
                    // Only the iterator is passed, not the first element, which has already been
                    // inserted; the shared map carries over from that call.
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
                    // A class that got past the first chain also matches here, since both chains
                    // list the same 62 classes; this throw fires only if the two lists ever
                    // differ.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /*
     * Routes Realm operations for each model type to its generated proxy class.
     */

    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // Managed objects are proxy subclasses; the model class is their superclass
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) obj.getClass().getSuperclass() : obj.getClass();

        // Same dispatch as the single-object insert, but each branch calls the proxy's
        // insertOrUpdate instead of insert; the caller's map goes through unchanged and nothing is
        // returned. No checkClass runs, and with 62 branches Draft is reached on the 61st
        // comparison.
        if (clazz.equals(SimpleProfileRealmModel.class)) {
            // The cast to SimpleProfileRealmModel holds for the same reason as in insert: obj's
            // class is the model class or a proxy extending it.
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
            ch_beekeeper_sdk_core_model_PostRealmProxy.insertOrUpdate(realm, (Post) obj, cache);
        } else if (clazz.equals(Sync.class)) {
            ch_beekeeper_sdk_core_model_SyncRealmProxy.insertOrUpdate(realm, (Sync) obj, cache);
        } else if (clazz.equals(PushNotification.class)) {
            ch_beekeeper_sdk_core_model_PushNotificationRealmProxy.insertOrUpdate(realm, (PushNotification) obj, cache);
        } else if (clazz.equals(ConversationFeatures.class)) {
            ch_beekeeper_sdk_core_model_ConversationFeaturesRealmProxy.insertOrUpdate(realm, (ConversationFeatures) obj, cache);
        } else if (clazz.equals(Conversation.class)) {
            // Conversation is matched only by its own class: ConversationMember,
            // ConversationMemberUser, ConversationMention, ConversationFeature and
            // ConversationFeatures each have their own earlier branch, and equals never lets one
            // stand in for another.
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
            // Reached for any object whose class, after the proxy step, is not one of the 62; the
            // map is untouched.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Batch form of insertOrUpdate with the same first-element routing as the batch insert: the
     * first element goes alone to the proxy's insertOrUpdate, then the rest of the iterator to the
     * same proxy's iterator form, sharing one freshly created map. An empty collection returns
     * without dispatching, and the whole batch is routed by the first element's class.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Created here rather than taken from the caller, so entries never outlive one call of
        // this method.
        java.util.HashMap<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        // False for an empty collection, which ends the method without any proxy call.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel first = iterator.next();
            // For proxy class, get its super class(the model used to generate this proxy class) for later use.
            @SuppressWarnings("unchecked") Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((first instanceof RealmObjectProxy) ? first.getClass().getSuperclass() : first.getClass());

            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> realmModelClass = (Class<RealmModel>) clazz;

            // realmModelClass is the same Class object as clazz, only typed as Class<RealmModel>;
            // every comparison and both exceptions below use it, so clazz is not read again after
            // this point.
            if (realmModelClass.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel.class)) {
                // Comparisons use full package names, as in the single-object insert; they are the
                // same classes as the imported names.
                ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.ConversationMember.class)) {
                ch_beekeeper_sdk_core_model_ConversationMemberRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.ConversationMember) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.ProfileField.class)) {
                ch_beekeeper_sdk_core_model_ProfileFieldRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.ProfileField) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.ConversationFeature.class)) {
                ch_beekeeper_sdk_core_model_ConversationFeatureRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.ConversationFeature) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.FileAttachment.class)) {
                ch_beekeeper_sdk_core_model_FileAttachmentRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.FileAttachment) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.DropdownOption.class)) {
                ch_beekeeper_sdk_core_model_DropdownOptionRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.DropdownOption) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.ClientConfig.class)) {
                ch_beekeeper_sdk_core_model_ClientConfigRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.ClientConfig) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.ConversationMention.class)) {
                ch_beekeeper_sdk_core_model_ConversationMentionRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.ConversationMention) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.CommentTranslation.class)) {
                ch_beekeeper_sdk_core_model_CommentTranslationRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.CommentTranslation) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Update.class)) {
                ch_beekeeper_sdk_core_model_UpdateRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.Update) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.VideoPlaybackPosition.class)) {
                ch_beekeeper_sdk_core_model_VideoPlaybackPositionRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.VideoPlaybackPosition) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.NotificationRealmModel.class)) {
                ch_beekeeper_sdk_core_model_NotificationRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.NotificationRealmModel) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.chatmarkers.ChatMarker.class)) {
                ch_beekeeper_sdk_core_model_chatmarkers_ChatMarkerRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.chatmarkers.ChatMarker) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Message.class)) {
                ch_beekeeper_sdk_core_model_MessageRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.Message) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Status.class)) {
                ch_beekeeper_sdk_core_model_StatusRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.Status) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.StreamSelfRealmModel.class)) {
                ch_beekeeper_sdk_core_model_StreamSelfRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.StreamSelfRealmModel) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.ChannelCredentials.class)) {
                ch_beekeeper_sdk_core_model_ChannelCredentialsRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.ChannelCredentials) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Comment.class)) {
                ch_beekeeper_sdk_core_model_CommentRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.Comment) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.MessageReceipt.class)) {
                ch_beekeeper_sdk_core_model_MessageReceiptRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.MessageReceipt) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.ConversationMemberUser.class)) {
                ch_beekeeper_sdk_core_model_ConversationMemberUserRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.ConversationMemberUser) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.PollOption.class)) {
                ch_beekeeper_sdk_core_model_PollOptionRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.PollOption) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.StreamRealmModel.class)) {
                ch_beekeeper_sdk_core_model_StreamRealmModelRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.StreamRealmModel) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Link.class)) {
                ch_beekeeper_sdk_core_model_LinkRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.Link) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.AwaitIncomingMessageAddon.class)) {
                ch_beekeeper_sdk_core_model_addons_AwaitIncomingMessageAddonRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.addons.AwaitIncomingMessageAddon) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.actions.ArchiveConversationAction.class)) {
                ch_beekeeper_sdk_core_model_addons_actions_ArchiveConversationActionRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.addons.actions.ArchiveConversationAction) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.actions.SendMessageAction.class)) {
                ch_beekeeper_sdk_core_model_addons_actions_SendMessageActionRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.addons.actions.SendMessageAction) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.actions.ActionWrapper.class)) {
                ch_beekeeper_sdk_core_model_addons_actions_ActionWrapperRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.addons.actions.ActionWrapper) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.DisableInputAddon.class)) {
                ch_beekeeper_sdk_core_model_addons_DisableInputAddonRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.addons.DisableInputAddon) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.NextMessageParametersAddon.class)) {
                ch_beekeeper_sdk_core_model_addons_NextMessageParametersAddonRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.addons.NextMessageParametersAddon) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.InputOptionsOption.class)) {
                ch_beekeeper_sdk_core_model_addons_InputOptionsOptionRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.addons.InputOptionsOption) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.MentionsAddon.class)) {
                ch_beekeeper_sdk_core_model_addons_MentionsAddonRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.addons.MentionsAddon) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.HighlightLastMessageAddon.class)) {
                ch_beekeeper_sdk_core_model_addons_HighlightLastMessageAddonRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.addons.HighlightLastMessageAddon) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.InputOptionsAddon.class)) {
                ch_beekeeper_sdk_core_model_addons_InputOptionsAddonRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.addons.InputOptionsAddon) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.AddonWrapper.class)) {
                ch_beekeeper_sdk_core_model_addons_AddonWrapperRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.addons.AddonWrapper) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.TextOnlyInputAddon.class)) {
                ch_beekeeper_sdk_core_model_addons_TextOnlyInputAddonRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.addons.TextOnlyInputAddon) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.ProgressAddon.class)) {
                ch_beekeeper_sdk_core_model_addons_ProgressAddonRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.addons.ProgressAddon) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.XMPPConfig.class)) {
                ch_beekeeper_sdk_core_model_XMPPConfigRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.XMPPConfig) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.MediumVersion.class)) {
                ch_beekeeper_sdk_core_model_MediumVersionRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.MediumVersion) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Profile.class)) {
                ch_beekeeper_sdk_core_model_ProfileRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.Profile) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Medium.class)) {
                ch_beekeeper_sdk_core_model_MediumRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.Medium) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Announcement.class)) {
                ch_beekeeper_sdk_core_model_AnnouncementRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.Announcement) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.PostDraft.class)) {
                ch_beekeeper_sdk_core_model_PostDraftRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.PostDraft) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.PostTranslation.class)) {
                ch_beekeeper_sdk_core_model_PostTranslationRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.PostTranslation) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.MessageInfo.class)) {
                ch_beekeeper_sdk_core_model_MessageInfoRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.MessageInfo) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.NavigationExtension.class)) {
                ch_beekeeper_sdk_core_model_NavigationExtensionRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.NavigationExtension) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.User.class)) {
                ch_beekeeper_sdk_core_model_UserRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.User) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.StreamMention.class)) {
                ch_beekeeper_sdk_core_model_StreamMentionRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.StreamMention) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.MessageTranslation.class)) {
                ch_beekeeper_sdk_core_model_MessageTranslationRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.MessageTranslation) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.LanguageInformation.class)) {
                ch_beekeeper_sdk_core_model_LanguageInformationRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.LanguageInformation) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.TypingNotificationsFeature.class)) {
                ch_beekeeper_sdk_core_model_TypingNotificationsFeatureRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.TypingNotificationsFeature) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.MediumProgress.class)) {
                ch_beekeeper_sdk_core_model_MediumProgressRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.MediumProgress) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Post.class)) {
                ch_beekeeper_sdk_core_model_PostRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.Post) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Sync.class)) {
                ch_beekeeper_sdk_core_model_SyncRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.Sync) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.PushNotification.class)) {
                ch_beekeeper_sdk_core_model_PushNotificationRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.PushNotification) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.ConversationFeatures.class)) {
                ch_beekeeper_sdk_core_model_ConversationFeaturesRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.ConversationFeatures) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Conversation.class)) {
                ch_beekeeper_sdk_core_model_ConversationRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.Conversation) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.local.FileDownload.class)) {
                ch_beekeeper_sdk_core_model_local_FileDownloadRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.local.FileDownload) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.local.MediumWrapper.class)) {
                ch_beekeeper_sdk_core_model_local_MediumWrapperRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.local.MediumWrapper) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.local.FileUpload.class)) {
                ch_beekeeper_sdk_core_model_local_FileUploadRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.local.FileUpload) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.local.PendingMessage.class)) {
                ch_beekeeper_sdk_core_model_local_PendingMessageRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.local.PendingMessage) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.local.Draft.class)) {
                ch_beekeeper_sdk_core_model_local_DraftRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.local.Draft) first, cache);
            } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.local.RealmString.class)) {
                ch_beekeeper_sdk_core_model_local_RealmStringRealmProxy.insertOrUpdate(realm, (ch.beekeeper.sdk.core.model.local.RealmString) first, cache);
            } else {
                // An unlisted first element stops the batch before any proxy is called, so none of
                // the elements is stored.
                throw getMissingProxyClassException(realmModelClass);
            }
            // Only reached after the first element succeeded; with a single-element collection the
            // method ends here.
            if (iterator.hasNext()) {
                // The remaining objects are handed to the proxy of the first object's type in one call.
                if (realmModelClass.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel.class)) {
                    // The first element is not passed again; the iterator has already moved past
                    // it, and the shared map carries its entry into this call.
                    ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.ConversationMember.class)) {
                    ch_beekeeper_sdk_core_model_ConversationMemberRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.ProfileField.class)) {
                    ch_beekeeper_sdk_core_model_ProfileFieldRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.ConversationFeature.class)) {
                    ch_beekeeper_sdk_core_model_ConversationFeatureRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.FileAttachment.class)) {
                    ch_beekeeper_sdk_core_model_FileAttachmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.DropdownOption.class)) {
                    ch_beekeeper_sdk_core_model_DropdownOptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.ClientConfig.class)) {
                    ch_beekeeper_sdk_core_model_ClientConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.ConversationMention.class)) {
                    ch_beekeeper_sdk_core_model_ConversationMentionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.CommentTranslation.class)) {
                    ch_beekeeper_sdk_core_model_CommentTranslationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Update.class)) {
                    ch_beekeeper_sdk_core_model_UpdateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.VideoPlaybackPosition.class)) {
                    ch_beekeeper_sdk_core_model_VideoPlaybackPositionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.NotificationRealmModel.class)) {
                    ch_beekeeper_sdk_core_model_NotificationRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.chatmarkers.ChatMarker.class)) {
                    ch_beekeeper_sdk_core_model_chatmarkers_ChatMarkerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Message.class)) {
                    ch_beekeeper_sdk_core_model_MessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Status.class)) {
                    ch_beekeeper_sdk_core_model_StatusRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.StreamSelfRealmModel.class)) {
                    ch_beekeeper_sdk_core_model_StreamSelfRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.ChannelCredentials.class)) {
                    ch_beekeeper_sdk_core_model_ChannelCredentialsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Comment.class)) {
                    ch_beekeeper_sdk_core_model_CommentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.MessageReceipt.class)) {
                    ch_beekeeper_sdk_core_model_MessageReceiptRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.ConversationMemberUser.class)) {
                    ch_beekeeper_sdk_core_model_ConversationMemberUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.PollOption.class)) {
                    ch_beekeeper_sdk_core_model_PollOptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.StreamRealmModel.class)) {
                    ch_beekeeper_sdk_core_model_StreamRealmModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Link.class)) {
                    ch_beekeeper_sdk_core_model_LinkRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.AwaitIncomingMessageAddon.class)) {
                    ch_beekeeper_sdk_core_model_addons_AwaitIncomingMessageAddonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.actions.ArchiveConversationAction.class)) {
                    ch_beekeeper_sdk_core_model_addons_actions_ArchiveConversationActionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.actions.SendMessageAction.class)) {
                    ch_beekeeper_sdk_core_model_addons_actions_SendMessageActionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.actions.ActionWrapper.class)) {
                    ch_beekeeper_sdk_core_model_addons_actions_ActionWrapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.DisableInputAddon.class)) {
                    ch_beekeeper_sdk_core_model_addons_DisableInputAddonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.NextMessageParametersAddon.class)) {
                    ch_beekeeper_sdk_core_model_addons_NextMessageParametersAddonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.InputOptionsOption.class)) {
                    ch_beekeeper_sdk_core_model_addons_InputOptionsOptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.MentionsAddon.class)) {
                    ch_beekeeper_sdk_core_model_addons_MentionsAddonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.HighlightLastMessageAddon.class)) {
                    ch_beekeeper_sdk_core_model_addons_HighlightLastMessageAddonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.InputOptionsAddon.class)) {
                    ch_beekeeper_sdk_core_model_addons_InputOptionsAddonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.AddonWrapper.class)) {
                    ch_beekeeper_sdk_core_model_addons_AddonWrapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.TextOnlyInputAddon.class)) {
                    ch_beekeeper_sdk_core_model_addons_TextOnlyInputAddonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.addons.ProgressAddon.class)) {
                    ch_beekeeper_sdk_core_model_addons_ProgressAddonRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.XMPPConfig.class)) {
                    ch_beekeeper_sdk_core_model_XMPPConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.MediumVersion.class)) {
                    ch_beekeeper_sdk_core_model_MediumVersionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Profile.class)) {
                    ch_beekeeper_sdk_core_model_ProfileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Medium.class)) {
                    ch_beekeeper_sdk_core_model_MediumRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Announcement.class)) {
                    ch_beekeeper_sdk_core_model_AnnouncementRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.PostDraft.class)) {
                    ch_beekeeper_sdk_core_model_PostDraftRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.PostTranslation.class)) {
                    ch_beekeeper_sdk_core_model_PostTranslationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.MessageInfo.class)) {
                    ch_beekeeper_sdk_core_model_MessageInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.NavigationExtension.class)) {
                    ch_beekeeper_sdk_core_model_NavigationExtensionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.User.class)) {
                    ch_beekeeper_sdk_core_model_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.StreamMention.class)) {
                    ch_beekeeper_sdk_core_model_StreamMentionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.MessageTranslation.class)) {
                    ch_beekeeper_sdk_core_model_MessageTranslationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.LanguageInformation.class)) {
                    ch_beekeeper_sdk_core_model_LanguageInformationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.TypingNotificationsFeature.class)) {
                    ch_beekeeper_sdk_core_model_TypingNotificationsFeatureRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.MediumProgress.class)) {
                    ch_beekeeper_sdk_core_model_MediumProgressRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Post.class)) {
                    ch_beekeeper_sdk_core_model_PostRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Sync.class)) {
                    ch_beekeeper_sdk_core_model_SyncRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.PushNotification.class)) {
                    ch_beekeeper_sdk_core_model_PushNotificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.ConversationFeatures.class)) {
                    ch_beekeeper_sdk_core_model_ConversationFeaturesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.Conversation.class)) {
                    ch_beekeeper_sdk_core_model_ConversationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.local.FileDownload.class)) {
                    ch_beekeeper_sdk_core_model_local_FileDownloadRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.local.MediumWrapper.class)) {
                    ch_beekeeper_sdk_core_model_local_MediumWrapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.local.FileUpload.class)) {
                    ch_beekeeper_sdk_core_model_local_FileUploadRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.local.PendingMessage.class)) {
                    ch_beekeeper_sdk_core_model_local_PendingMessageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.local.Draft.class)) {
                    ch_beekeeper_sdk_core_model_local_DraftRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (realmModelClass.equals(ch.beekeeper.sdk.core.model.local.RealmString.class)) {
                    ch_beekeeper_sdk_core_model_local_RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Both chains in this method test the same 62 classes, so a class accepted by
                    // the first chain also matches here; this throw fires only if the lists
                    // differ.
                    throw getMissingProxyClassException(realmModelClass);
                }
            }
        }
    }

    /*
     * Realm mediator that dispatches on a model's class to the matching generated proxy.
     */

    /**
     * Creates or updates a Realm model from a JSON object using the proxy of the given model class.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // checkClass runs first; the proxy then receives realm, json and update exactly as given,
        // and a JSONException raised while reading json propagates unchanged. The result passes
        // through clazz.cast, a run-time check, and then an unchecked (E) cast, which has no
        // run-time effect.
        checkClass(clazz);
        // Unlike copyOrUpdate and insert, this chain starts from a Class argument, not an object,
        // so there is no proxy-to-superclass step; passing a proxy class here would match no
        // branch.
        if (clazz.equals(SimpleProfileRealmModel.class)) {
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
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_chatmarkers_ChatMarkerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Message.class)) {
            // For Message.class the whole JSONObject is handed to
            // ch_beekeeper_sdk_core_model_MessageRealmProxy; which keys are read, and what update
            // changes, are decided by that proxy, not by this method.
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
            // Thrown after checkClass accepted a class that none of the 62 branches matches; no
            // proxy has touched json or realm at this point.
            throw getMissingProxyClassException(clazz);
        }
    }

    /*
     * Mediator that maps model classes to their Realm proxies.
     */

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, android.util.JsonReader reader)
        throws java.io.IOException {
        // Builds one object of clazz from an android.util.JsonReader through the proxy's
        // createUsingJsonStream. Unlike the JSONObject form there is no update flag, and the
        // reader is passed as it stands, so its position after the call is wherever the proxy
        // leaves it; an IOException from reading propagates to the caller. Only clazz.cast is
        // applied to the result, with no extra (E) cast.
        checkClass(clazz);

        // Full package names again, resolving to the same classes as the imported names; the order
        // matches the other chains.
        if (clazz.equals(ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel.class)) {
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
            // Thrown before anything is read from the reader, so the stream position is unchanged
            // when this exception leaves.
            throw getMissingProxyClassException(clazz);
        }
    }

    /*
     * Mediator that maps Realm model classes to their generated proxy classes.
     */

    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Takes the superclass unconditionally, with no instanceof check as in the other methods,
        // so realmObject must be a proxy instance for a branch to match; for a plain unmanaged
        // Message the lookup would use Message's own superclass instead. No checkClass runs, and a
        // null realmObject fails here with NullPointerException.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        // Each branch passes the literal 0 as the current depth together with the caller's
        // maxDepth and cache, so every call from this mediator starts its count at depth 0. The
        // ifs need no else because each returns; the throw follows the last one.
        if (clazz.equals(SimpleProfileRealmModel.class)) {
            return (E) clazz.cast(ch_beekeeper_sdk_core_domains_profiles_dbmodels_SimpleProfileRealmModelRealmProxy.createDetachedCopy((SimpleProfileRealmModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConversationMember.class)) {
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
            // A managed Message is a ch_beekeeper_sdk_core_model_MessageRealmProxy whose
            // superclass Message matches here; clazz is a Class<?>, so clazz.cast only checks the
            // instance at run time, and the (E) cast is what gives the caller its type.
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
            // Last branch; a detached RealmString copy is reached after 61 failed comparisons.
            return (E) clazz.cast(ch_beekeeper_sdk_core_model_local_RealmStringRealmProxy.createDetachedCopy((RealmString) realmObject, 0, maxDepth, cache));
        }
        // Also reached when realmObject is not a proxy, because its superclass is then compared
        // instead of its own class.
        throw getMissingProxyClassException(clazz);
    }


    /**
     * Reports whether a model class is embedded; each of the 62 branches returns false, so every
     * listed class gets false and anything else gets the exception from
     * getMissingProxyClassException. No checkClass runs and no proxy is consulted: the answers are
     * fixed in this method.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // The chain follows the same order as the others only for consistency; since every branch
        // yields false, order affects nothing but the number of comparisons.
        if (clazz.equals(SimpleProfileRealmModel.class)) {
            return false;
        } else if (clazz.equals(ConversationMember.class)) {
            return false;
        } else if (clazz.equals(ProfileField.class)) {
            return false;
        } else if (clazz.equals(ConversationFeature.class)) {
            return false;
        } else if (clazz.equals(FileAttachment.class)) {
            return false;
        } else if (clazz.equals(DropdownOption.class)) {
            return false;
        } else if (clazz.equals(ClientConfig.class)) {
            return false;
        } else if (clazz.equals(ConversationMention.class)) {
            return false;
        } else if (clazz.equals(CommentTranslation.class)) {
            return false;
        } else if (clazz.equals(Update.class)) {
            return false;
        } else if (clazz.equals(VideoPlaybackPosition.class)) {
            return false;
        } else if (clazz.equals(NotificationRealmModel.class)) {
            return false;
        } else if (clazz.equals(ChatMarker.class)) {
            return false;
        } else if (clazz.equals(Message.class)) {
            return false;
        } else if (clazz.equals(Status.class)) {
            return false;
        } else if (clazz.equals(StreamSelfRealmModel.class)) {
            return false;
        } else if (clazz.equals(ChannelCredentials.class)) {
            return false;
        } else if (clazz.equals(Comment.class)) {
            return false;
        } else if (clazz.equals(MessageReceipt.class)) {
            return false;
        } else if (clazz.equals(ConversationMemberUser.class)) {
            return false;
        } else if (clazz.equals(PollOption.class)) {
            return false;
        } else if (clazz.equals(StreamRealmModel.class)) {
            return false;
        } else if (clazz.equals(Link.class)) {
            return false;
        } else if (clazz.equals(AwaitIncomingMessageAddon.class)) {
            return false;
        } else if (clazz.equals(ArchiveConversationAction.class)) {
            return false;
        } else if (clazz.equals(SendMessageAction.class)) {
            return false;
        } else if (clazz.equals(ActionWrapper.class)) {
            return false;
        } else if (clazz.equals(DisableInputAddon.class)) {
            return false;
        } else if (clazz.equals(NextMessageParametersAddon.class)) {
            return false;
        } else if (clazz.equals(InputOptionsOption.class)) {
            return false;
        } else if (clazz.equals(MentionsAddon.class)) {
            return false;
        } else if (clazz.equals(HighlightLastMessageAddon.class)) {
            return false;
        } else if (clazz.equals(InputOptionsAddon.class)) {
            return false;
        } else if (clazz.equals(AddonWrapper.class)) {
            return false;
        } else if (clazz.equals(TextOnlyInputAddon.class)) {
            return false;
        } else if (clazz.equals(ProgressAddon.class)) {
            return false;
        } else if (clazz.equals(XMPPConfig.class)) {
            return false;
        } else if (clazz.equals(MediumVersion.class)) {
            return false;
        } else if (clazz.equals(Profile.class)) {
            return false;
        } else if (clazz.equals(Medium.class)) {
            return false;
        } else if (clazz.equals(Announcement.class)) {
            return false;
        } else if (clazz.equals(PostDraft.class)) {
            return false;
        } else if (clazz.equals(PostTranslation.class)) {
            return false;
        } else if (clazz.equals(MessageInfo.class)) {
            return false;
        } else if (clazz.equals(NavigationExtension.class)) {
            return false;
        } else if (clazz.equals(User.class)) {
            return false;
        } else if (clazz.equals(StreamMention.class)) {
            return false;
        } else if (clazz.equals(MessageTranslation.class)) {
            return false;
        } else if (clazz.equals(LanguageInformation.class)) {
            return false;
        } else if (clazz.equals(TypingNotificationsFeature.class)) {
            return false;
        } else if (clazz.equals(MediumProgress.class)) {
            return false;
        } else if (clazz.equals(Post.class)) {
            return false;
        } else if (clazz.equals(Sync.class)) {
            return false;
        } else if (clazz.equals(PushNotification.class)) {
            return false;
        } else if (clazz.equals(ConversationFeatures.class)) {
            return false;
        } else if (clazz.equals(Conversation.class)) {
            return false;
        } else if (clazz.equals(FileDownload.class)) {
            return false;
        } else if (clazz.equals(MediumWrapper.class)) {
            return false;
        } else if (clazz.equals(FileUpload.class)) {
            return false;
        } else if (clazz.equals(PendingMessage.class)) {
            return false;
        } else if (clazz.equals(Draft.class)) {
            return false;
        } else if (clazz.equals(RealmString.class)) {
            return false;
        } else {
            // Thrown for an unlisted class, so isEmbedded never returns false for a class this
            // module does not handle.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Never returns normally: each of the 62 branches throws the base mediator's not-embedded
     * exception, and the final else throws getMissingProxyClassException. It agrees with
     * isEmbedded, which answers false for the same classes; realm, unmanagedObject, cache and
     * flags are never read.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Takes managedObject's superclass without a check, so managedObject is expected to be a
        // proxy; a null managedObject fails here with NullPointerException. The variable is a raw
        // Class, which the class-wide warning suppression covers.
        Class clazz = managedObject.getClass().getSuperclass();
        if (clazz.equals(SimpleProfileRealmModel.class)) {
            // The exception text is a fully qualified name given as a string literal, here
            // ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel; it is not
            // derived from the Class object, so moving a class to another package leaves the old
            // text until the literal is edited.
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel");
        } else if (clazz.equals(ConversationMember.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.ConversationMember");
        } else if (clazz.equals(ProfileField.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.ProfileField");
        } else if (clazz.equals(ConversationFeature.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.ConversationFeature");
        } else if (clazz.equals(FileAttachment.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.FileAttachment");
        } else if (clazz.equals(DropdownOption.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.DropdownOption");
        } else if (clazz.equals(ClientConfig.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.ClientConfig");
        } else if (clazz.equals(ConversationMention.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.ConversationMention");
        } else if (clazz.equals(CommentTranslation.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.CommentTranslation");
        } else if (clazz.equals(Update.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.Update");
        } else if (clazz.equals(VideoPlaybackPosition.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.VideoPlaybackPosition");
        } else if (clazz.equals(NotificationRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.NotificationRealmModel");
        } else if (clazz.equals(ChatMarker.class)) {
            // The literal includes the chatmarkers package segment, unlike the simple name
            // "ChatMarker" that getSimpleClassNameImpl returns for the same class.
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.chatmarkers.ChatMarker");
        } else if (clazz.equals(Message.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.Message");
        } else if (clazz.equals(Status.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.Status");
        } else if (clazz.equals(StreamSelfRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.StreamSelfRealmModel");
        } else if (clazz.equals(ChannelCredentials.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.ChannelCredentials");
        } else if (clazz.equals(Comment.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.Comment");
        } else if (clazz.equals(MessageReceipt.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.MessageReceipt");
        } else if (clazz.equals(ConversationMemberUser.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.ConversationMemberUser");
        } else if (clazz.equals(PollOption.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.PollOption");
        } else if (clazz.equals(StreamRealmModel.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.StreamRealmModel");
        } else if (clazz.equals(Link.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.Link");
        } else if (clazz.equals(AwaitIncomingMessageAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.addons.AwaitIncomingMessageAddon");
        } else if (clazz.equals(ArchiveConversationAction.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.addons.actions.ArchiveConversationAction");
        } else if (clazz.equals(SendMessageAction.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.addons.actions.SendMessageAction");
        } else if (clazz.equals(ActionWrapper.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.addons.actions.ActionWrapper");
        } else if (clazz.equals(DisableInputAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.addons.DisableInputAddon");
        } else if (clazz.equals(NextMessageParametersAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.addons.NextMessageParametersAddon");
        } else if (clazz.equals(InputOptionsOption.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.addons.InputOptionsOption");
        } else if (clazz.equals(MentionsAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.addons.MentionsAddon");
        } else if (clazz.equals(HighlightLastMessageAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.addons.HighlightLastMessageAddon");
        } else if (clazz.equals(InputOptionsAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.addons.InputOptionsAddon");
        } else if (clazz.equals(AddonWrapper.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.addons.AddonWrapper");
        } else if (clazz.equals(TextOnlyInputAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.addons.TextOnlyInputAddon");
        } else if (clazz.equals(ProgressAddon.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.addons.ProgressAddon");
        } else if (clazz.equals(XMPPConfig.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.XMPPConfig");
        } else if (clazz.equals(MediumVersion.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.MediumVersion");
        } else if (clazz.equals(Profile.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.Profile");
        } else if (clazz.equals(Medium.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.Medium");
        } else if (clazz.equals(Announcement.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.Announcement");
        } else if (clazz.equals(PostDraft.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.PostDraft");
        } else if (clazz.equals(PostTranslation.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.PostTranslation");
        } else if (clazz.equals(MessageInfo.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.MessageInfo");
        } else if (clazz.equals(NavigationExtension.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.NavigationExtension");
        } else if (clazz.equals(User.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.User");
        } else if (clazz.equals(StreamMention.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.StreamMention");
        } else if (clazz.equals(MessageTranslation.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.MessageTranslation");
        } else if (clazz.equals(LanguageInformation.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.LanguageInformation");
        } else if (clazz.equals(TypingNotificationsFeature.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.TypingNotificationsFeature");
        } else if (clazz.equals(MediumProgress.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.MediumProgress");
        } else if (clazz.equals(Post.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.Post");
        } else if (clazz.equals(Sync.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.Sync");
        } else if (clazz.equals(PushNotification.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.PushNotification");
        } else if (clazz.equals(ConversationFeatures.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.ConversationFeatures");
        } else if (clazz.equals(Conversation.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.Conversation");
        } else if (clazz.equals(FileDownload.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.local.FileDownload");
        } else if (clazz.equals(MediumWrapper.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.local.MediumWrapper");
        } else if (clazz.equals(FileUpload.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.local.FileUpload");
        } else if (clazz.equals(PendingMessage.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.local.PendingMessage");
        } else if (clazz.equals(Draft.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.local.Draft");
        } else if (clazz.equals(RealmString.class)) {
            throw getNotEmbeddedClassException("ch.beekeeper.sdk.core.model.local.RealmString");
        } else {
            // Reached only when managedObject's superclass is none of the 62 model classes, for
            // example when managedObject is not a proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true without inspecting any class or argument; the value is the same
     * for all 62 models and never changes between calls.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
