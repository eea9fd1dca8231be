/*
 * Turns a list of EmojiIcon objects into large centred text cells for one grid page, and reuses a
 * recycled TextView when the grid offers one.
 */
package sms.app.messages.app.message.box.message.me.emojigrid;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import sms.app.messages.app.message.box.message.emojimodule.emoji.EmojiIcon;
import sms.app.messages.app.message.box.message.me.feedback2.DelegatingClickListener;

/**
 * The cells of one emoji grid page. A tapped cell goes through DelegatingClickListener (kind 1),
 * which hands the cell's emoji to listener.
 */
public final class EmojiGridAdapter extends ArrayAdapter<EmojiIcon> {
    public final OnEmojiClickedListener listener;

    public EmojiGridAdapter(Context context, List<EmojiIcon> emojis, OnEmojiClickedListener listener) {
        super(context, 0, emojis);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view that is not a TextView is replaced, so the text and click setup below
        // always act on a TextView.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(26f);
        EmojiIcon emoji = getItem(position);
        // A null item shows an empty cell instead of failing.
        cell.setText(emoji == null ? "" : emoji.getEmoji());
        // A new listener is set on every bind, so a recycled cell reports the position it shows
        // now, not the one it first showed.
        cell.setOnClickListener(new DelegatingClickListener(position, 1, this));
        return cell;
    }
}
