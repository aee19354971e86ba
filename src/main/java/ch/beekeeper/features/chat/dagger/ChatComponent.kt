/*
 * Defines the chat feature's Dagger component, scoped with ChatScope, which builds its graph from
 * ChatModule, the dagger.android support bindings and whatever UIComponent exposes. Callers create
 * it through the Builder, supplying the Application and a UIComponent. They then either hand
 * objects to the inject methods to fill their @Inject members, or pull ChatDAO and ChatActions
 * directly through the two provision methods.
 */
package ch.beekeeper.features.chat.dagger

import android.app.Application

import ch.beekeeper.features.chat.data.ChatDAO
import ch.beekeeper.features.chat.routing.RoutingInitializer
import ch.beekeeper.features.chat.ui.TabRegistrator
import ch.beekeeper.features.chat.ui.chat.viewmodels.ChatViewModel
import ch.beekeeper.features.chat.ui.chat.views.MessageBarView
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.AddChatMemberViewModel
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel
import ch.beekeeper.features.chat.ui.creation.viewmodels.ChatCreationViewModel
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel
import ch.beekeeper.features.chat.ui.inbox.viewmodels.BaseInboxViewModel
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ChatsTabViewModel
import ch.beekeeper.features.chat.ui.messageinfo.viewmodels.MessageInfoViewModel
import ch.beekeeper.features.chat.xmpp.ChatActions
import ch.beekeeper.features.chat.xmpp.XMPPSessionService
import ch.beekeeper.sdk.ui.dagger.UIComponent

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

@ChatScope
@Component(
    dependencies = [UIComponent::class],
    modules = [AndroidSupportInjectionModule::class, ChatModule::class]
)
/**
 * Extending AndroidInjector<Application> adds inject(Application), so the application instance
 * itself can be member-injected from this graph.
 */
interface ChatComponent: AndroidInjector<Application> {

    fun inject(tabRegistrator: TabRegistrator)
    fun inject(routingInitializer: RoutingInitializer)

    fun inject(inboxViewModel: BaseInboxViewModel)
    fun inject(chatsTabViewModel: ChatsTabViewModel)
    fun inject(chatViewModel: ChatViewModel)
    fun inject(messageBarView: MessageBarView)
    fun inject(messageInfoViewModel: MessageInfoViewModel)
    fun inject(chatCreationViewModel: ChatCreationViewModel)
    fun inject(groupChatCreationViewModel: GroupChatCreationViewModel)
    fun inject(chatDetailsViewModel: ChatDetailsViewModel)
    fun inject(addChatMemberViewModel: AddChatMemberViewModel)
    fun inject(xmppSessionService: XMPPSessionService)

    fun chatDAO(): ChatDAO
    fun chatActions(): ChatActions

    /**
     * Both setters must be called before build(); the generated builder throws if the application
     * or the UIComponent is missing.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun uiComponent(uiComponent: UIComponent): ChatComponent.Builder
        fun build(): ChatComponent
    }
}
