package ch.beekeeper.sdk.core.utils

import android.content.Context
import android.os.Build

object InstallUtil {

    private val STORE_INSTALLER_PACKAGES = setOf(
        "com.android.vending",
        "com.google.android.feedback",
    )

    /**
     * True when the app was installed by the Google Play Store. Sideloaded, MDM-pushed and
     * development installs give false, as does an installer that cannot be read.
     */
    fun isAppInstalledFromStore(context: Context): Boolean {
        val installer = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: Exception) {
            null
        }
        return installer in STORE_INSTALLER_PACKAGES
    }
}
