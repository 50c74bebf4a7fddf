/*
 * Checks that two updates racing for a conversation the repository does not yet hold both survive.
 * A reflective proxy provider answers only getConversation, and only after 300 ms, so both updates
 * arrive while that first fetch is still under way.
 */
package com.dranebex.ui.repository

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.providers.KusChatProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class KusUiConversationRepositoryTest {
    @Test
    fun eventsForAConversationNotYetHeldEachKeepTheOthersChange() {
        // The provider answers the conversation slowly, so the second event comes while the first fetches it.
        val provider = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(KusChatProvider::class.java)) { _, method, _ ->
            if (method.name == "getConversation") { Thread.sleep(300); KusResult.Success(KusConversation("c1")) } else null
        } as KusChatProvider
        val repository = KusUiConversationRepositoryImpl(provider)
        // Each update runs on its own thread, and both threads are joined before anything is read.
        // The slow provider answer means neither update can finish before the other has started.
        listOf(
            thread { runBlocking { repository.updateUnreadCount("c1", 1) } },
            thread { runBlocking { repository.updateLastMessageAt("c1", 42) } },
        ).forEach { it.join() }
        // Runs whatever the repository posted to the main looper, so conversations reflects both
        // updates before it is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val row = repository.conversations.value!!.single()
        // A single row carrying both values shows that neither update replaced the other's change.
        // A second row, or a value reset to its default, fails here.
        assertEquals(1 to 42L, row.unreadCount to row.lastMessageAt)
    }
}
