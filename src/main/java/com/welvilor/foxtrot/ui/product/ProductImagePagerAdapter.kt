/*
 * Supplies ViewPager pages, one per asset, each inflated from a layout that holds both an image
 * view and a video view. instantiateItem shows one of the two depending on the asset URL, adds the
 * page to the container and returns the page view itself as the page key. isViewFromObject matches
 * that key by identity, and destroyItem removes the same view.
 */
package com.welvilor.foxtrot.ui.product

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView
import androidx.viewpager.widget.PagerAdapter
import com.welvilor.foxtrot.model.ProductModel
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.loadImageUrl
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R

class ProductImagePagerAdapter(private val mContext: Context,
                               private val list: List<ProductModel.Assets>,
                               private val listener: ProductInfoFragment.ImageClickListener?): PagerAdapter() {

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Defers to the default, which reports every page as unchanged, so a data change does not
     * rebuild pages that already exist.
     */
    override fun getItemPosition(obj: Any): Int {
        return super.getItemPosition(obj)
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.custom_view_pager_layout, collection, false) as ViewGroup
        val imageView = view.findViewById<View>(R.id.imageView) as ImageView
        val videoView = view.findViewById<View>(R.id.videoView) as VideoView
        // The URL must be non-null, and any URL containing "mp4" anywhere is treated as a video.
        val url = list[position].url
        if(url!!.contains("mp4")) {
            hide(imageView)
            show(videoView)
            val uri = Uri.parse(url)
            val mediaController = MediaController(mContext)
            videoView.setVideoURI(uri)
            // The controller is anchored to the video view and shown once the video is prepared;
            // nothing here starts playback.
            mediaController.setAnchorView(videoView)
            videoView.setMediaController(mediaController)
            videoView.setOnPreparedListener {
                mediaController.show()
            }
        } else {
            imageView.loadImageUrl(list[position].url)
            // Image taps go to the listener; with a null listener, as DisplayProductActivity
            // passes, taps do nothing.
            imageView.setOnClickListener {
                listener?.onImageClick()
            }
        }
        // The page must be added to the container before it is returned, because the view itself
        // serves as the page key.
        collection.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }
}
