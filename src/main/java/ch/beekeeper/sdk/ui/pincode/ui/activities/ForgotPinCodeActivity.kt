/*
 * Shows the screen for a forgotten PIN, which sets its layout, paints an illustration and offers a
 * logout button; being marked ActivityNotProtectedByPinCode, it is meant to open without a PIN.
 * User actions go to ForgotPinCodeViewModel. The screen renders what the view model publishes:
 * viewState drives the up arrow and the progress dialog, and events are routed to handleEvent.
 * Views must be bound in onCreate before the observers attach, since rendering touches them.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.core.analytics.domains.trackPinCodeResetInitiated
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.ActivityNotProtectedByPinCode
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.customviews.Illustration
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.ForgotPinCodeViewModel
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import kotlin.reflect.KProperty
import kotterknife.bindView

class ForgotPinCodeActivity : BaseActivity(), ActivityNotProtectedByPinCode {

    /**
     * Leaves with the same transition value it enters with, read from the companion's
     * transitionIn.
     */
    override val transitionOut: Int get() = transitionIn

    // Resolved through the activity's injected view model factory
    private val viewModel by LazyWithTarget { _: Activity, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(ForgotPinCodeViewModel::class.java)
    }

    private val illustration by bindView<Illustration>(R.id.illustration)
    private val logoutButton by bindView<ThemedButton>(R.id.logout_button)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = ""
        setContentView(R.layout.forgot_pin_code_activity)

        initViews()
        subscribeObservers()
    }

    /**
     * The back press is forwarded to the view model, which decides what happens next.
     */
    override fun onBackButton() {
        viewModel.onBackButtonClicked()
    }

    /* Private methods */

    private fun initViews() {
        illustration.setIconWithColor(R.drawable.illustration_pin_code, 4)

        // The view model handles logout first, and only then is the reset recorded in analytics.
        logoutButton.setOnClickListener {
            viewModel.onLogoutClicked()
            analytics.trackPinCodeResetInitiated()
        }

        // Hands a progress-dialog hide to destroyer, so a dialog opened through viewState is
        // dismissed when destroyer releases what it owns.
        destroyer.own { hideProgressDialog() }
    }

    private fun subscribeObservers() {
        // Both viewState fields are nullable; a null field leaves that part of the screen as it
        // is.
        restarter.own(RestarterUtil.attach(viewModel.viewState) { viewState ->
            viewState.backButton?.let { handleBackButton(it.enabled) }
            viewState.progressDialog?.let { handleProgressDialog(it.visible) }
        })
        // Both subscriptions are owned by restarter, which holds their lifetime.
        restarter.own(RestarterUtil.attach(viewModel.events, ::handleEvent))
    }

    private fun handleBackButton(enabled: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    private fun handleProgressDialog(visible: Boolean) {
        if (visible) showProgressDialog() else hideProgressDialog()
    }

    /* Class */

    companion object {

        val transitionIn get() = 0

    }

    class IntentBuilder(
        private val context: Context
    ) {

        fun build() = Intent(context, ForgotPinCodeActivity::class.java)

    }

}
