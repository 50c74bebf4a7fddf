/*
 * Two bottom sheets in the satisfaction flow. The response sheet reads its arguments from the
 * navigation bundle through a hand-written NavArgs class, shows the question with the earlier
 * answer, and on submit posts the rating and the answer in its lifecycle scope. On success it
 * navigates to the confirmation sheet, and on any other result it shows an offline toast. The
 * confirmation sheet only offers a close button that navigates back up.
 */
package com.dranebex.ui.ui.chat.satisfaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgs
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusSatisfactionNetworkPostBody
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.R
import com.dranebex.ui.ui.chat.KusChatFragmentDirections
import com.dranebex.ui.utils.extensions.showToast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

internal data class KusSatisfactionResponseBottomSheetArgs(
    val satisfactionId: String,
    val questionId: String,
    val question: String,
    val conversationId: String,
    val answer: String,
    val rating: Int,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = KusSatisfactionResponseBottomSheetArgs(
            bundle.getString("satisfactionId")!!, bundle.getString("questionId")!!, bundle.getString("question")!!,
            bundle.getString("conversationId")!!, bundle.getString("answer").orEmpty(), bundle.getInt("rating"),
        )
    }
}

/** The satisfaction's follow-up question: the customer's answer goes with the rating already given. */
internal class KusSatisfactionResponseBottomSheet : BottomSheetDialogFragment() {
    /**
     * navArgs finds fromBundle by reflection and builds these args from the fragment's arguments
     * on first access.
     */
    private val safeArgs: KusSatisfactionResponseBottomSheetArgs by navArgs()

    override fun getTheme() = R.style.KusAppTheme_BottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.kus_bottomsheet_satisfaction_response, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.kus_satisfaction_question).text = safeArgs.question
        // Prefills the box with the answer passed in, which is empty when none was given.
        val answer = view.findViewById<EditText>(R.id.kus_satisfaction_answer).apply { setText(safeArgs.answer) }
        // The answer is trimmed before sending, and an empty answer is still submitted.
        view.findViewById<Button>(R.id.kus_satisfaction_submit).setOnClickListener { submit(answer.text.toString().trim()) }
    }

    /**
     * Launched in the fragment's lifecycleScope, so the request is cancelled if the fragment is
     * destroyed first.
     */
    private fun submit(answer: String) = lifecycleScope.launch {
        // Sends the rating given earlier as the score, plus a single answer keyed by the question
        // id.
        val result = KusUiServiceLocator.chatProvider().submitSatisfactionForm(
            safeArgs.conversationId,
            KusSatisfactionNetworkPostBody(score = safeArgs.rating, answers = mapOf(safeArgs.questionId to answer)),
            safeArgs.satisfactionId,
        )
        if (result is KusResult.Success) {
            findNavController().navigate(KusChatFragmentDirections.showsatisfactionconfirmation())
        } else {
            // context is null once the fragment is detached, and then no toast appears.
            context?.showToast(getString(R.string.kus_offline_error))
        }
    }
}

/** Thanks the customer for the feedback. */
internal class KusSatisfactionConfirmationBottomSheet : BottomSheetDialogFragment() {
    override fun getTheme() = R.style.KusAppTheme_BottomSheetDialog

    /**
     * The close button pops this sheet with navigateUp.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.kus_bottomsheet_satisfaction_confirmation, container, false).also { view ->
            view.findViewById<Button>(R.id.kus_satisfaction_close).setOnClickListener { findNavController().navigateUp() }
        }
}
