/*
 * Declares a Dagger-Android module that generates a subcomponent and an AndroidInjector factory
 * for each chat fragment: the inbox, archive, chat, chats tab, message info, creation, group
 * creation, details and member-adding screens. ChatComponent includes
 * AndroidSupportInjectionModule, which provides the support-library fragment injection path. Even
 * so, a fragment is injectable only when this module is installed and its class is listed here.
 * Otherwise injection fails at runtime because no factory is bound for that class.
 */
package ch.beekeeper.features.chat.dagger

import ch.beekeeper.features.chat.ui.chat.ChatFragment
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberFragment
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsFragment
import ch.beekeeper.features.chat.ui.creation.ChatCreationFragment
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationFragment
import ch.beekeeper.features.chat.ui.inbox.ArchiveFragment
import ch.beekeeper.features.chat.ui.inbox.ChatsTabFragment
import ch.beekeeper.features.chat.ui.inbox.InboxFragment
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChatFragmentBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeInboxFragment(): InboxFragment

    @ContributesAndroidInjector
    abstract fun contributeArchiveFragment(): ArchiveFragment

    @ContributesAndroidInjector
    abstract fun contributeChatFragment(): ChatFragment

    @ContributesAndroidInjector
    abstract fun contributeChatsTabFragment(): ChatsTabFragment

    @ContributesAndroidInjector
    abstract fun contributeMessageInfoFragment(): MessageInfoFragment

    @ContributesAndroidInjector
    abstract fun contributeChatCreationFragment(): ChatCreationFragment

    @ContributesAndroidInjector
    abstract fun contributeGroupChatCreationFragment(): GroupChatCreationFragment

    @ContributesAndroidInjector
    abstract fun contributeChatDetailsFragment(): ChatDetailsFragment

    @ContributesAndroidInjector
    abstract fun contributeAddChatMemberFragment(): AddChatMemberFragment

}
