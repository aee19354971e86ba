/*
 * Registers Dagger injector factories for the nested FileDownloadService.FileDownloadMonitor and
 * for PushNotificationDismissReceiver, keyed by their exact classes, so dagger.android can fill
 * their fields when injection is requested.
 */
package ch.beekeeper.sdk.ui.dagger

import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDismissReceiver
import ch.beekeeper.sdk.ui.services.FileDownloadService

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class BroadcastReceiverBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeFileDownloadMonitor(): FileDownloadService.FileDownloadMonitor

    @ContributesAndroidInjector
    abstract fun contributePushNotificationDismissReceiver(): PushNotificationDismissReceiver
}
