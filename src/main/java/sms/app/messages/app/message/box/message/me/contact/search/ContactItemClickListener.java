/*
 * Handles taps on contact search results and list updates for ContactActivity, with the mode
 * chosen at construction deciding the behavior. Modes 0 and 1 treat the argument as a ContactItem
 * and select it, open number selection or dismiss the popup. Any other mode treats the argument as
 * a list and pushes it into the activity's contact adapter. Every tap path first reads the
 * activity's popup window, so a tap while the popup is showing only closes it in mode 0 and does
 * nothing in mode 1.
 */
package sms.app.messages.app.message.box.message.me.contact.search;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.base_module.model.Contact;
import sms.app.messages.app.message.box.message.base_module.model.ContactItem;
import sms.app.messages.app.message.box.message.base_module.model.PhoneNumber;
import androidx.core.content.ContextCompat;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.contactlisteners.ContactAdapter;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.me.logging.Logger2;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity;

public final class ContactItemClickListener extends Lambda implements Function1 {
    public final ContactActivity activity;
    /**
     * 0 and 1 select the two tap behaviors in handleContactItem; any other value makes invoke
     * treat its argument as a list of items.
     */
    public final int mode;

    public ContactItemClickListener(ContactActivity contactActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = contactActivity;
    }

    /**
     * Mode 0 branches on how many contacts the item groups; every other mode reaches the default
     * branch, which is the mode 1 path because invoke only calls this for modes 0 and 1.
     */
    public final void handleContactItem(ContactItem contactItem) {
        int mode = this.mode;
        ContactActivity contactActivity = this.activity;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(contactItem, "contactItem");
                AppUtilsKt.logEvent("contact", "click", "contacts", false);
                // An item grouping several contacts is selected as a whole with the default-number
                // flag cleared, without opening number selection.
                if (contactItem.getContacts().size() > 1) {
                    int flags = ContactActivity.STATE_FLAGS;
                    if (!contactActivity.getPopupWindow().isShowing()) {
                        ContactActivity.setUseDefaultNumber(contactActivity, false);
                        contactActivity.selectContactItem(contactItem);
                        return;
                    }
                    if (contactActivity.getPopupWindow().isShowing()) {
                        contactActivity.getPopupWindow().dismiss();
                        return;
                    }
                    return;
                }
                // Reached with zero or one contact; an item with no contacts does nothing.
                for (Contact contact : contactItem.getContacts()) {
                    int flags = ContactActivity.STATE_FLAGS;
                    if (!contactActivity.getPopupWindow().isShowing()) {
                        ContactActivity.setUseDefaultNumber(contactActivity, false);
                        // For example, a contact with three numbers opens the number picker, while
                        // one with a single number is selected unless it is already chosen.
                        if (contact.getNumbers().size() > 1) {
                            ContactActivity.showNumberSelection(contactActivity, contact, contactItem);
                        } else {
                            Logger2.log("selectedChips : " + ContactActivity.getSelectedChips(contactActivity));
                            // With no chips yet, the item is selected at once. Otherwise each of
                            // the contact's numbers (at most one here) is checked against the chip
                            // keys by contact address, and a match shows a toast instead.
                            if (!ContactActivity.getSelectedChips(contactActivity).isEmpty()) {
                                for (PhoneNumber phoneNumber : contact.getNumbers()) {
                                    if (!ContactActivity.getSelectedChips(contactActivity).containsKey(phoneNumber.getContactAddress())) {
                                        contactActivity.selectContactItem(contactItem);
                                    } else {
                                        String string = ContextCompat.getString(contactActivity, R.string.contact_already_selected);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(\n             …                        )");
                                        AppHelpers.showToast(contactActivity, string);
                                    }
                                }
                            } else {
                                contactActivity.selectContactItem(contactItem);
                            }
                        }
                    } else if (contactActivity.getPopupWindow().isShowing()) {
                        contactActivity.getPopupWindow().dismiss();
                    }
                }
                return;
            // Mode 1 path: unlike mode 0 it logs no event, and a popup that is showing is left
            // open.
            default:
                Intrinsics.checkNotNullParameter(contactItem, "contactItem");
                Iterator it = contactItem.getContacts().iterator();
                while (it.hasNext()) {
                    Contact contact = (Contact) it.next();
                    int flags = ContactActivity.STATE_FLAGS;
                    if (!contactActivity.getPopupWindow().isShowing()) {
                        // Contacts with several numbers open the number selection, others are selected directly
                        if (contact.getNumbers().size() > 1) {
                            PhoneNumber defaultNumber = contact.getDefaultNumber();
                            // Sets the flag only when the contact has a default number marked as
                            // default; otherwise the activity's stored value is left as it is
                            // before the picker opens.
                            if ((defaultNumber != null ? defaultNumber.isDefault() : false) && contact.getDefaultNumber() != null) {
                                ContactActivity.setUseDefaultNumber(contactActivity, true);
                            }
                        } else {
                            contactActivity.selectContactItem(contactItem);
                            continue;
                        }
                        ContactActivity.showNumberSelection(contactActivity, contact, contactItem);
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                handleContactItem((ContactItem) obj);
                return Unit.INSTANCE;
            case 1:
                handleContactItem((ContactItem) obj);
                return Unit.INSTANCE;
            default:
                // Modes other than 0 and 1 receive the new item list; a null list fails the
                // parameter check before the adapter is touched.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                ContactAdapter contactAdapter = ContactActivity.getContactItemAdapter(this.activity);
                if (contactAdapter != null) {
                    contactAdapter.updateItems(list);
                    return Unit.INSTANCE;
                }
                // A missing adapter is reported by name through Intrinsics.throwUninitializedPropertyAccessException. If that returns,
                // throw null raises a NullPointerException, so no items are ever dropped silently.
                Intrinsics.throwUninitializedPropertyAccessException("contactItemAdapter");
                throw null;
        }
    }
}
