package ch.beekeeper.testing

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric creates a new Application for every test, but the app keeps its Dagger components in process-wide
 * providers that hand out the first component ever built (with the first test's application, tab list, app lock
 * and credentials). Before each test's application is set up, the cached components are dropped, as a new process
 * starts without them. Registered in META-INF/services.
 *
 * Retrofit, too, is set up as on a device: it hands the answers of enqueued calls to the main thread, and screens
 * set their views from them (e.g. PasswordDialog's error). Retrofit 2.9 tells Android by java.vm.name "Dalvik",
 * which Robolectric's JVM does not have, so its platform is picked once, before the app's first call, under that name.
 */
class FreshComponents : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        val loader = Thread.currentThread().contextClassLoader
        val cached = Class.forName("ch.beekeeper.sdk.core.dagger.ComponentProvider", true, loader)
            .getDeclaredField("component").apply { isAccessible = true }
        listOf(
            "ch.beekeeper.sdk.core.dagger.CoreComponentProvider",
            "ch.beekeeper.sdk.ui.dagger.UIComponentProvider",
            "ch.beekeeper.features.chat.dagger.ChatComponentProvider",
        ).forEach { provider ->
            cached.set(Class.forName(provider, true, loader).getField("INSTANCE").get(null), null)
        }
        // The app-wide Itly is loaded once per process (a second load throws): its core is unloaded again.
        val wrapper = Class.forName("ly.iterative.itly.Itly", true, loader).getDeclaredField("itly")
            .apply { isAccessible = true }.get(null)
        val core = wrapper.javaClass.getDeclaredField("core").apply { isAccessible = true }.get(wrapper)
        val coreClass = Class.forName("ly.iterative.itly.core.Itly", true, loader)
        coreClass.getDeclaredField("config").apply { isAccessible = true }.set(core, null)
        coreClass.getDeclaredField("isShutdown").apply { isAccessible = true }
            .set(core, java.util.concurrent.atomic.AtomicBoolean(false))

        val vmName = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, loader)
        } finally {
            System.setProperty("java.vm.name", vmName)
        }
    }
}
