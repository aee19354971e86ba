/*
 * Registers four Android services for dagger.android injection. Each @ContributesAndroidInjector
 * method makes Dagger generate a subcomponent and an injector factory keyed by the service class,
 * which AndroidInjection.inject(service) looks up when the installing component includes this
 * module.
 */
package ch.beekeeper.sdk.ui.dagger

import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationService
import ch.beekeeper.sdk.ui.services.FileDownloadService
import ch.beekeeper.sdk.ui.services.MessageSendingService
import ch.beekeeper.sdk.ui.services.upload.FileUploadService

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * UI Android services module
 */
@Module
abstract class UIServiceBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeFileDownloadService(): FileDownloadService

    @ContributesAndroidInjector
    abstract fun contributeFileUploadService(): FileUploadService

    @ContributesAndroidInjector
    abstract fun contributePushNotificationService(): PushNotificationService

    @ContributesAndroidInjector
    abstract fun contributeMessageSendingService(): MessageSendingService
}
