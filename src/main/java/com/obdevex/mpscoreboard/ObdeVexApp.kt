/*
 * Application entry point whose onCreate builds the Dagger component into a static field, then
 * starts the ad, analytics, deep-link and Nimbus SDKs in turn. Order matters for the component:
 * mAppComponent is lateinit, so any read before initDagger2 finishes throws. Comscore starts last,
 * after its publisher configuration and persistent labels are registered.
 */
package com.obdevex.mpscoreboard

import android.app.Application
import android.content.SharedPreferences

import com.adobe.mobile.Config
import com.adsbynimbus.Nimbus
import com.adsbynimbus.internal.Components
import com.amazon.device.ads.AdRegistration
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.obdevex.mpscoreboard.dagger.AppComponent
import com.obdevex.mpscoreboard.dagger.AppModule
import com.obdevex.mpscoreboard.dagger.DaggerAppComponent
import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil

import io.branch.referral.Branch

import java.util.HashMap

class ObdeVexApp : Application() {
    companion object {
        /**
         * Assigned in initDagger2 and read through the companion; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mAppComponent: AppComponent
    }

    override fun onCreate() {
        super.onCreate()
        initDagger2()
        initAmazonAds()
        initOmniture()
        initBranch()
        initNimbus()
        initComscore()
    }

    private fun initDagger2() {
        mAppComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()
    }

    private fun initAmazonAds() {
        AdRegistration.getInstance(MpConstants.AMAZON_AD_APP_KEY, this)
        AdRegistration.useGeoLocation(true)
    }

    private fun initOmniture() {
        Config.setContext(this@ObdeVexApp)
        Config.setDebugLogging(true)
    }

    private fun initBranch() {
        Branch.getAutoInstance(this@ObdeVexApp)
    }

    private fun initNimbus() {
        Nimbus.initialize(
            this@ObdeVexApp,
            getString(R.string.nimbus_publisher_key),
            getString(R.string.nimbus_api_key)
        )
    }

    private fun initComscore() {
        // Stays empty when Components returns no shared preferences, so Comscore then starts
        // without a CS_UCFR label; initNimbus has already run by this point.
        val labels = HashMap<String?, String?>()
        val sharedPreferences: SharedPreferences? = Components.getSharedPreferences()
        if (sharedPreferences != null) {
            // The label is "0" when the gating status equals TREAT_AS_CHILD and "1" for any other
            // status.
            labels[MpConstants.CS_UCFR] =
                if (MpUtil.getSdkGatingStatus(sharedPreferences, applicationContext) == MpConstants.TREAT_AS_CHILD
                ) "0" else "1"
        }

        val publisherConfiguration = PublisherConfiguration.Builder()
            .publisherId(MpConstants.COMSCORE_PUBLISHER_ID)
            .persistentLabels(labels)
            .secureTransmission(true)
            .build()
        // The client and application name are registered before Analytics.start is called.
        Analytics.getConfiguration().addClient(publisherConfiguration)
        Analytics.getConfiguration().setApplicationName(MpConstants.COMSCORE_APP_NAME)
        Analytics.start(applicationContext)
    }
}
