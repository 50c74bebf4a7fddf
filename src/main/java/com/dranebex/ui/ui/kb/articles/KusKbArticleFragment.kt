/*
 * Shows one KB article. The navigation arguments give the article id and an optional KB id, and
 * the view model factory builds the view model from those and the core's KB provider. The fragment
 * observes the view model's article, setting the title as plain text and rendering the body as
 * Markdown with Markwon. The toolbar follows the navigation controller, and its close item
 * finishes the whole activity.
 */
package com.dranebex.ui.ui.kb.articles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgs
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.dranebex.core.DranebexCore
import com.dranebex.ui.R
import io.noties.markwon.Markwon

/** Arguments of the article screen: the article, and the knowledge base when it is not the default one. */
internal data class KusKbArticleFragmentArgs(val articleId: String, val kbId: String? = null) : NavArgs {
    /**
     * A bundle without "articleId" throws IllegalArgumentException. A missing "kbId" gives null.
     */
    companion object {
        /**
         * JvmStatic makes fromBundle a static method, which navArgs() looks up by reflection.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = KusKbArticleFragmentArgs(
            bundle.getString("articleId") ?: throw IllegalArgumentException("Required argument \"articleId\" is missing"),
            bundle.getString("kbId"),
        )
    }
}

/** One KB article: its title and its Markdown body. */
internal class KusKbArticleFragment : Fragment() {
    private val safeArgs: KusKbArticleFragmentArgs by navArgs()

    /**
     * This is lazy: the factory only runs on first access in onViewCreated, so the fragment's
     * arguments must be set by then.
     */
    private val viewModel: KusArticleViewModel by viewModels {
        KusArticleViewModelFactory(safeArgs.articleId, DranebexCore.getInstance().kusKbProvider(), safeArgs.kbId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.kus_fragment_kb_article, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        // The graph's start destination counts as top level, so only the other destinations show
        // an up arrow.
        toolbar.setupWithNavController(findNavController(), AppBarConfiguration(findNavController().graph))
        toolbar.setOnMenuItemClickListener {
            // Every item returns true and counts as handled, including items other than
            // close_chat.
            if (it.itemId == R.id.close_chat) requireActivity().finish()
            true
        }
        val markwon = Markwon.create(requireContext())
        viewModel.article.observe(viewLifecycleOwner) { article ->
            view.findViewById<TextView>(R.id.kus_article_title).text = article.title
            // The views are looked up again on every emission of the article.
            markwon.setMarkdown(view.findViewById(R.id.kus_article_body), article.body)
        }
    }
}
