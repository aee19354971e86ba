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
import java.util.Set;

/**
 * Mediator for the set of model classes listed in the branches below. The same list appears, in
 * the same order, in both lookup methods. A class added to one list and not the other will be
 * treated as known by one method and as missing by the other. The class is package-private, so
 * only code in this package can reach it directly.
 */
@RealmModule
class BeekeeperCoreRealmModuleMediator extends RealmProxyMediator {

    /**
     * Tells Realm whether objects of the given model class are embedded in a parent object or
     * stored as top-level objects. The class must belong to this module. Otherwise, the final
     * branch throws instead of returning false, so a false result always means "known and not
     * embedded", never "unknown".
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Every known class answers false, so this module has no embedded types. The branches are
        // checked in order with exact class equality. Because each class appears once, the order
        // changes only how many comparisons run, never the answer. If a model were ever made
        // embedded, its answer here would have to change together with its branch in
        // updateEmbeddedObject, which currently rejects every class.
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
            // A class with no branch here is not part of this module, so the lookup fails loudly
            // rather than guessing. Adding a model class means adding a branch here and one in
            // updateEmbeddedObject. Until both exist, the class is reported as missing wherever
            // this mediator is asked about it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Called with an unmanaged source object and its managed counterpart when Realm copies data
     * into an embedded object. The cache and flags are not read here, because every known class is
     * rejected before any copying would begin.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The managed object is a Realm proxy, and a Realm proxy class extends its model class.
        // Taking the superclass therefore gives the model class that the branches below compare
        // against. An exact equals match is required, so a further subclass of a listed model
        // would not match any branch and would reach the missing-proxy exception.
        Class clazz = managedObject.getClass().getSuperclass();
        // Every branch throws, so this method never returns normally. None of the classes in this
        // module is embedded, so updating one of them as an embedded object is always rejected.
        // The exception names the class that was passed by mistake.
        if (clazz.equals(SimpleProfileRealmModel.class)) {
            // Each message carries the fully qualified class name as a literal string. If a model
            // is renamed or moved to another package, this string will not follow on its own, and
            // the error will then report a stale name.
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
            // This is reached when the superclass is not one of this module's models. That happens
            // for a class from another module, or for an object whose class is not a Realm proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        // Reports to Realm that the model classes of this module went through its bytecode
        // transformer. The value is a fixed answer; this method does not inspect the classes to
        // confirm it.
        return true;
    }


}
