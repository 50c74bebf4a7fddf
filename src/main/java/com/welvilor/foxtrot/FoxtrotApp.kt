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
import com.iterable.iterableapi.f_2
import com.iterable.iterableapi.i_2
import com.dranebex.ui.Dranebex
import com.mapbox.mapboxsdk.Mapbox
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import m.e.a.t

/**
 * Process-wide setup runs once in onCreate; the companion fields are mutable state shared by the
 * whole process for as long as it lives.
 */
class FoxtrotApp : Application(), HasAndroidInjector
{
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

		// Injection has to come before the init steps, because initRemoteConfig reads prefUtils, a
		// lateinit that throws if still unset.
		AppInjector.register(this)

		initMapbox()
		initDranebex()
		initMarketingSdks()
		initFirebase()
		initReserved()
		initRemoteConfig()
		initLogging()
		initAppLifecycle()
		initSdk()
	}

	private fun initSdk()
	{
		c.l.c.a.f(c.l.b.a(this))
	}

	private fun initAppLifecycle()
	{
		ProviderBase.getInstance().init(this)
	}

	private fun initMarketingSdks()
	{
		//Iterable
		var config = i_2.b_2().j()
		val API_KEY = "YOUR_ITERABLE_API_KEY"
		f_2.C(this, API_KEY, config)

		val iterableApi = f_2.t()
		iterableApi.k()
		f_2.t().J()

		//segment
		val builder = com.segment.analytics.a.i_2(this, "YOUR_SEGMENT_WRITE_KEY")
		builder.d()
		builder.c()
		builder.e(com.segment.analytics.u.a.a.a.d)
		com.segment.analytics.a.r(builder.a())
	}

	private fun initDranebex()
	{
		val token = "YOUR_DRANEBEX_API_KEY"
		Dranebex.init(this, token) {
			o.a.a.d("Dranebex is initialized ${it.dataOrNull}")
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
			// Values fetched are reused for up to an hour (3600 s) before another fetch is
			// allowed.
			minimumFetchIntervalInSeconds = 3600
		}

		remoteConfig.s(configSettings)
		remoteConfig.t(R.xml.remote_config_defaults)

		val currentDate = t.d0()
		var expiryDate = t.d0().y0(1).z0(2).A0(2021)

		if ("com.foxtrotco.android".contains("dev"))
		{
			prefUtils.setRemoteConfigFlag(true)
		}
		else
		{
			// Every outcome writes the flag: the fetched value when there is one, otherwise the
			// currentDate.K(expiryDate) result.
			remoteConfig.c().b {
				if (it.q())
				{
					val updated = it.m()
					prefUtils.setRemoteConfigFlag(updated ?: currentDate.K(expiryDate))
				}
				else
				{
					prefUtils.setRemoteConfigFlag(currentDate.K(expiryDate))
				}
			}
				.d {
					prefUtils.setRemoteConfigFlag(currentDate.K(expiryDate))
				}
		}
	}

	private fun initReserved()
	{
	}

	private fun initFirebase()
	{
		d.f.a.a.a(this)
	}

	private fun initLogging()
	{
		o.a.a.e(CrashlyticsTree())
	}
}
