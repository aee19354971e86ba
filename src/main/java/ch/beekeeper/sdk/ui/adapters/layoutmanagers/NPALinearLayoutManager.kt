package ch.beekeeper.sdk.ui.adapters.layoutmanagers

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A [LinearLayoutManager] without predictive item animations ("No Predictive Animations"). Realm-backed lists
 * change underneath the adapter, and predictive animations then fail with an inconsistency exception.
 */
open class NPALinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun supportsPredictiveItemAnimations(): Boolean = false

}
