/*
 * One long-click listener class serves several adapters. The code value decides how owner,
 * argument and extra are cast and which handler runs. Code 0 forwards to the blocked-conversation
 * adapter, and codes 2 and above go to the MMS preview adapter's image or attachment handlers.
 * Code 1 toggles selection in the conversation list itself and restyles the row. Every path
 * reports the click as consumed, except when conversation clicks are disabled.
 */
package sms.app.messages.app.message.box.message.me.listeners

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.MmsPart
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.adapter.MmsPreviewAdapter
import sms.app.messages.app.message.box.message.me.adapter.PartBindingHolder
import sms.app.messages.app.message.box.message.me.adapters.ConversationListAdapter
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.binding.BubbleBinding
import sms.app.messages.app.message.box.message.me.binding.ConversationHolder
import sms.app.messages.app.message.box.message.me.binding.ConversationItemBinding
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter

/**
 * Callers must pass owner, argument and extra types that match the code, because each branch casts
 * them with no type check.
 */
class ConversationLongClickListener(
    val owner: BaseAdapter,
    val argument: Any,
    val extra: Any,
    val code: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {

        when (code) {
            0 -> {
                // This cast and the next two sit outside any try, so a mismatched object throws
                // ClassCastException out of onLongClick.
                val adapter = owner as BlockedConversationAdapter
                val conversation = argument as Conversation
                val holder = extra as ConversationHolder

                BlockedConversationAdapter.onItemLongClick(adapter, conversation, holder)
            }
            1 -> {
                val adapter = owner as ConversationListAdapter
                val conv = argument as Conversation
                val binding = extra as ConversationItemBinding
                // This holds the selection state read after the toggle, and it decides which
                // styling branch runs below.
                var b = false
                try {
                    // Show a wait message while conversation clicks are disabled
                    if (adapter.isConvClickEnable().not()) {
                        AppHelpers.showToast(
                            adapter.getActivity(),
                            adapter.getActivity().resources.getString(R.string.sync_progress_wait)
                        )
                        // Returning false leaves the long click unconsumed, and the selection is
                        // left unchanged.
                        return false
                    }
                    adapter.toggleConversationSelection(conv)
                    b = ConversationListAdapter.isConversationSelected(adapter, conv)
                } catch (e: Exception) {
                    // If toggling or reading the selection fails, the click is consumed and no UI
                    // update happens.
                    return true
                }

                //Update the UI details on Long click
                val icSelected = binding.icSelected
                val avatars = binding.avatars

                // Any exception during restyling or toolbar updates is swallowed, including a
                // failed cast of the activity to HomeActivity.
                try {
                    // When selected, the check icon is shown, the avatars become INVISIBLE so
                    // their layout space is kept, and the row gets a highlight. When not selected,
                    // this is reversed, with the icon set to GONE and a transparent background.
                    if (b) {
                        // The visibility checks avoid reassigning a value the view already has.
                        if (icSelected.visibility != VISIBLE) {
                            icSelected.visibility = VISIBLE
                        }
                        if (avatars.visibility != INVISIBLE) {
                            avatars.visibility = INVISIBLE
                        }
                        binding.rootView.setBackgroundColor(
                            ContextCompat.getColor(
                                adapter.getActivity(), R.color.subs_plan_select_bg
                            )
                        )
                    } else {
                        if (avatars.visibility != VISIBLE) {
                            avatars.visibility = VISIBLE
                        }
                        if (icSelected.visibility != GONE) {
                            icSelected.visibility = GONE
                        }
                        binding.rootView.setBackgroundColor(
                            ContextCompat.getColor(
                                adapter.getActivity(), android.R.color.transparent
                            )
                        )
                    }

                    (adapter.getActivity() as HomeActivity).updateToolbarMode(true, conv.archived)
                    //If there are no items selected, reset the toolbar
                    if (adapter.getSelectedConversationList().size == 0) {
                        (adapter.getActivity() as HomeActivity).updateToolbarMode(
                            false, false
                        )
                    }

                    (adapter.getActivity() as HomeActivity).updateConversationCount(
                        adapter.getSelectedConversationList().size
                    )

                    (ConversationListAdapter.getOnConvLongClick(adapter).invoke())
                } catch (e: Exception) {
                }
            }
            2 -> {
                val adapter = owner as MmsPreviewAdapter
                val part = argument as MmsPart
                val holder = extra as BubbleBinding

                // Image long click on an MMS bubble, with the holder cast as BubbleBinding.
                MmsPreviewAdapter.onImageLongClick(adapter, part, holder)
            }
            else -> {
                // Attachment long click, which differs from code 2 only in the holder type,
                // PartBindingHolder.
                val adapter = owner as MmsPreviewAdapter
                val part = argument as MmsPart
                val holder = extra as PartBindingHolder

                MmsPreviewAdapter.onAttachmentLongClick(adapter, part, holder)
            }
        }

        // Every branch that reaches here, including one whose restyling failed, reports the long
        // click as handled.
        return true
    }
}
