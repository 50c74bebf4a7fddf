/*
 * Small views for the chat screens. The avatar stacks a Glide-loaded picture over initials, the
 * unread counter caps its text at 99+, and a blank spacer item for the chat list comes with its
 * own item view. The spacer's item view reports no two spacers as the same item, while always
 * treating their contents as equal.
 */
package com.dranebex.ui.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView

/** A round avatar: the picture at a URL, or the initials of a name. */
class KusAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val initials = TextView(context).apply { gravity = Gravity.CENTER; setTextColor(0xFFFFFFFF.toInt()) }
    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP; visibility = View.GONE }

    init {
        setBackgroundResource(R.drawable.kus_bg_avatar)
        addView(initials, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The image is added after the initials, so it is drawn above them while visible.
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    val initialsText: CharSequence get() = initials.text

    fun setInitials(name: String) {
        // Takes the first letter of up to two words, uppercased: " jane doe smith " gives JD, and
        // a blank name gives empty text.
        initials.text = name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2)
            .joinToString("") { it.substring(0, 1).uppercase() }
        // Hides the picture, so a reused avatar with no URL shows only its initials.
        image.visibility = View.GONE
    }

    fun setAvatarView(name: String?, url: String?) {
        // Initials are set first, which also hides the image; the image is shown again only for a
        // non-blank URL.
        setInitials(name.orEmpty())
        if (!url.isNullOrBlank()) {
            image.visibility = View.VISIBLE
            Glide.with(this).load(url).into(image)
        }
    }
}

/** The number of unread messages in a small red bubble. */
class KusUnreadCountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        setBackgroundResource(R.drawable.kus_bg_unread_bubble)
        setTextColor(0xFFFFFFFF.toInt())
        gravity = Gravity.CENTER
        // A minimum width of 20 dp, converted to pixels at the screen's density.
        minWidth = (20 * resources.displayMetrics.density).toInt()
    }

    fun setCount(count: Int) {
        // Counts above 99 read 99+; zero and negative counts are shown as plain numbers.
        text = if (count > 99) "99+" else count.toString()
    }
}

/** Space at the ends of the chat list. */
class KusBlankItem {
    /**
     * Every KusBlankItem equals every other, and the constant hash agrees with that.
     */
    override fun equals(other: Any?) = other is KusBlankItem
    override fun hashCode() = 0
}

class KusBlankItemView : KusItemView<KusBlankItem, KusBlankItemView.ViewHolder>(KusBlankItem::class.java) {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override val feedItemType: Int get() = R.layout.kus_item_blank
    override fun createViewHolder(parent: ViewGroup) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.kus_item_blank, parent, false))
    override fun bindViewHolder(model: KusBlankItem, viewHolder: ViewHolder) = Unit
    /**
     * Never the same item, so a diff built on these callbacks treats each spacer as removed and
     * inserted again.
     */
    override fun areItemsTheSame(oldItem: KusBlankItem, newItem: KusBlankItem) = false
    override fun areContentsTheSame(oldItem: KusBlankItem, newItem: KusBlankItem) = true
}
