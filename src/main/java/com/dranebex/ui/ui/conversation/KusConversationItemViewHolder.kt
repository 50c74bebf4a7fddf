package com.dranebex.ui.ui.conversation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.core.models.chat.KusConversationPreview.AttachmentPreview
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusConversationPreview.TextPreview
import com.dranebex.ui.R
import com.dranebex.ui.databinding.KusItemConversationBinding
import com.dranebex.ui.model.KusUIConversation
import com.dranebex.ui.utils.extensions.getColorFromAttr
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show
import io.noties.markwon.Markwon
import java.util.Calendar

/**
 * Instances are created only through from().
 */
class KusConversationItemViewHolder private constructor(
    val binding: KusItemConversationBinding
) : RecyclerView.ViewHolder(binding.root) {

    interface ConversationItemListener {
        fun onClick(item: KusUIConversation)
    }

    companion object {
        fun from(parent: ViewGroup): KusConversationItemViewHolder {
            // attachToRoot is false because RecyclerView adds the row view itself.
            val binding = KusItemConversationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return KusConversationItemViewHolder(binding)
        }
    }

    fun bind(
        data: KusUIConversation,
        clickListener: ConversationItemListener,
        lifecycleOwner: LifecycleOwner,
    ) {
        val context = binding.root.context
        var time: String? = null
        binding.tvTimestamp.apply {
            // Both branches set the background, so a recycled row never keeps the other state's
            // colour.
            if (data.hasEnded) {
                text = context.getString(R.string.kus_ended)
                binding.root.setBackgroundColor(context.getColorFromAttr(R.attr.kusColorBackground))
            } else {
                // lastMessageAt is treated as milliseconds.
                val unixAtTime: Long? = data.lastMessageAt?.toLong()
                // When lastMessageAt is null, time stays null and the timestamp text is cleared.
                if (unixAtTime != null) {
                    // "just now" for messages younger than a minute
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = unixAtTime
                    // A message 30,000 ms old shows "just now", and one 90,000 ms old shows
                    // timeSinceLastMessage. A future timestamp gives a negative difference, which
                    // also counts as just now.
                    time = if (Calendar.getInstance().timeInMillis - cal.timeInMillis < 1000L * 60) {
                        itemView.resources.getString(R.string.kus_just_now)
                    } else {
                        data.timeSinceLastMessage
                    }
                }
                text = time
                binding.root.setBackgroundColor(binding.root.context.getColorFromAttr(R.attr.kusColorSurface))
            }


        }

        // With a user, the avatar and title come from the user. Without one, the initials and
        // title come from the conversation title.
        val title: String? = if (data.user != null) {
            binding.conversationAvatarView.setAvatarView(
                data.user?.displayName,
                data.user?.avatarUrl
            )
            data.user?.displayName
        } else {
            binding.conversationAvatarView.setInitials(data.title.orEmpty())
            data.title
        }

        binding.tvConversationTitle.text = title

        when (val preview = data.preview) {
            is TextPreview -> {
                // Blank text shows "-" instead of an empty line.
                if (preview.text.isNotBlank()) {
                    val markwon = Markwon.create(itemView.context)
                    markwon.setMarkdown(binding.tvConversationMessage, preview.text.trim())
                } else {
                    binding.tvConversationMessage.text = "-"
                }
            }
            is AttachmentPreview -> {
                if (preview.direction == KusChatMessageDirection.CUSTOMER)
                    binding.tvConversationMessage.text =
                        context.getString(R.string.kus_you_sent_attachment)
            }
            else -> {
                binding.tvConversationMessage.text = "-"
            }
        }
        if (data.unreadMessageCount > 0) {
            binding.unreadCountBubble.show()
            binding.unreadCountBubble.setCount(data.unreadMessageCount)
        } else {
            binding.unreadCountBubble.remove()
        }

        binding.apply {
            // The message view gets its own listener, so taps on it also open the conversation.
            root.setOnClickListener { clickListener.onClick(data) }
            tvConversationMessage.setOnClickListener { clickListener.onClick(data) }
        }
    }
}
