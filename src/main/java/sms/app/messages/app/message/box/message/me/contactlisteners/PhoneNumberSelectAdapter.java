/*
 * RecyclerView adapter for picking one phone number from a list drawn as radio rows.
 * onBindViewHolder mirrors each PhoneNumber's selected flag onto its radio button and attaches
 * PhoneNumberClickListener to the row and the button; a click calls selectNumber, which clears
 * every flag, sets the chosen one, saves its id in AppPreference and redraws. The PhoneNumber
 * objects themselves hold the selection state, so it is shared with whoever owns the list.
 */
package sms.app.messages.app.message.box.message.me.contactlisteners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import sms.app.messages.app.message.box.message.base_module.model.PhoneNumber;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.binding.RadioPreferenceBinding;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.backpress.ElseBranchException;
import sms.app.messages.app.message.box.message.me.presenter.contact.dialog.RadioPreferenceView;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

public final class PhoneNumberSelectAdapter extends BaseAdapter {

    private final AppPreference appPreference;
    private final Context context;
    /**
     * Replaced by setData or setNumbers; starts as an empty list so getItemCount is 0 before data
     * arrives.
     */
    private List<PhoneNumber> data;

    public PhoneNumberSelectAdapter(Context context, AppPreference appPreference) {
        NullChecks.checkNotNullParameter(context, "context");
        this.context = context;
        this.appPreference = appPreference;
        this.data = new ArrayList<PhoneNumber>();
    }

    @Override
    public final int getItemCount() {
        return this.data.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        RadioPreferenceHolder radioPreferenceHolder = (RadioPreferenceHolder) baseViewHolder;
        PhoneNumber phoneNumber = this.data.get(i);
        RadioPreferenceBinding binding = radioPreferenceHolder.getBinding();

        // The checked state comes from the model on each bind, so a recycled row shows this
        // number's state rather than the previous one's.
        binding.number.getRadioButton().setChecked(phoneNumber.isSelected());
        RadioPreferenceView radioPreferenceView = binding.number;
        radioPreferenceView.getTitleView().setText(phoneNumber.getContactAddress());
        TextView summaryView = radioPreferenceView.getSummaryView();
        boolean isDefault = phoneNumber.isDefault();
        String summary;
        // Default numbers get the formatted compose_number_picker_default string with the type
        // filled in; others show the bare type text.
        if (isDefault) {
            summary = this.context.getString(R.string.compose_number_picker_default, phoneNumber.getType());
        } else {
            // Unreachable: exhaustive branch check on the default flag
            if (isDefault) {
                throw new ElseBranchException((Object) null);
            }
            summary = phoneNumber.getType();
        }
        summaryView.setText(summary);
        binding.getRoot().setOnClickListener(new PhoneNumberClickListener(this, phoneNumber, 0));
        radioPreferenceView.getRadioButton().setOnClickListener(new PhoneNumberClickListener(this, phoneNumber, 1));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        NullChecks.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.phone_number_list_item, recyclerView, false);
        RadioPreferenceView radioPreferenceView = (RadioPreferenceView) ViewFinder.findView(inflate, R.id.number);
        if (radioPreferenceView != null) {
            return new RadioPreferenceHolder(new RadioPreferenceBinding((FrameLayout) inflate, radioPreferenceView));
        }
        // Reached only when R.id.number is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.number)));
    }

    public final void setData(List list) {
        NullChecks.checkNotNullParameter(list, "<set-?>");
        // Only the reference is swapped and no notify call is made here, so visible rows change on
        // the next refresh, such as the one selectNumber triggers.
        this.data = list;
    }

    public final void setNumbers(List list) {
        setData(list);
    }

    // True when any number in the list is selected
    public final boolean hasSelection() {
        Iterable iterable = (Iterable) this.data;
        // An empty collection returns false without creating an iterator; otherwise the loop stops
        // at the first selected number.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return false;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (((PhoneNumber) it.next())
                    .isSelected()) {
                return true;
            }
        }
        return false;
    }

    public final void selectNumber(PhoneNumber phoneNumber) {
        // Clearing all flags first keeps at most one number selected; e.g. with three numbers and
        // the second tapped, the flags end as false, true, false.
        for (PhoneNumber selected : this.data) {
            selected.setSelected(false);
        }
        phoneNumber.setSelected(true);
        // The id is stored under the key phoneNumber_id; notifyDataSetChanged then rebinds every
        // row so each radio button matches the new flags.
        this.appPreference.saveLong(phoneNumber.getId(), "phoneNumber_id");
        notifyDataSetChanged();
    }
}
