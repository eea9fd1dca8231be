package sms.app.messages.app.message.box.message.me.adapters;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import androidx.core.content.ContextCompat;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.handlers.ClickHandler;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences;
import sms.app.messages.app.message.box.message.me.clicks.ClickDispatcher;
import sms.app.messages.app.message.box.message.me.binding.ConversationItemBinding;
import sms.app.messages.app.message.box.message.me.listeners.ConversationLongClickListener;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;

/**
 * Each visibility change below is guarded by a check of the current visibility, so a recycled row
 * only touches views whose state actually differs.
 */
public final class ConversationViewHolder extends BaseViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final ConversationListAdapter adapter;
    private final ConversationItemBinding binding;

    public ConversationViewHolder(ConversationListAdapter adapter, ConversationItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public final void bind(int position, Conversation conversation) {

        int textColor;
        String snippetText;
        String fallbackTitle;

        ConversationItemBinding binding = this.binding;
        // A failure while setting the avatars is caught and ignored, so the rest of the row still
        // binds.
        try {
            binding.avatars.setRecipients(conversation.getRecipients());
        } catch (Exception e) {
            e.getMessage();
        }
        // Unread rows get bold text, black_color and up to 3 snippet lines. Read rows get normal
        // weight, subMessageColor and 1 line. textColor is set on both paths because the date uses
        // it after this block.
        if (conversation.getUnread()) {
            UiPreferences uiPreferences = new UiPreferences(this.adapter.getActivity());
            Typeface typeface = uiPreferences.getTypeface();
            textColor = ContextCompat.getColor(this.adapter.getActivity(), R.color.black_color);

            MessagesTextView title = binding.title;
            title.setTypeface(typeface, Typeface.BOLD);

            MessagesTextView snippet = binding.snippet;
            snippet.setTypeface(typeface, Typeface.BOLD);
            snippet.setTextColor(textColor);

            int readMessageCount = conversation.getUnReadMessageCount();
            View ivUnread = binding.ivUnread;
            Intrinsics.checkNotNullExpressionValue(ivUnread, "ivUnread");
            int unreadIconVisibility = ivUnread.getVisibility();
            AppCompatTextView tvUnread = binding.tvUnread;
            // A positive count shows the number badge and hides the dot icon. A count of zero or
            // less shows only the dot.
            if (readMessageCount > 0) {
                if (unreadIconVisibility != View.GONE) {
                    ivUnread.setVisibility(View.GONE);
                }
                Intrinsics.checkNotNullExpressionValue(tvUnread, "tvUnread");
                if (tvUnread.getVisibility() != View.VISIBLE) {
                    tvUnread.setVisibility(View.VISIBLE);
                }
                tvUnread.setText(String.valueOf(conversation.getUnReadMessageCount()));
            } else {
                if (unreadIconVisibility != View.VISIBLE) {
                    ivUnread.setVisibility(View.VISIBLE);
                }
                Intrinsics.checkNotNullExpressionValue(tvUnread, "tvUnread");
                if (tvUnread.getVisibility() != View.GONE) {
                    tvUnread.setVisibility(View.GONE);
                }
            }
            snippet.setMaxLines(3);

            MessagesTextView date = binding.date;
            date.setTypeface(typeface, Typeface.BOLD);

        } else {
            UiPreferences uiPreferences = new UiPreferences(this.adapter.getActivity());
            Typeface typeface = uiPreferences.getTypeface();
            textColor = ContextCompat.getColor(this.adapter.getActivity(), R.color.subMessageColor);
            // Read rows hide both unread indicators, the count badge and the dot.
            View tvUnread = binding.tvUnread;
            Intrinsics.checkNotNullExpressionValue(tvUnread, "tvUnread");
            if (tvUnread.getVisibility() != View.GONE) {
                tvUnread.setVisibility(View.GONE);
            }
            View ivUnread = binding.ivUnread;
            Intrinsics.checkNotNullExpressionValue(ivUnread, "ivUnread");
            if (ivUnread.getVisibility() != View.GONE) {
                ivUnread.setVisibility(View.GONE);
            }

            MessagesTextView snippet = binding.snippet;
            snippet.setMaxLines(1);

            binding.title.setTypeface(typeface, Typeface.NORMAL);

            snippet.setTypeface(typeface, Typeface.NORMAL);
            snippet.setTextColor(textColor);

            MessagesTextView date = binding.date;
            date.setTypeface(typeface, Typeface.NORMAL);
        }

        binding.date.setTextColor(textColor);

        TextView titleView = binding.title;

        // An empty title falls back to the last message's address. The title is left empty when
        // there is no last message or its address is null.
        boolean hasTitle = conversation.getTitle().length() > 0;

        if (hasTitle) {
            titleView.setText(conversation.getTitle());
        } else {
            TextView addressTitleView = binding.title;
            Message lastMessage = conversation.getLastMessage();
            if (lastMessage != null) {
                String address = lastMessage.getAddress();
                fallbackTitle = address == null ? "" : address;
            } else {
                fallbackTitle = "";
            }
            addressTitleView.setText(fallbackTitle);
        }


        TextView dateText = binding.date;

        Long conversationDate = conversation.getDate();
        // A date of 0 or less leaves the date text empty instead of formatting a placeholder time.
        Long shownDate = (conversationDate > 0) ? (Long) conversationDate : null;

        dateText.setText(shownDate != null ? ConversationListAdapter.getDateFormatter(this.adapter).format(conversationDate.longValue()) : null);

        String draft = conversation.getDraft();

        // A non-empty draft replaces the snippet, wrapped in the main_draft string.
        if (draft.length() > 0) {
            String dataDraft = conversation.getDraft();
            String draftText = this.adapter.getActivity().getString(R.string.main_draft, dataDraft);
            snippetText = draftText;
        } else {
            snippetText = conversation.getSnippet();
        }

        binding.snippet.setText(snippetText);

        View flSim = binding.flSim;
        Intrinsics.checkNotNullExpressionValue(flSim, "flSim");

        int visibilitySim = flSim.getVisibility();

        // The SIM container is always hidden in this row.
        if (visibilitySim != View.GONE) {
            flSim.setVisibility(View.GONE);
        }

        View pinned = binding.pinned;


        Intrinsics.checkNotNullExpressionValue(pinned, "pinned");

        // Unpinned rows use INVISIBLE rather than GONE, so the pin slot keeps its space and the
        // row layout does not shift.
        if (conversation.getPinned()) {
            if (pinned.getVisibility() != View.VISIBLE) {
                pinned.setVisibility(View.VISIBLE);
            }
        } else if (pinned.getVisibility() != View.INVISIBLE) {
            pinned.setVisibility(View.INVISIBLE);
        }


        View tvOTP = binding.tvOTP;
        int otpSmsCount = conversation.getMessageCatType();
        Intrinsics.checkNotNullExpressionValue(tvOTP, "tvOTP");

        // Only a message category of 2 shows tvOTP and gives it a click handler. Every other
        // category hides it.
        if (otpSmsCount == 2) {
            if (tvOTP.getVisibility() != View.VISIBLE) {
                tvOTP.setVisibility(View.VISIBLE);
            }
            tvOTP.setOnClickListener(new ClickHandler(6, this.adapter, conversation));

        } else if (tvOTP.getVisibility() != View.GONE) {
            tvOTP.setVisibility(View.GONE);
        }


        boolean selected = ConversationListAdapter.isConversationSelected(this.adapter, conversation);
        View icSelected = binding.icSelected;
        Intrinsics.checkNotNullExpressionValue(icSelected, "icSelected");
        View avatars = binding.avatars;
        // A selected row swaps the avatar for the check icon and tints the background. The avatar
        // becomes INVISIBLE, so it keeps its space.
        if (selected) {
            if (icSelected.getVisibility() != View.VISIBLE) {
                icSelected.setVisibility(View.VISIBLE);
            }
            Intrinsics.checkNotNullExpressionValue(avatars, "avatars");
            if (avatars.getVisibility() != View.INVISIBLE) {
                avatars.setVisibility(View.INVISIBLE);
            }
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(this.adapter.getActivity(), R.color.subs_plan_select_bg));
        } else {
            if (icSelected.getVisibility() != View.GONE) {
                icSelected.setVisibility(View.GONE);
            }
            Intrinsics.checkNotNullExpressionValue(avatars, "avatars");
            if (avatars.getVisibility() != View.VISIBLE) {
                avatars.setVisibility(View.VISIBLE);
            }
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(this.adapter.getActivity(), android.R.color.transparent));
        }


        // The listeners are rebuilt on every bind so they capture this conversation and position
        // rather than those of the row this holder showed before.
        binding.getRoot().setOnClickListener(new ClickDispatcher(this.adapter, conversation, binding, position, 2));
        binding.getRoot().setOnLongClickListener(new ConversationLongClickListener(this.adapter, conversation, binding, 1));

        // These colour calls run after the unread and read styling above, including the date
        // colour taken from textColor.
        MessagesTextView coloredTitle = binding.title;
        Intrinsics.checkNotNullExpressionValue(coloredTitle, "title");
        CoroutineLauncher.applyTextColor(coloredTitle, R.color.black_color);

        MessagesTextView coloredDate = binding.date;
        Intrinsics.checkNotNullExpressionValue(coloredDate, "date");
        CoroutineLauncher.applyTextColor(coloredDate, R.color.subMessageColor);

        ImageView sim = binding.sim;
        ColorStateList simTint = ColorStateList.valueOf(ContextCompat.getColor(this.adapter.getActivity(), R.color.gray_sim));
        Intrinsics.checkNotNullExpressionValue(sim, "sim");
        sim.setImageTintList(simTint);


        MessagesTextView simIndex = binding.simIndex;
        Intrinsics.checkNotNullExpressionValue(simIndex, "simIndex");
        CoroutineLauncher.applyTextColor(simIndex, R.color.black_color);
    }
}
