package sms.app.messages.app.message.box.message.me.emojigrid;

import sms.app.messages.app.message.box.message.emojimodule.emoji.EmojiIcon;

/** Told which emoji of an EmojiGridAdapter was tapped. */
public interface OnEmojiClickedListener {
    void onEmojiClicked(EmojiIcon emoji);
}
