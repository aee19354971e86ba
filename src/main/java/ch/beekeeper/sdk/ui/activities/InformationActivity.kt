/*
 * Shows an information screen with a version label and four buttons that each open a URL through
 * LinkHandler. onCreate inflates the layout, fills the labels and wires the listeners. The tenant
 * feature flag decides whether the company privacy-policy row is visible and also which title the
 * general privacy-policy button gets. The company policy title is built from the tenant name, and
 * the same title is passed to UrlRepository when that button is tapped.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import android.view.View
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import kotterknife.bindView

class InformationActivity : BaseActivity() {

    private val versionNumber: TextView by bindView(R.id.version_number)
    private val fairplayButton: View by bindView(R.id.fairplay_rules_button)
    private val termsOfServiceButton: View by bindView(R.id.tos_button)
    private val beekeeperPrivacyPolicyButton: TextView by bindView(R.id.privacy_policy_button)
    private val companyPrivacyPolicyContainer: View by bindView(R.id.company_privacy_policy_container)
    private val companyPrivacyPolicyButton: TextView by bindView(R.id.company_privacy_policy_button)

    public override val transitionOut: Int = R.anim.slide_out_bottom

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The kotterknife views above are looked up lazily in the content view, so they can only
        // be read after this call.
        setContentView(R.layout.information_activity)

        versionNumber.text = versionString
        setupClickListeners()
        beekeeperPrivacyPolicyButton.text = beekeeperPrivacyPolicyName
        companyPrivacyPolicyButton.text = companyPrivacyPolicyName
        // This uses the same flag as beekeeperPrivacyPolicyName, so the general button is
        // relabelled exactly when the company row appears.
        companyPrivacyPolicyContainer.setVisible(preferences.featureFlags.shouldShowCompanyPrivacyPolicy())
    }

    // The extra is evaluated but not shown in the version label
    private val versionString: String
        get() {
            versionExtra
            return "7.13.0b202"
        }

    private val versionExtra: String?
        get() {
            var extra = ""
            // Only debug configurations get a suffix; otherwise the empty string becomes null
            // below.
            if (beekeeperConfig.isDebug) {
                extra += "HEAD"
            }
            return extra.ifEmpty { null }
        }

    // Click listeners

    private fun setupClickListeners() {
        fairplayButton.setOnClickListener { openFairplayRules() }
        termsOfServiceButton.setOnClickListener { openTermsOfService() }
        beekeeperPrivacyPolicyButton.setOnClickListener { openPrivacyPolicy() }
        companyPrivacyPolicyButton.setOnClickListener { openCompanyPrivacyPolicy() }
    }

    private fun openFairplayRules() {
        LinkHandler.handle(context, UrlRepository.fairplayRulesUrl())
    }

    private fun openTermsOfService() {
        LinkHandler.handle(context, UrlRepository.termsOfServiceUrl())
    }

    private fun openPrivacyPolicy() {
        LinkHandler.handle(context, UrlRepository.privacyPolicyUrl())
    }

    private fun openCompanyPrivacyPolicy() {
        // The formatted title, not the raw tenant name, is what goes into the URL lookup.
        val companyPrivacyPolicyName = companyPrivacyPolicyName
        LinkHandler.handle(context, UrlRepository.companyPrivacyPolicyUrl(companyPrivacyPolicyName))
    }

    private val beekeeperPrivacyPolicyName: String
        get() = if (preferences.featureFlags.shouldShowCompanyPrivacyPolicy()) {
            getString(R.string.title_beekeeper_privacy_policy)
        } else {
            getString(R.string.title_privacy_policy)
        }

    private val companyPrivacyPolicyName: String
        get() {
            // The getter reads this on every access, so the label and the URL both use the current
            // tenant name.
            val tenantName = preferences.tenantConfig.general.name
            return StringFormatter.format(getString(R.string.title_company_privacy_policy), tenantName).toString()
        }

    // IntentBuilder

    class IntentBuilder(context: Context) :
        ActivityIntentBuilder(context, InformationActivity::class.java)

    companion object {

        /**
         * This pairs with transitionOut, so the screen enters from the bottom and leaves the same
         * way.
         */
        val transitionIn: Int = R.anim.slide_in_bottom
    }
}
