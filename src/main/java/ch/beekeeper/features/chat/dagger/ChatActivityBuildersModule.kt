/*
 * Declares a Dagger-Android module with one @ContributesAndroidInjector method per chat screen
 * activity, so Dagger generates a subcomponent and an AndroidInjector factory for each listed
 * activity. Such activities can be injected through dagger.android only when this module is
 * installed in a component; an activity missing here has no injector factory and its injection
 * call fails at runtime. Only each method's return type matters, since the abstract methods are
 * never called.
 */
package ch.beekeeper.features.chat.dagger

import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberActivity
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity
import ch.beekeeper.features.chat.ui.chatdetails.EditGroupChatDescriptionActivity
import ch.beekeeper.features.chat.ui.creation.ChatCreationActivity
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChatActivityBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeChatActivity(): ChatActivity

    @ContributesAndroidInjector
    abstract fun contributeChatCreationActivity(): ChatCreationActivity

    @ContributesAndroidInjector
    abstract fun contributeGroupChatCreationActivity(): GroupChatCreationActivity

    @ContributesAndroidInjector
    abstract fun contributeMessageInfoActivity(): MessageInfoActivity

    @ContributesAndroidInjector
    abstract fun contributeChatDetailsActivity(): ChatDetailsActivity

    @ContributesAndroidInjector
    abstract fun contributeEditGroupChatDescriptionActivity(): EditGroupChatDescriptionActivity

    @ContributesAndroidInjector
    abstract fun contributeAddChatMemberActivity(): AddChatMemberActivity

}
