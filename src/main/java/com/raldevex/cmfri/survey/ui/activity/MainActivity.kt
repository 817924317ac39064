/*
 * Hosts the navigation graph and, at creation, asks Play for update info, starting an immediate
 * in-app update only when one is available and that type is allowed. Back handling is overridden:
 * on the login, vision test and home destinations a press warns and records its time, and a second
 * press within two seconds closes the whole task; other destinations use normal back navigation.
 */
package com.raldevex.cmfri.survey.ui.activity

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.raldevex.cmfri.survey.R
import com.raldevex.cmfri.survey.utils.showWarning
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Looked up again on every access rather than cached, so each use gets the controller of the
     * current fragment container.
     */
    private val navController: NavController get() = findNavController(R.id.fragmentContainerView)

    /**
     * Starts at 0, so the first press on an exit screen always warns, since 0 + 2000 is far below
     * the current time.
     */
    private var backPressedTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        inAppUpdateInit()
    }

    private fun inAppUpdateInit() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener {
            Log.e("logThis", "inAppUpdate updateAvailability :: ${it.updateAvailability()}")
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlow(
                    it,
                    this,
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                )
            }
        }.addOnFailureListener {
            Log.e("logThis", "inAppUpdate FailureListener ${it.stackTraceToString()}")
        }
    }

    // On top-level screens a second back press within two seconds exits the app
    override fun onBackPressed() {
        navController.currentDestination?.let { node: NavDestination ->
            val currentNavId = node.id
            val isOnboarding = currentNavId == R.id.loginFragment
                    || currentNavId == R.id.visionTestFragment
            val isExit = isOnboarding || currentNavId == R.id.homeFragment

            if (isExit) {
                // Example: a press at 10000 ms stores 10000; a press at 11500 exits because 12000
                // > 11500, while one at 12500 warns again and resets the stored time.
                if (backPressedTime + 2000 > System.currentTimeMillis()) {
                    finishAffinity()
                } else
                    showWarning("Press back again to exit", 2000L)

                backPressedTime = System.currentTimeMillis()
            } else {
                super.onBackPressed()
            }

        } ?: super.onBackPressed()
    }
}
