/*
 * Shows one or two AvatarViews for a conversation. The first recipient goes to avatar1. When there
 * are two or more recipients, avatar2 shows the second one and avatar1's frame weight drops so
 * both fit. Assigning recipients stores a mapped copy of the list and immediately rebuilds the
 * avatars. Exceptions inside updateView are logged instead of being thrown.
 */
package sms.app.messages.app.message.box.message.me.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import sms.app.messages.app.message.box.message.base_module.model.Recipient
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintLayoutParams
import sms.app.messages.app.message.box.message.me.sorting.ConversationMapping
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.logging.Logger2
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils

class GroupAvatarView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    /**
     * Every assignment passes the list through CollectionUtils.map with ConversationMapping(16)
     * before storing it, then refreshes the child avatars.
     */
    var recipients: List<Recipient> = mutableListOf<Recipient>()
        set(value) {
            field = CollectionUtils.map(value, ConversationMapping(16))
            updateView()
            invalidate()
        }

    fun updateView() {
        val avatar2 = findViewById<AvatarView>(R.id.avatar2)!!
        val avatar1 = findViewById<AvatarView>(R.id.avatar1)!!
        val avatar1Frame = findViewById<FrameLayout>(R.id.avatar1Frame)!!
        try {
            val layoutParams: ConstraintLayoutParams
            // Only the first two recipients are ever displayed. With two or more, avatar1's
            // horizontal weight becomes 0.75 instead of 1.
            if (recipients.size > 1) {
                avatar2.visibility = View.VISIBLE
                avatar2.setRecipient(CollectionUtils.getItem(1, recipients))
                layoutParams =
                    avatar1Frame.layoutParams as ConstraintLayoutParams
                layoutParams.horizontalWeight = .75f
            } else {
                avatar2.visibility = View.GONE
                layoutParams =
                    avatar1Frame.layoutParams as ConstraintLayoutParams
                layoutParams.horizontalWeight = 1f
            }
            avatar1Frame.setLayoutParams(layoutParams)
            avatar1.setRecipient(CollectionUtils.getItem(0, recipients))
        }catch (ex:Exception){
            Logger2.log("GroupAvtarView","updateView:-- ${ex.message}")
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!this.isInEditMode) {
            try {
                updateView()
            }catch (ex:Exception)
            {
                Logger2.log("GroupAvtarView","onFinishInflate: ${ex.message}")
            }
        }
    }

    /**
     * Inflates the layout that holds avatar1, avatar2 and avatar1Frame, which updateView looks up
     * with non-null assertions.
     */
    init {
        inflate(context, R.layout.group_avatar_view, this)
    }
}
