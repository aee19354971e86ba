/*
 * Hosts one fragment of type T in a fixed container. After recreation it reuses the fragment the
 * fragment manager already holds; otherwise it builds a new one through the subclass's
 * buildFragment. Back presses go to the fragment first, and queued snackbars are shown through it.
 */
package ch.beekeeper.sdk.ui.activities

import android.os.Bundle

import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.extensions.RequiredArgumentMissingException

/**
 * An activity that requires any [BaseFragment] instance
 */
abstract class BaseFragmentActivity<T : BaseFragment> : BaseActivity() {
    protected open val layoutResource: Int = R.layout.fragment_activity
    protected open val retainFragment: Boolean = true

    protected lateinit var fragment: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(layoutResource)

        // After a configuration change or process restore, the manager may already hold the
        // fragment, so it is reused rather than adding a second one on top.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment != null) {
            this.fragment = fragment as T
        } else {
            try {
                this.fragment = buildFragment()
                // With the default of true, the fragment instance survives configuration changes
                // instead of being recreated. Subclasses can change this by overriding
                // retainFragment.
                this.fragment.retainInstance = retainFragment

                // Add fragment to container
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fragment_container, this.fragment)
                    .commitAllowingStateLoss()
            } catch (e: RequiredArgumentMissingException) {
                // A subclass's buildFragment can throw this when a required argument is absent.
                // The error is logged and the screen closes instead of crashing.
                logException(this, e)
                finish()
            }
        }

    }

    override fun onBackButton() {
        // If handleBackPressed returns true, the fragment has consumed the press. Otherwise the
        // back handling in BaseActivity runs.
        if (!fragment.handleBackPressed()) {
            super.onBackButton()
        }
    }

    override fun showEnqueuedSnackbars() {
        // Queued snackbars are routed through the fragment's showSnackbar rather than shown by the
        // activity itself.
        SnackbarUtil.showEnqueued(fragment::showSnackbar)
    }

    /**
     * Builds an instance of [BaseFragment] that will be attached to the activity when created
     */
    protected abstract fun buildFragment(): T

}
