/*
 * Hosts the chat and knowledge-base screens and decides which one opens. On creation, on restore
 * and on each new intent, setupNavigation asks the chat provider for availability and settings
 * inside a coroutine, combines them with the intent extras, and passes a destination to
 * openNavigation. That either installs one standalone NavHostFragment with the bottom bar hidden,
 * or wires the bottom bar across the KB and CHAT graphs. In the second case a destination listener
 * toggles the bar and an unread-count observer toggles the chat badge, while a KusActivityDetector
 * on the activity lifecycle reports presence.
 */
package com.dranebex.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dranebex.core.DranebexCore
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusWidgetType
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.R
import com.dranebex.ui.databinding.KusActivityMainBinding
import com.dranebex.ui.model.KusDestination
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.setupWithNavController
import com.dranebex.ui.utils.extensions.show
import com.dranebex.ui.utils.helpers.KusLocalization
import kotlinx.coroutines.launch

internal class KusMainActivity : AppCompatActivity() {
    private var currentNavController: LiveData<NavController>? = null

    private var finalHost: NavHostFragment? = null

    private lateinit var binding: KusActivityMainBinding

    private lateinit var chatProvider: KusChatProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KusLocalization.updateConfig(this)
        binding = KusActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        chatProvider = DranebexCore.getInstance().kusChatProvider()
        // Skipped on recreation because onRestoreInstanceState runs setupNavigation itself, so
        // calling it here as well would build navigation twice.
        if (savedInstanceState == null) {
            setupNavigation()
        }
        lifecycle.addObserver(KusActivityDetector(chatProvider))
        window.setBackgroundDrawable(null)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Copies the new extras into the activity's own intent because setupNavigation reads
        // this.intent. Without this, a relaunch with a new widget_type or openConversationWithId
        // would be routed with the old values.
        intent?.extras?.let(this.getIntent()::putExtras)
        setupNavigation()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupNavigation()
    }

    override fun onSupportNavigateUp(): Boolean = currentNavController?.value?.navigateUp() ?: false

    private val navControllerDestListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.kus_conversation_dest, R.id.kus_kb_root_category_dest,
                R.id.kus_kb_sub_category_dest, R.id.kus_kb_article_dest -> showBottomNav()
                else -> hideBottomNav()
            }
        }

    private fun hideBottomNav() = binding.kusBottomNavigationView.remove()

    private fun showBottomNav() = binding.kusBottomNavigationView.show()

    private fun openNavigation(
        destination: KusDestination,
        args: Bundle? = null,
        showBottomNavigation: Boolean = true,
    ) {
        try {
            // A disabled widget, or a caller that asks for no bottom bar, gets a single
            // NavHostFragment built from the destination's graph. Making it the primary navigation
            // fragment lets it receive back presses.
            if (destination == KusDestination.DISABLED || !showBottomNavigation) {
                hideBottomNav()
                val fragment = NavHostFragment.create(destination.navigationId, args)
                finalHost = fragment
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment_container, fragment)
                    .show(fragment)
                    .setPrimaryNavigationFragment(fragment)
                    .commit()
                return
            } else {
                setupBottomNavigationBar(destination, args)
            }
        } catch (e: Exception) {
            KusLog.kusLogError("Exception while navigating to ${destination.name}", e, true)
        }
    }

    private fun setupBottomNavigationBar(destination: KusDestination, args: Bundle? = null) {
        binding.navHostFragmentContainer.layoutParams = CoordinatorLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Both tab graphs get the same arguments, so extras such as openConversationWithId reach
        // whichever tab opens.
        val navGraphIds = mapOf(
            KusDestination.KB.navigationId to args,
            KusDestination.CHAT.navigationId to args
        )
        binding.kusBottomNavigationView.setupWithNavController(
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_host_fragment_container,
            intent = intent,
            navGraphIds = navGraphIds
        ).observe(this, Observer { controller ->
            controller.removeOnDestinationChangedListener(navControllerDestListener)
            controller.addOnDestinationChangedListener(navControllerDestListener)
        })
        // Set after setup so that the bar switches to the requested tab.
        binding.kusBottomNavigationView.selectedItemId = destination.bottomViewId
        val badge =
            binding.kusBottomNavigationView.getOrCreateBadge(KusDestination.CHAT.bottomViewId)
        DranebexCore.getInstance().kusChatProvider().observeUnreadCount()
            .observe(this, Observer { badge.isVisible = (it > 0) })
    }

    // Picks the start destination from chat availability, settings and the intent extras.
    private fun setupNavigation() {
        lifecycleScope.launch {
            val message = chatProvider.isChatAvailable().dataOrNull
            val chatSettings = chatProvider.getChatSettings().dataOrNull
            // A missing availability or settings value, or a KUS_DISABLED answer, sends the user
            // to the disabled screen with the bar hidden.
            if (message == null || message == KusChatAvailability.KUS_DISABLED || chatSettings == null) {
                openNavigation(KusDestination.DISABLED)
            } else {
                val bundleData = this@KusMainActivity.intent.extras
                val widgetType =
                    bundleData?.getString("widget_type") ?: KusWidgetType.DEFAULT.name
                val defaultWidgetType =
                    if (widgetType == KusWidgetType.DEFAULT.name) chatSettings.widgetType.name else widgetType
                val openConversationWithId =
                    bundleData?.getString("openConversationWithId")
                // A type that matches none of these names opens nothing.
                when (defaultWidgetType) {
                    KusWidgetType.CHAT_KB.name, KusWidgetType.DEFAULT.name -> {
                        val destination =
                            if (openConversationWithId.isNullOrBlank()) KusDestination.KB else KusDestination.CHAT
                        openNavigation(destination, bundleData)
                    }
                    KusWidgetType.CHAT_ONLY.name -> openNavigation(
                        KusDestination.CHAT, bundleData, false
                    )

                    KusWidgetType.KB_ONLY.name -> {
                        val destination =
                            if (openConversationWithId.isNullOrBlank()) KusDestination.KB else KusDestination.CHAT
                        openNavigation(destination, bundleData, false)
                    }
                }
            }
        }
    }
}
