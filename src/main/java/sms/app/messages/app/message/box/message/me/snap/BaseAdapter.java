package sms.app.messages.app.message.box.message.me.snap;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base of the app's list adapters. Rows are created for the RecyclerView that asks for them (RecyclerView
 * passes itself as the parent), and a bind with payloads goes to onBindViewHolderWithPayloads.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public abstract BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        onBindViewHolderWithPayloads(holder, position, payloads);
    }

    public void onBindViewHolderWithPayloads(BaseViewHolder holder, int position, List<Object> payloads) {
        onBindViewHolder(holder, position);
    }

    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public final void notifyAdItem(int position, Object payload) {
        notifyItemChanged(position, payload);
    }
}
