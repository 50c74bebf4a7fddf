/*
 * Shows the web page linked from a home-feed element inside a WebView. newInstance stores the
 * element in the arguments, onCreate reads it back, and onActivityCreated, which runs once the
 * view exists, sets up the WebView and loads the element's link. The inner client keeps every
 * followed link inside the same WebView. It shows the progress bar when a link is followed and
 * hides it when a page finishes.
 */
package com.welvilor.foxtrot.ui.home.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welvilor.foxtrot.base.BaseBindingFragment
import com.welvilor.foxtrot.binding.WebContentBinding
import com.welvilor.foxtrot.model.HomeResponse.Element
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.logWebError
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R

/**
 * Display Blog Detail information
 */
class BlogDetailFragment : BaseBindingFragment<WebContentBinding>() {

    /**
     * Read from the arguments in onCreate; stays null when the fragment has no arguments.
     */
    private var element: Element? = null

    companion object {
        fun newInstance(element: Element): BlogDetailFragment {
            val args = Bundle()
            args.putSerializable("element", element)
            val fragment = BlogDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_blog_detail

    override fun bindView(binding: WebContentBinding) {
    }

    /**
     * JavaScript and DOM storage are turned on for the loaded pages. Zoom works by pinch only,
     * because the built-in controls end up enabled while their on-screen buttons are hidden.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        binding.webView.webViewClient = BlogWebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.builtInZoomControls = false
        binding.webView.isVerticalScrollBarEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.loadUrl(element?.link_to_content.toString())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupWebView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The cast needs the element that newInstance always puts under this key; a missing
            // value makes the cast fail.
            element = arguments?.getSerializable("element") as Element
        }
    }

    inner class BlogWebViewClient : WebViewClient() {

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            logWebError(error.toString(), view)
        }

        /**
         * Returning true tells the WebView that this client handled the link, so the link is
         * loaded here instead of being passed to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            binding.progressBar.show()
            view.loadUrl(url.toString())
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            binding.progressBar.hide()
        }
    }
}
