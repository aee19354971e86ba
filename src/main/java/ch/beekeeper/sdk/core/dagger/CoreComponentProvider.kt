/*
 * Process-wide singleton that, on first request, builds CoreComponent through Dagger's generated
 * builder with the Application bound.
 */
package ch.beekeeper.sdk.core.dagger

import android.app.Application

object CoreComponentProvider : ComponentProvider<CoreComponent>() {

    override fun initComponent(application: Application): CoreComponent {
        return DaggerCoreComponent.builder().application(application).build()
    }

}
