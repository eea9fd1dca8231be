/*
 * Binds one SIM row, styling the row at the stored selected position as selected and the rest as
 * unselected. It then shows the SIM index and operator name and attaches a click listener. The
 * adapter supplies the preference and context through its static accessors.
 */
package sms.app.messages.app.message.box.message.me.defaultsim;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.binding.DefaultSimsItemBinding;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import androidx.core.content.ContextCompat;
import sms.app.messages.app.message.box.message.me.sim.SimClickListener;
import sms.app.messages.app.message.box.message.me.model.SimInfo;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;

public final class DefaultSimViewHolder extends BaseViewHolder {
    public static final int ID = 0;
    private final DefaultSimsItemBinding binding;
    public final DefaultSimAdapter adapter;

    public DefaultSimViewHolder(DefaultSimAdapter adapter, DefaultSimsItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    /**
     * Every call resets both visual states, which a recycled holder needs so no selected look
     * carries over. A stored value of 3 selects position 2, and a value of 0 or less selects no
     * row.
     */
    public final void bind(SimInfo item, int i) {
        // The stored selection is 1-based, positions are 0-based.
        boolean z = i == DefaultSimAdapter.getAppPrefs(this.adapter).getInt(-1, "selected_sim") - 1;
        DefaultSimsItemBinding defaultSimsItemBinding = this.binding;
        DefaultSimAdapter defaultSimAdapter = this.adapter;
        if (z) {
            defaultSimsItemBinding.cardView.setActivated(true);
            defaultSimsItemBinding.getRoot().setBackgroundResource(R.drawable.sim_select);
            ImageView ivSimBg = defaultSimsItemBinding.ivSimBg;
            Intrinsics.checkNotNullExpressionValue(ivSimBg, "binding.ivSimBg");
            // The tint colour is resolved from the adapter's context on each bind.
            ivSimBg.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(DefaultSimAdapter.getContext(defaultSimAdapter), R.color.color_sim_select)));
            MessagesTextView tvSimNum = defaultSimsItemBinding.tvSimNum;
            Intrinsics.checkNotNullExpressionValue(tvSimNum, "binding.tvSimNum");
            CoroutineLauncher.setTextColorRes(tvSimNum, R.color.whiteOnlyColor);
        } else {
            defaultSimsItemBinding.cardView.setActivated(false);
            defaultSimsItemBinding.getRoot().setBackgroundResource(R.drawable.sim_un_select);
            MessagesTextView tvSimNum2 = defaultSimsItemBinding.tvSimNum;
            Intrinsics.checkNotNullExpressionValue(tvSimNum2, "binding.tvSimNum");
            CoroutineLauncher.setTextColorRes(tvSimNum2, R.color.color_sim_num);
            ImageView ivSimBg2 = defaultSimsItemBinding.ivSimBg;
            Intrinsics.checkNotNullExpressionValue(ivSimBg2, "binding.ivSimBg");
            ivSimBg2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(DefaultSimAdapter.getContext(defaultSimAdapter), R.color.color_sim_un_select)));
        }
        defaultSimsItemBinding.tvSimNum.setText(item.getSimIndex());
        String operator = item.getOperator();
        MessagesTextView messagesTextView = defaultSimsItemBinding.tvSimOperator;
        StringBuilder sb = new StringBuilder();
        // Uppercases only the first character, so "abc" becomes "Abc". An empty name is shown as
        // it is, and a null one throws at length().
        if (operator.length() > 0) {
            char upperCase = Character.toUpperCase(operator.charAt(0));
            String substring = operator.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            sb.append(upperCase);
            sb.append(substring);
            operator = sb.toString();
        }
        messagesTextView.setText(operator);
        // A new listener is set on every bind, capturing this item and position, so a recycled row
        // never keeps the previous entry's listener.
        defaultSimsItemBinding.getRoot().setOnClickListener(new SimClickListener(item, defaultSimAdapter, i));
    }
}
