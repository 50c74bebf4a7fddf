/*
 * Builds navigation actions for the chat screen as an action id plus an argument Bundle, and
 * converts the chat screen's own arguments to and from a Bundle. actionOpenNewConversation reuses
 * KusChatFragmentArgs.toBundle, so what it writes is exactly what fromBundle reads back.
 */
package com.dranebex.ui.ui.chat

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.ui.R

/** A navigation action with its arguments. */
internal data class KusNavDirections(override val actionId: Int, override val arguments: Bundle = Bundle()) : NavDirections

/** Arguments of the chat screen: the conversation (none or "new_…" for a new one) and a message to start with. */
internal data class KusChatFragmentArgs(val conversationId: String? = null, val defaultMessage: String? = null) : NavArgs {
    /**
     * Null values are stored as null entries under each key, so fromBundle gets null back for them
     * just as for a missing key.
     */
    fun toBundle() = bundleOf("conversationId" to conversationId, "defaultMessage" to defaultMessage)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = KusChatFragmentArgs(bundle.getString("conversationId"), bundle.getString("defaultMessage"))
    }
}

/**
 * Not instantiable: every action comes from the companion's factory functions.
 */
internal class KusChatFragmentDirections private constructor() {
    companion object {
        fun actionShowLargeImageviewer(conversationId: String, currentImageUrl: String): NavDirections =
            KusNavDirections(R.id.action_show_large_imageviewer,
                bundleOf("conversationId" to conversationId, "current_image_url" to currentImageUrl))

        /**
         * bundleOf stores the child only if its type is one a Bundle supports, such as Parcelable
         * or Serializable, and throws IllegalArgumentException otherwise.
         */
        fun showMLLBottomSheet(mllChild: KusMLLChild): NavDirections =
            KusNavDirections(R.id.show_mll_bottom_sheet, bundleOf("mll_child" to mllChild))

        fun showEndChatBottomSheet(conversationId: String): NavDirections =
            KusNavDirections(R.id.show_end_chat_bottom_sheet, bundleOf("conversationId" to conversationId))

        fun actionOpenNewConversation(conversationId: String?, defaultMessage: String?): NavDirections =
            KusNavDirections(R.id.action_open_new_conversation, KusChatFragmentArgs(conversationId, defaultMessage).toBundle())

        fun showKbDeflectArticle(articleId: String, kbId: String?): NavDirections =
            KusNavDirections(R.id.show_kb_deflect_article, bundleOf("articleId" to articleId, "kbId" to kbId))

        fun showSatisfactionResponseBottomSheet(
            satisfactionId: String,
            questionId: String,
            question: String,
            conversationId: String,
            answer: String,
            rating: Int,
        ): NavDirections = KusNavDirections(R.id.show_satisfaction_response_bottom_sheet, bundleOf(
            "satisfactionId" to satisfactionId, "questionId" to questionId, "question" to question,
            "conversationId" to conversationId, "answer" to answer, "rating" to rating,
        ))

        /**
         * Takes no arguments, so the action carries the default empty Bundle.
         */
        fun showsatisfactionconfirmation(): NavDirections = KusNavDirections(R.id.show_satisfaction_confirmation)
    }
}
