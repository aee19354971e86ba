package ch.beekeeper.sdk.ui.adapters

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ch.beekeeper.sdk.core.model.TenantConfig
import ch.beekeeper.sdk.ui.dagger.UIScope
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import javax.inject.Inject

@UIScope
class HomeTabProvider @Inject constructor(
    private val featureFlagLookup: () -> TenantConfig.FeatureFlags,
) {

    private val tabs: MutableList<Tab> = mutableListOf()

    /**
     * Read on every access, so the tab filters follow the current flags.
     */
    private val featureFlags: TenantConfig.FeatureFlags
        get() = featureFlagLookup()

    /**
     * Register the given tab to this instance.
     * The correct position of the tab is inferred by its priority.
     * Tabs with higher priority are shown before lower ones.
     *
     * @param tab the tab to register
     */
    fun registerTab(tab: Tab) {
        // Inserts before the first tab of strictly lower priority, so equal priorities keep
        // registration order. For example, [10, 5] plus a new 5 gives [10, 5, new 5].
        val foundIndex = tabs.indexOfFirst { it.priority < tab.priority }
        tabs.add(if (foundIndex == -1) tabs.size else foundIndex, tab)
    }

    fun getTabCount(): Int = tabs.count { it.condition(featureFlags) }

    fun getTabs(): List<Tab> = tabs.filter { it.condition(featureFlags) }

    /**
     * The condition is not applied, so tabs hidden by feature flags are found too.
     */
    fun getTabById(id: String): Tab? {
        return tabs.find { it.id == id }
    }

    class Tab(
        val priority: Int,
        val id: String,
        @StringRes val label: Int,
        @DrawableRes val icon: Int,
        fragmentBuilder: FragmentBuilder<out BaseFragment>,
        val condition: (TenantConfig.FeatureFlags) -> Boolean = { true },
        val onClicked: () -> Unit = {},
    ) {
        // This unchecked cast lets callers treat every builder as producing a BaseFragment.
        @Suppress("UNCHECKED_CAST")
        val fragmentBuilder: FragmentBuilder<BaseFragment> = fragmentBuilder as FragmentBuilder<BaseFragment>
    }

}
