package sms.app.messages.app.message.box.message.me.snap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The view holder every list adapter of the app creates. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
