/*
 * A single View.OnClickListener that routes a click to one of several list adapters' handlers,
 * chosen by an integer mode fixed at construction. Two constructors fix the mode, 0 for menu items
 * and 3 for categories, while the general one takes the mode as an argument. Target, payload and
 * callback are stored loosely typed and cast back in onClick to the types each mode expects, so a
 * mismatch between mode and arguments fails with ClassCastException only when clicked. Mode 2
 * holds inline selection logic for the conversation list.
 */
package sms.app.messages.app.message.box.message.me.clicks

import android.view.View
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.Message
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.adapter.MessageListAdapter
import sms.app.messages.app.message.box.message.me.adapters.CategoryAdapter
import sms.app.messages.app.message.box.message.me.adapters.CategoryViewHolder
import sms.app.messages.app.message.box.message.me.adapters.ConversationListAdapter
import sms.app.messages.app.message.box.message.me.adapters.ConversationViewHolder
import androidx.viewbinding.ViewBinding
import sms.app.messages.app.message.box.message.me.binding.ConversationHolder
import sms.app.messages.app.message.box.message.me.binding.ConversationItemBinding
import sms.app.messages.app.message.box.message.me.binding.MessageTransBinding
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.listeners.BlockedConversationAdapter
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers

class ClickDispatcher : View.OnClickListener {
      /**
       * 0 is menu, 1 blocked conversations, 2 conversation list and 3 categories. Any other value
       * goes to the message list transaction handler.
       */
      val mode: Int
      /**
       * Holds a view holder, binding or two-argument function depending on mode. Only the casts in
       * onClick give it a type.
       */
      val callback: Any
      val target: BaseAdapter
      val payload: Any
      val position: Int
      constructor(target: MenuAdapter, payload: MenuItem2, position: Int, callback: MenuViewHolder) {
            this.mode = 0
            this.target = target
            this.payload = payload
            this.position = position
            this.callback = callback
      }

      constructor(target: CategoryAdapter, position: Int, payload: CategoryViewHolder, callback: Function2<*, *, *>) {
            this.mode = 3
            this.target = target
            this.position = position
            this.payload = payload
            this.callback = callback
      }

      /**
       * The caller picks the mode, and callback must be the binding type that mode's branch casts
       * to.
       */
      constructor(target: BaseAdapter, payload: Any, callback: ViewBinding, position: Int, mode: Int) {
            this.mode = mode
            this.target = target
            this.payload = payload
            this.callback = callback
            this.position = position
      }

      // mode selects which adapter's click handler receives the click
      override fun onClick(view: View) {
            when (mode) {
                  0 -> MenuAdapter.handleItemClick(target as MenuAdapter, payload as MenuItem2, position, callback as MenuViewHolder)
                  1 -> BlockedConversationAdapter.onItemClick(target as BlockedConversationAdapter, payload as Conversation, callback as ConversationHolder, position)
                  2 -> {
                        val adapter = target as ConversationListAdapter
                        val conversation = payload as Conversation
                        val callback = (callback as ConversationItemBinding)
                        val defaultValue = ConversationViewHolder.DEFAULT_VALUE
                        // A non-empty selection means the list is in multi-select, so a click
                        // toggles selection instead of opening the conversation.
                        val hasSelection = !adapter.getSelectedConversationList().isEmpty()
                        if (hasSelection) {
                              // While conversation clicks are disabled, control skips this block
                              // and falls through to the wait toast.
                              if (adapter.isConvClickEnable()) {
                                    adapter.toggleConversationSelection(conversation)
                                    val selected = ConversationListAdapter.isConversationSelected(adapter, conversation)
                                    val icSelected = callback.icSelected
                                    val avatars = callback.avatars
                                    val root: View
                                    val colorRes: Int
                                    // Selected rows show the check icon, hide the avatar while
                                    // keeping its space, and get the selection background.
                                    // Unselected rows hide the icon with GONE (8), show the avatar
                                    // and clear the background. Each visibility is set only when
                                    // it differs.
                                    if (selected) {
                                          if (icSelected.visibility != 0) {
                                                icSelected.visibility = 0
                                          }
                                          if (avatars.visibility != 4) {
                                                avatars.visibility = 4 // View.INVISIBLE
                                          }
                                          root = callback.getRootView()
                                          colorRes = R.color.subs_plan_select_bg
                                    } else {
                                          if (icSelected.visibility != 8) {
                                                icSelected.visibility = 8
                                          }
                                          if (avatars.visibility != 0) {
                                                avatars.visibility = 0 // View.VISIBLE
                                          }
                                          root = callback.getRootView()
                                          colorRes = android.R.color.transparent
                                    }
                                    root.setBackgroundColor(ContextCompat.getColor(adapter.getActivity(), colorRes))
                                    // Deselecting the last item leaves multi-select, so the
                                    // toolbar mode is reset. The count is updated either way, and
                                    // then the long-click callback is invoked.
                                    if (adapter.getSelectedConversationList().size == 0) {
                                          (adapter.getActivity() as HomeActivity).updateToolbarMode(false, false)
                                    }
                                    (adapter.getActivity() as HomeActivity).updateConversationCount(adapter.getSelectedConversationList().size)
                                    ConversationListAdapter.getOnConvLongClick(adapter).invoke()
                                    return
                              }
                        } else {
                              if (hasSelection) {
                                    return
                              }
                              // With nothing selected, an enabled click opens the conversation
                              // through the adapter's click callback, passing its position.
                              if (adapter.isConvClickEnable()) {
                                    ConversationListAdapter.getOnConvClick(adapter).invoke(conversation, position)
                                    return
                              }
                        }
                        // Reached in either branch only when isConvClickEnable() is false, showing
                        // the sync_progress_wait string.
                        AppHelpers.showToast(adapter.getActivity(), adapter.getActivity().resources.getString(R.string.sync_progress_wait))
                  }
                  // Position comes before the view holder here, matching the category
                  // constructor's argument order.
                  3 -> CategoryViewHolder.handleCategoryClick(target as CategoryAdapter, position, payload as CategoryViewHolder, callback as Function2<*, *, *>)
                  else -> MessageListAdapter.handleTransactionBodyClick(target as MessageListAdapter, payload as Message, callback as MessageTransBinding, position)
            }
      }
}
