/*
 * Opens a support channel while showing a loading indicator, then closes itself. When the Zendesk
 * feature flag is on, the signed-in user is registered with Zendesk and the Zendesk UI opens once
 * registration completes. Otherwise an e-mail chooser starts, addressed to the tenant's support
 * address, with the app details attached as a JSON file when it can be written. Both paths call
 * finish, so the activity does not stay on screen by itself.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import ch.beekeeper.sdk.core.client.v2.dto.AppDetails
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.bindBlocking
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.zendesk.ZendeskBuilder
import ch.beekeeper.sdk.ui.utils.zendesk.ZendeskUtils
import io.reactivex.Completable
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import kotterknife.bindView

class SupportActivity : BaseActivity() {

    private val loadingView by bindView<View>(R.id.beekeeper_loading)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading_indicator_activity)
        loadingView.setVisible(true)
        openSupportOption()
    }

    private fun openSupportOption() {
        if (preferences.featureFlags.isZendeskEnabled()) {
            // Registration errors are already turned into completion, so this subscriber runs
            // after both success and failure. The subscription is handed to destroyer through
            // ownedBy.
            val disposable = startOpeningZendesk()
                .subscribe {
                    // With no signed-in user, nothing opens and the activity just finishes.
                    authenticationManager.user?.let { openZendesk(it) }
                    finish()
                }

            disposable.ownedBy(destroyer)
        } else {
            sendEmail()
            finish()
        }
    }

    private fun startOpeningZendesk(): Completable {
        val user = authenticationManager.user

        // Registration needs both a user and a domain name. If either is missing, an already
        // completed Completable lets the subscriber run at once.
        return if (user != null && credentials.hasDomainName()) {
            // onErrorComplete turns a failed registration into completion, so Zendesk still opens
            // after an error.
            ZendeskUtils.registerUser(user, credentials.domainName)
                .bindBlocking(this)
                .onErrorComplete()
        } else {
            Completable.complete()
        }
    }

    private fun openZendesk(user: User) {
        ZendeskBuilder()
            .user(user)
            .config(preferences.tenantConfig)
            .userId(preferences.userId)
            .show(context)
    }

    private fun sendEmail() {
        // ACTION_SENDTO with a bare mailto: URI targets e-mail apps, and the recipient and subject
        // are supplied as extras.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))

        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(preferences.tenantConfig.general.supportEmail))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, SUPPORT_EMAIL_SUBJECT)

        val file = createMetaDataFile()
        // The attachment is optional: when no file could be written, the e-mail goes out without
        // it.
        file?.let { emailIntent.putExtra(Intent.EXTRA_STREAM, FileUtils.fromFile(context, it)) }

        startActivity(Intent.createChooser(emailIntent, getString(R.string.btn_feedback)))
    }

    // Writes the app details as JSON into the external cache so they can be attached to the e-mail
    private fun createMetaDataFile(): File? {
        val config = preferences.tenantConfig

        // An invalid tenant config produces no file at all.
        if (config.isValid()) {
            try {
                // The fixed name means each call overwrites the previous file in the cache.
                val file = File(context.externalCacheDir, "appdetails.json")

                PrintWriter(file).use {
                    val appDetails = AppDetails(preferences.userId, "7.13.0b202", config)
                    it.write(GsonUtil.gson.toJson(appDetails))
                    it.flush()
                }

                return file
            } catch (ex: IOException) {
                logException(ex)
            }
        }

        return null
    }

    class IntentBuilder(context: Context) : ActivityIntentBuilder(context, SupportActivity::class.java)

    companion object {
        private const val SUPPORT_EMAIL_SUBJECT = "Beekeeper for Android Feedback"
    }

}
