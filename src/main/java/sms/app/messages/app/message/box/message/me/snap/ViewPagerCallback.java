package sms.app.messages.app.message.box.message.me.snap;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter data observer of the pagers: like ViewPager2's own data-set observer, every change of
 * the adapter's data ends in {@link #scrollToSelected()}; a payload change goes through
 * {@link #onItemRangeUpdated} and a move through {@link #onPageScrollStateChanged}, which
 * subclasses may route there too.
 */
public abstract class ViewPagerCallback extends RecyclerView.AdapterDataObserver {

    public abstract void scrollToSelected();

    public void onPageScrollStateChanged(int state) {
    }

    public void onItemRangeUpdated(int positionStart, int itemCount, String payload) {
        onItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public final void onChanged() {
        scrollToSelected();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onItemRangeUpdated(positionStart, itemCount, payload instanceof String ? (String) payload : null);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        scrollToSelected();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onPageScrollStateChanged(itemCount);
    }
}
