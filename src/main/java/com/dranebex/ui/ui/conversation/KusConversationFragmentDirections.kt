/*
 * Builds NavDirections for two conversation navigation actions. Each factory function wraps its
 * arguments in a private data class. That class pairs the matching action id from R with an
 * arguments getter that writes the two values into a Bundle under the keys conversationId and
 * defaultMessage.
 */
package com.dranebex.ui.ui.conversation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dranebex.ui.R

class KusConversationFragmentDirections private constructor() {

    private data class ActionOpenConversation(
        val conversationId: String? = "1",
        val defaultMessage: String? = null
    ) : NavDirections {

        override val actionId = R.id.action_open_conversation

        /**
         * A new Bundle is built on every read, so changing one returned bundle does not affect
         * later reads.
         */
        override val arguments get() = Bundle().apply {
            putString("conversationId", this@ActionOpenConversation.conversationId)
            putString("defaultMessage", this@ActionOpenConversation.defaultMessage)
        }
    }

    private data class ShowConversation(
        val conversationId: String? = "1",
        val defaultMessage: String? = null
    ) : NavDirections {
        override val actionId = R.id.show_conversation

        override val arguments get() = Bundle().apply {
            putString("conversationId", this@ShowConversation.conversationId)
            putString("defaultMessage", this@ShowConversation.defaultMessage)
        }
    }

    companion object {
        /**
         * Callers that omit the arguments get the id "1" and a null message.
         */
        fun actionOpenConversation(
            conversationId: String? = "1",
            defaultMessage: String? = null
        ): NavDirections =
            ActionOpenConversation(
                conversationId,
                defaultMessage
            )

        fun showConversation(
            conversationId: String? = "1",
            defaultMessage: String? = null
        ): NavDirections =
            ShowConversation(
                conversationId,
                defaultMessage
            )
    }
}
