/*
 * Holds the launch screen until the base class signals that ads are done, then checks the storage
 * permissions and opens HomeActivity. A grant from the permission prompt also starts loading saved
 * and draft files in the background. navigationState and the navigated flag are shared between the
 * permission callback, the delayed handlers and goToHome. Delayed handlers check them so that a
 * late callback does not navigate after navigation has already happened.
 */
package com.selneto.videoslideshow.videomaker.features.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.SelneTo.VideoSlideShow.VideoMaker.R
import com.selneto.videoslideshow.videomaker.features.base.BaseActivity
import com.selneto.videoslideshow.videomaker.features.home.HomeActivity
import kotlinx.coroutines.launch
import unnamed.ActivitySplashBinding
import unnamed.loadDraftFiles
import unnamed.loadSavedFiles

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    /**
     * Holds 0 at first, 5 after onAdsFinished and 4 once goToHome has run; the delayed callbacks
     * skip navigation when they find 4.
     */
    private var navigationState = 0

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val allGranted = result.isNotEmpty() && result.values.all { it }
        if (allGranted) {
            // Both loaders start concurrently in the lifecycle scope and do not hold up
            // navigation.
            lifecycleScope.launchWhenCreated {
                launch { loadSavedFiles() }
                launch { loadDraftFiles() }
            }
            // When ads have finished, the activity navigates at once; otherwise it waits 3000 ms
            // and navigates only if goToHome has not already set state 4.
            if (navigationState == 5 && !isDestroyed) {
                goToHome()
            } else Handler(Looper.getMainLooper()).postDelayed({
                if (navigationState != 4 && !isDestroyed) {
                    goToHome()
                }
            }, 3000)
        } else {
            if (navigationState == 5 && !isDestroyed) {
                goToHome()
            } else Handler(Looper.getMainLooper()).postDelayed({
                if (navigationState != 4 && !isDestroyed) {
                    goToHome()
                }
            }, 3000)
        }
    }

    private var navigated = false

    override fun onAdsFinished() {
        navigationState = 5
        // Permission checking starts 500 ms after the ads finish.
        Handler(Looper.getMainLooper()).postDelayed({ checkPermissionsAndProceed() }, 500)
    }

    private fun checkPermissionsAndProceed() {
        // A repeat call goes straight to Home without checking permissions or requesting them
        // again.
        if (navigated) {
            goToHome(); return
        }
        navigated = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both permissions must already be granted; if either is missing, both are requested
            // together.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Both branches call goToHome, so any non-destroyed state other than 4 navigates.
                if (navigationState == 5 && !isDestroyed) {
                    goToHome()
                } else if (navigationState != 4 && !isDestroyed) {
                    goToHome()
                }
            } else {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                )
            }
        } else {
            // Before M, permissions are granted at install time, so no prompt is needed.
            if (navigationState == 5 && !isDestroyed) {
                goToHome()
            } else if (navigationState != 4 && !isDestroyed) {
                goToHome()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The interstitial is reloaded with the same resource unit ID on every resume.
        fullAdUnitId = getString(R.string.ads_full_open_cao)
        loadInterstitial(getString(R.string.ads_full_open_cao))
    }

    private fun goToHome() {
        navigationState = 4
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
        // Home is started and this activity is finished before the interstitial is requested.
        showInterstitial()
    }

    override val layoutResId: Int get() = R.layout.splash_activity
    override val isEncoding: Boolean get() = false
}
