/*
 * RecyclerView adapter that lists a contact's phone numbers, showing each one's address and type.
 * Its two callbacks are ContactItemClickListener instances, so the notify methods run listeners
 * that report the contact item they were built with to ContactAdapter; no number is passed along.
 * The list starts empty and is replaced wholesale by setNumbers, which then redraws every row.
 */
package sms.app.messages.app.message.box.message.me.contactlisteners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.base_module.model.PhoneNumber;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.binding.PhoneNumberBinding;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.clickhandlers.ClickHandler;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.focus.ViewInflater;
import sms.app.messages.app.message.box.message.me.callbacks4.LongClickHandler;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

public final class PhoneNumberAdapter extends BaseAdapter {

    /**
     * Holds the caller's list itself; setNumbers replaces the reference rather than copying it.
     */
    private List<PhoneNumber> numberList;
    private final Function0<Unit> numberClick;
    private final Function0<Unit> numberLongClick;

    public PhoneNumberAdapter(ContactItemClickListener contactItemClickListener, ContactItemClickListener contactItemClickListener2) {
        this.numberClick = contactItemClickListener;
        this.numberLongClick = contactItemClickListener2;
        this.numberList = new ArrayList<PhoneNumber>();
    }

    /**
     * Static entry points that run the stored callbacks for a given adapter; the callbacks take no
     * arguments, so the call carries nothing about which row was touched.
     */
    public static void notifyNumberClicked(PhoneNumberAdapter phoneNumberAdapter) {
        NullChecks.checkNotNullParameter(phoneNumberAdapter, "this$0");
        phoneNumberAdapter.numberClick.invoke();
    }

    public static void notifyNumberLongClicked(PhoneNumberAdapter phoneNumberAdapter) {
        NullChecks.checkNotNullParameter(phoneNumberAdapter, "this$0");
        phoneNumberAdapter.numberLongClick.invoke();
    }

    @Override
    public final int getItemCount() {
        return this.numberList.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        NumberItemHolder numberItemHolder = (NumberItemHolder) baseViewHolder;
        PhoneNumber phoneNumber = this.numberList.get(i);
        PhoneNumberBinding binding = numberItemHolder.getBinding();
        binding.address.setText(phoneNumber.getContactAddress());
        binding.type.setText(phoneNumber.getType());

        // Handlers are set on every bind because a recycled row would otherwise keep a previous
        // row's listeners; both are built from the adapter alone, with no row position.
        binding.getRoot().setOnClickListener(new ClickHandler(this, 10));
        binding.getRoot().setOnLongClickListener(new LongClickHandler(this, 1));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        NullChecks.checkNotNullParameter(recyclerView, "parent");
        View inflate = ViewInflater.inflate(recyclerView, R.layout.contact_number_list_item, recyclerView, false);
        // i2 records which view ID is being looked up, so the exception below names the first one
        // missing; e.g. if address is found but type is not, i2 is R.id.type.
        int i2 = R.id.address;
        MessagesTextView messagesTextView = (MessagesTextView) ViewFinder.findView(inflate, R.id.address);
        if (messagesTextView != null) {
            i2 = R.id.type;
            MessagesTextView messagesTextView2 = (MessagesTextView) ViewFinder.findView(inflate, R.id.type);
            if (messagesTextView2 != null) {
                // The root is cast to LinearLayout before going into PhoneNumberBinding, so a
                // layout with another root type fails here with a ClassCastException.
                LinearLayout linearLayout = (LinearLayout) inflate;
                return new NumberItemHolder(new PhoneNumberBinding(linearLayout, messagesTextView, messagesTextView2));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    public final void setNumbers(ArrayList arrayList) {
        NullChecks.checkNotNullParameter(arrayList, "numbers");
        this.numberList = arrayList;
        // Redraws all rows, since the whole list was replaced and no per-item change is known.
        notifyDataSetChanged();
    }

}
