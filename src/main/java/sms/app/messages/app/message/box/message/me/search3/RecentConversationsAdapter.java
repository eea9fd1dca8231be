/*
 * Feeds a RecyclerView with recent conversations, binding each conversation's recipient avatars
 * and title and routing taps to a callback that receives the conversation id. setConversations
 * swaps in the list. getItemViewType splits rows into unread and read, so onCreateViewHolder
 * styles the title once for each holder. onBindViewHolder fills the first rows and hides the rest.
 * A tap goes through a ClickHandler that holds this adapter and the conversation, and
 * onRecentClicked forwards the id to the callback given at construction.
 */
package sms.app.messages.app.message.box.message.me.search3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Recipient;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.binding.RecentItemBinding;
import sms.app.messages.app.message.box.message.me.click.ClickHandler;
import sms.app.messages.app.message.box.message.me.common.customviews.GroupAvatarView;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.search.SearchClickHandler;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

public final class RecentConversationsAdapter extends BaseAdapter {
    /**
     * Receives the id of the tapped conversation; it is set in the constructor and never replaced.
     */
    private final Function1<Long, Unit> onRecentItemClick;
    private ArrayList<Conversation> recentConvList;

    public RecentConversationsAdapter(SearchClickHandler onRecentItemClick) {
        this.onRecentItemClick = onRecentItemClick;
        this.recentConvList = new ArrayList<>();
        // Item ids come from conversation ids in getItemId, so each conversation in the list needs
        // a distinct id for RecyclerView to track rows across updates.
        this.setHasStableIds(true);
    }

    // Invoked by the item click handler
    public static void onRecentClicked(RecentConversationsAdapter adapter, Conversation conversation) {
        adapter.onRecentItemClick.invoke(conversation.getId());
    }

    @Override
    public long getItemId(int position) {
        return this.recentConvList.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return this.recentConvList.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        RecentItemBinding binding = ((RecentViewHolder) holder).getBinding();
        // Only the first four recent conversations are shown
        if (position < 4) {
            Conversation conversation = this.recentConvList.get(position);
            View recentMain = binding.container;
            // 0 is View.VISIBLE; a recycled holder may have been hidden at a later position, so it
            // is shown again here.
            if (recentMain.getVisibility() != 0) {
                recentMain.setVisibility(0);
            }

            ArrayList<Recipient> recipients = conversation.getRecipients();
            binding.recentAvatars.setRecipients(recipients);
            // Collapsing is enabled for group conversations, meaning more than one recipient, and
            // disabled otherwise, which also resets a recycled title view.
            boolean collapseEnabled = conversation.getRecipients().size() > 1;

            MessagesTextView title = binding.recentTitle;
            title.setCollapseEnabled(collapseEnabled);
            title.setText(conversation.getTitle());

            ClickHandler clickHandler = new ClickHandler(10, this, conversation);

            View clickTarget = binding.container;
            clickTarget.setOnClickListener(clickHandler);

            return;
        }

        // Positions 4 and up still count in getItemCount, but their rows are set to 8, View.GONE,
        // so they take no space. For example, with 6 conversations, positions 4 and 5 are bound as
        // gone.
        View recentMain = binding.container;
        if (recentMain.getVisibility() != 8) {
            recentMain.setVisibility(8);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_item, parent, false);
        // id always holds the view currently being looked up, so when a lookup returns null the
        // exception below names that view.
        int id = R.id.recent_avatars;
        GroupAvatarView avatars = (GroupAvatarView) ViewFinder.findRequiredView(view, id);
        if (avatars != null) {
            LinearLayout root = (LinearLayout) view;
            id = R.id.recent_title;
            MessagesTextView title = (MessagesTextView) ViewFinder.findRequiredView(view, id);
            if (title != null) {
                // The layout root is passed both as the binding root and as the container, so taps
                // and visibility apply to the whole row.
                RecentItemBinding binding = new RecentItemBinding(root, avatars, root, title);
                // Unread conversations get a bold title
                if (viewType == 1) {
                    // Style 1 is bold. It is set only at creation, which holds up because
                    // RecyclerView reuses a holder only for the same view type.
                    title.setTypeface(title.getTypeface(), 1);
                }

                return new RecentViewHolder(binding);
            }
        }

        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public final void setConversations(ArrayList recentConvList) {
        // The given list becomes the backing list without being copied, and then the base adapter
        // is asked to refresh.
        this.recentConvList = recentConvList;
        this.notifyDataChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks an unread conversation and 0 a read one; onCreateViewHolder uses this value to
        // style the title.
        return this.recentConvList.get(position).getUnread() ? 1 : 0;
    }
}
