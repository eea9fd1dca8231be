/*
 * Rx consumer that unboxes each emitted Number to an int position and passes it to
 * MenuAdapter.selectItem with the holder fixed at construction; an emission that is not a Number
 * throws ClassCastException.
 */
package sms.app.messages.app.message.box.message.me.clicks;

import io.reactivex.functions.Consumer;

public final class ItemClickConsumer implements Consumer {
    public final MenuAdapter adapter;

    public final MenuViewHolder holder;

    public ItemClickConsumer(MenuAdapter adapter, MenuViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void accept(Object obj) {

        this.adapter.selectItem(((Number) obj).intValue(),this.holder);
    }
}
