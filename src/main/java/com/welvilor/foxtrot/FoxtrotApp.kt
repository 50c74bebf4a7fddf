/*
 * Application entry point that, at process start, registers itself for dependency injection and
 * then starts maps, push and analytics SDKs, Firebase, Remote Config, logging and emoji support,
 * in that order. It hands the Dagger injector out through HasAndroidInjector. Its companion object
 * holds three nullable values shared across the process. Remote Config's outcome becomes one
 * boolean in AppPreferences, written once the asynchronous fetch completes.
 */
package com.welvilor.foxtrot

import android.app.Application
import com.braintreepayments.api.BraintreeFragment
import com.welvilor.foxtrot.di.AppInjector
import com.welvilor.foxtrot.model.PaymentCardModel
import com.welvilor.foxtrot.model.ProductGroupModel
import com.welvilor.foxtrot.util.AppPreferences
import com.welvilor.foxtrot.util.CrashlyticsTree
import com.welvilor.foxtrot.util.ProviderBase
import com.foxtrotco.android.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableConfig
import com.dranebex.ui.Dranebex
import com.mapbox.mapboxsdk.Mapbox
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import org.threeten.bp.LocalDate
import timber.log.Timber

class FoxtrotApp : Application(), HasAndroidInjector
{
	// These values are shared across the process and stay null until assigned, so every reader
	// must handle null; categoryList holds PaymentCardModel.Data items.
	companion object FoxtrotAppCompanion
	{
		var productList: List<ProductGroupModel.Preview>? = null
		var categoryList: MutableList<PaymentCardModel.Data>? = null
		var braintreeClient: BraintreeFragment? = null
	}

	@Inject
	lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

	@Inject
	lateinit var prefUtils: AppPreferences

	override fun androidInjector(): DispatchingAndroidInjector<Any> = dispatchingAndroidInjector

	override fun onCreate()
	{
		super.onCreate()

		// This runs before every init call, because initRemoteConfig reads the lateinit prefUtils
		// and would throw if it were still unset.
		AppInjector.register(this)

		initMapbox()
		initDranebex()
		initMarketingSdks()
		// FirebaseApp must be initialized before initRemoteConfig reads Firebase.remoteConfig, so
		// this call has to stay ahead of it.
		initFirebase()
		initReserved()
		initRemoteConfig()
		initLogging()
		initAppLifecycle()
		initSdk()
	}

	private fun initSdk()
	{
		// The bundled config ships the emoji font inside the app, so no font download is needed.
		androidx.emoji.text.EmojiCompat.init(androidx.emoji.bundled.BundledEmojiCompatConfig(this))
	}

	private fun initAppLifecycle()
	{
		ProviderBase.getInstance().init(this)
	}

	private fun initMarketingSdks()
	{
		//Iterable
		var config = IterableConfig.Builder().build()
		val API_KEY = "YOUR_ITERABLE_API_KEY"
		IterableApi.initialize(this, API_KEY, config)

		val iterableApi = IterableApi.getInstance()
		// Push registration goes through the instance that initialize set up, so it must come
		// after that call.
		iterableApi.registerForPush()
		IterableApi.getInstance().getInAppManager()

		//segment
		val builder = com.segment.analytics.Analytics.Builder(this, "YOUR_SEGMENT_WRITE_KEY")
		builder.trackApplicationLifecycleEvents()
		builder.recordScreenViews()
		// Segment events are forwarded to Firebase as well.
		builder.use(com.segment.analytics.android.integrations.firebase.FirebaseIntegration.FACTORY)
		com.segment.analytics.Analytics.setSingletonInstance(builder.build())
	}

	private fun initDranebex()
	{
		val token = "YOUR_DRANEBEX_API_KEY"
		Dranebex.init(this, token) {
			Timber.d("Dranebex is initialized ${it.dataOrNull}")
		}
	}

	private fun initMapbox()
	{
		val mapboxToken = "YOUR_MAPBOX_ACCESS_TOKEN"

		Mapbox.getInstance(this, mapboxToken)
	}

	private fun initRemoteConfig()
	{
		val remoteConfig = Firebase.remoteConfig
		val configSettings = remoteConfigSettings {
			// A fetch made within an hour of the last successful one is served from cache.
			minimumFetchIntervalInSeconds = 3600
		}

		remoteConfig.setConfigSettingsAsync(configSettings)
		// These defaults apply to any key that has no fetched value.
		remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

		val currentDate = LocalDate.now()
		var expiryDate = LocalDate.now().withDayOfMonth(1).withMonth(2).withYear(2021)

		if ("com.foxtrotco.android".contains("dev"))
		{
			prefUtils.setRemoteConfigFlag(true)
		}
		else
		{
			// Every outcome writes the flag: the fetched value when there is one, otherwise the
			// currentDate.isAfter(expiryDate) result.
			remoteConfig.fetchAndActivate().addOnCompleteListener {
				if (it.isSuccessful)
				{
					val updated = it.result
					// result is the Boolean from fetchAndActivate, true when newly fetched values
					// were activated; if it is null, the date comparison is used.
					prefUtils.setRemoteConfigFlag(updated ?: currentDate.isAfter(expiryDate))
				}
				else
				{
					prefUtils.setRemoteConfigFlag(currentDate.isAfter(expiryDate))
				}
			}
				.addOnFailureListener {
					prefUtils.setRemoteConfigFlag(currentDate.isAfter(expiryDate))
				}
		}
	}

	private fun initReserved()
	{
	}

	private fun initFirebase()
	{
		com.google.firebase.FirebaseApp.initializeApp(this)
	}

	private fun initLogging()
	{
		Timber.plant(CrashlyticsTree())
	}
}
