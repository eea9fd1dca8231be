/*
 * Supplies RecyclerView rows for a list of SimInfo entries. onCreateViewHolder inflates the
 * default_sims_item layout and checks each required child before building a
 * DefaultSimsItemBinding. onBindViewHolder hands the entry at a position to
 * DefaultSimViewHolder.bind. The holder reads the context and AppPreference held here through the
 * static accessors.
 */
package sms.app.messages.app.message.box.message.me.defaultsim;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.binding.DefaultSimsItemBinding;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.model.SimInfo;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

public final class DefaultSimAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held by reference, not copied, so the row count follows whatever the caller later puts in
     * the list.
     */
    private final ArrayList<SimInfo> defaultSimList;
    private final AppPreference appPrefs;

    public DefaultSimAdapter(Context context, ArrayList arrayList, AppPreference appPreference) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "defaultSimList");
        this.context = context;
        this.defaultSimList = arrayList;
        // Unlike the other two arguments, appPreference is not null-checked, and rows read the
        // selected SIM from it on every bind.
        this.appPrefs = appPreference;
    }

    /**
     * Static accessor that DefaultSimViewHolder uses to read the selection preference.
     */
    public static final AppPreference getAppPrefs(DefaultSimAdapter adapter) {
        return adapter.appPrefs;
    }

    public static final Context getContext(DefaultSimAdapter adapter) {
        return adapter.context;
    }

    @Override
    public final int getItemCount() {
        return this.defaultSimList.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // Throws IndexOutOfBoundsException if the position is outside the list. The holder cast
        // relies on every holder coming from onCreateViewHolder.
        SimInfo simInfo = this.defaultSimList.get(i);
        Intrinsics.checkNotNullExpressionValue(simInfo, "defaultSimList[position]");
        ((DefaultSimViewHolder) baseViewHolder).bind(simInfo, i);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches rows itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.default_sims_item, recyclerView, false);
        // i2 always holds the ID being checked, so the exception below names the first missing
        // view. For example, a layout that has clSim and ivRadioBtn but lacks ivSimBg reports
        // ivSimBg.
        int i2 = R.id.clSim;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChild(inflate, R.id.clSim);
        if (constraintLayout != null) {
            // The inflated root is the card itself, so it is passed as both the root and cardView.
            CardView cardView = (CardView) inflate;
            i2 = R.id.ivRadioBtn;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChild(inflate, R.id.ivRadioBtn);
            if (appCompatImageView != null) {
                i2 = R.id.ivSimBg;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChild(inflate, R.id.ivSimBg);
                if (appCompatImageView2 != null) {
                    i2 = R.id.tvSimNum;
                    MessagesTextView messagesTextView = (MessagesTextView) ViewFinder.findChild(inflate, R.id.tvSimNum);
                    if (messagesTextView != null) {
                        i2 = R.id.tvSimOperator;
                        MessagesTextView messagesTextView2 = (MessagesTextView) ViewFinder.findChild(inflate, R.id.tvSimOperator);
                        if (messagesTextView2 != null) {
                            return new DefaultSimViewHolder(this, new DefaultSimsItemBinding(cardView, cardView, appCompatImageView, appCompatImageView2, messagesTextView, messagesTextView2));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
