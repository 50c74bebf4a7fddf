/*
 * Full-screen pager of a conversation's images, opened with a conversation id and the URL of the
 * tapped image. onCreateView builds the view model through the factory and inflates the layout,
 * and onActivityCreated must run after it because it uses both binding and viewModel to wire the
 * pager. The view model pushes the image list, header text and current position into the views.
 * Page swipes flow back through LargeImageViewPagerCallback to viewModel.onPageSelected.
 */
package com.dranebex.ui.ui.imageviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentImageViewerBinding

internal class KusLargeImageViewerFragment : Fragment() {
    private lateinit var viewModelFactory: KusLargeImageViewerViewModelFactory
    private lateinit var viewModel: KusLargeImageViewerViewModel
    private lateinit var binding: KusFragmentImageViewerBinding
    private val safeArgs: KusLargeImageViewerFragmentArgs by navArgs()
    private lateinit var viewpagerCallback: LargeImageViewPagerCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val conversationId = safeArgs.conversationId
        val largeImageUrl = safeArgs.currentImageUrl

        // Create the viewmodel with our necessary dependencies
        viewModelFactory =
            KusLargeImageViewerViewModelFactory(conversationId, largeImageUrl, KusUiServiceLocator.provideChatMessageRepository())
        // ViewModelProvider returns the view model already scoped to this fragment when one
        // survives, so the factory only builds it the first time.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(KusLargeImageViewerViewModel::class.java)

        // Inflate the layout for this fragment
        binding = KusFragmentImageViewerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Setup the viewpager
        val largeImageAdapter = KusAdapter.createInstance(KusLargeImageItemView())
        binding.imageViewpager.let {
            it.adapter = largeImageAdapter
        }

        viewModel.imageList.observe(viewLifecycleOwner, Observer {
            largeImageAdapter.submitList(it)
        })

        viewModel.headerText.observe(viewLifecycleOwner, Observer {
            binding.tvHeader.text = it
        })

        // Passing false jumps without smooth scrolling, so a position set by the view model is
        // shown directly instead of animating across the pages in between.
        viewModel.currentPosition.observe(viewLifecycleOwner, Observer {
            // Scroll to indicated position
            binding.imageViewpager.setCurrentItem(it, false)
        })

        viewpagerCallback = LargeImageViewPagerCallback()
        binding.imageViewpager.registerOnPageChangeCallback(viewpagerCallback)

        // Close leaves the viewer by popping back in the navigation graph.
        binding.ivClose.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Forwards each newly selected page position to the view model, whether it comes from a swipe
     * or from setCurrentItem.
     */
    inner class LargeImageViewPagerCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel.onPageSelected(position)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.imageViewpager.unregisterOnPageChangeCallback(viewpagerCallback)
    }
}
