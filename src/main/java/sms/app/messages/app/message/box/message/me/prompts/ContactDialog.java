/*
 * Alert dialog that inflates R.layout.dialog and shows a title, a subtitle, a list of phone
 * numbers and two text buttons. Each setter stores its value and updates the matching view at
 * once, hiding a text view whose value is missing or blank. Button clicks reach onPositiveClick or
 * onNegativeClick through ContactDialogClickListener; these run the stored button listener, or
 * simply dismiss when none is set. The contact must be set with setContact or setContactItem
 * before a choice is made, because every callback that hands it over is skipped while it is null.
 */
package sms.app.messages.app.message.box.message.me.prompts;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.ContactItem;
import androidx.core.content.ContextCompat;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.contactlisteners.PhoneNumberSelectAdapter;
import sms.app.messages.app.message.box.message.me.contact.search.ContactActivityAction;
import sms.app.messages.app.message.box.message.me.contact.search.NumberPickerAction;
import sms.app.messages.app.message.box.message.me.binding.DialogBinding;
import sms.app.messages.app.message.box.message.me.dialog.DialogCancelListener;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity;

public final class ContactDialog extends AlertDialog {
    /**
     * Equals the theme argument the first constructor passes to AlertDialog, which reads 0 as the
     * context's default dialog theme.
     */
    public static final int DEFAULT_THEME = 0;
    private final DialogBinding binding;
    private final Activity context;
    private PhoneNumberSelectAdapter adapter;
    /**
     * Handed to the choice and cancel callbacks; while it is null those callbacks are skipped.
     */
    private ContactItem contact;
    private Function0<Unit> cancelListener;
    private Integer negativeButton;
    /**
     * Run by onNegativeClick; when null, a click on the negative button only dismisses.
     * positiveButtonListener works the same way for the positive button.
     */
    private Function0<Unit> negativeButtonListener;
    private Integer positiveButton;
    private Function0<Unit> positiveButtonListener;
    private Integer titleRes;
    private String title;
    private Integer subtitleRes;
    private String subtitle;

    public ContactDialog(ContactActivity activity) {
        super(activity, 0);
        Intrinsics.checkNotNullParameter(activity, "context");
        this.context = activity;
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog, null, false);
        int i = R.id.list;
        // Views are looked up in a fixed order: list, negative button, positive button, subtitle,
        // title. The first one that is missing stops the chain.
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.list);
        if (recyclerView != null) {
            i = R.id.negativeButton;
            MessagesTextView messagesTextView = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.negativeButton);
            if (messagesTextView != null) {
                i = R.id.positiveButton;
                MessagesTextView messagesTextView2 = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.positiveButton);
                if (messagesTextView2 != null) {
                    i = R.id.subtitle;
                    MessagesTextView messagesTextView3 = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.subtitle);
                    if (messagesTextView3 != null) {
                        i = R.id.title;
                        MessagesTextView messagesTextView4 = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.title);
                        if (messagesTextView4 != null) {
                            // The binding is built only after all five views are found. The root
                            // is cast to ConstraintLayout, so the layout's root must be one.
                            this.binding = new DialogBinding((ConstraintLayout) inflate, recyclerView, messagesTextView, messagesTextView2, messagesTextView3, messagesTextView4);
                            ConstraintLayout root = this.binding.getRoot();
                            getDelegate().setContentView(root);
                            return;
                        }
                    }
                }
            }
        }
        // i holds the id of the first view missing from the layout
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The contact picker's number dialog: "Always" and "Just once" hand their choice and the
     * dialog's contact to onChoice once a number is selected (else the title shows as a toast);
     * cancelling hands CANCEL.
     */
    public ContactDialog(ContactActivity activity, PhoneNumberSelectAdapter adapter, Function2<ConfirmChoice, ContactItem, Unit> onChoice) {
        this(activity);
        setTitleRes(R.string.compose_number_picker_title);
        setAdapter(adapter);
        setPositiveButton(R.string.compose_number_picker_always);
        // Stored after setPositiveButton has installed its click handler. The order does no harm,
        // because onPositiveClick reads this field when the button is clicked, not when the
        // handler is installed.
        this.positiveButtonListener = () -> choose(adapter, onChoice, ConfirmChoice.ALWAYS);
        setNegativeButton(R.string.compose_number_picker_once);
        this.negativeButtonListener = () -> choose(adapter, onChoice, ConfirmChoice.JUST_ONCE);
        // A Dialog keeps only one cancel listener, so a later setCancelListener call replaces this
        // one.
        setOnCancelListener(dialog -> {
            if (this.contact != null) {
                onChoice.invoke(ConfirmChoice.CANCEL, this.contact);
            }
        });
    }

    private Unit choose(PhoneNumberSelectAdapter adapter, Function2<ConfirmChoice, ContactItem, Unit> onChoice, ConfirmChoice choice) {
        // Returns Unit on both paths, so it fits the Function0<Unit> button listeners.
        if (!adapter.hasSelection()) {
            android.widget.Toast.makeText(this.context, R.string.compose_number_picker_title, android.widget.Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        // Dismissed before the callback runs. dismiss does not fire the cancel listener, so a
        // button choice never also reports CANCEL.
        dismiss();
        // Without a contact the dialog still closes, but no choice is reported.
        if (this.contact != null) {
            onChoice.invoke(choice, this.contact);
        }
        return Unit.INSTANCE;
    }

    /**
     * The contact's name is shown as the subtitle, through setSubtitle.
     */
    public final void setContactName(String name) {
        setSubtitle(name);
    }

    public final void setContactItem(ContactItem contactItem) {
        setContact(contactItem);
    }

    /**
     * unit stays null only when no listener is set, and that is the one case that dismisses here.
     * A set listener must close the dialog itself, as choose does once a number is selected.
     */
    public static final void onNegativeClick(ContactDialog contactDialog) {
        Intrinsics.checkNotNullParameter(contactDialog, "this$0");
        Function0<Unit> function0 = contactDialog.negativeButtonListener;
        Unit unit = null;
        if (function0 != null) {
            function0.invoke();
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            contactDialog.dismiss();
        }
    }

    /**
     * Same logic as onNegativeClick, applied to the positive button's listener.
     */
    public static final void onPositiveClick(ContactDialog contactDialog) {
        Intrinsics.checkNotNullParameter(contactDialog, "this$0");
        Function0<Unit> function0 = contactDialog.positiveButtonListener;
        Unit unit = null;
        if (function0 != null) {
            function0.invoke();
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            contactDialog.dismiss();
        }
    }

    /**
     * Passing null keeps the old text and hides the button, but still reapplies the colour and
     * reinstalls the click handler.
     */
    public final void setNegativeButton(Integer num) {
        this.negativeButton = num;
        if (num != null) {
            MessagesTextView messagesTextView = this.binding.negativeButton;
            Intrinsics.checkNotNullExpressionValue(messagesTextView, "binding.negativeButton");
            messagesTextView.setText(num.intValue());
        }
        this.binding.negativeButton.setTextColor(ContextCompat.getColor(this.context, R.color.color_app_theme));
        // Trace for a label: num != null gives 1, 1 ^ 1 = 0, the inner choice gives 8, and the
        // outer one turns 8 into 0, View.VISIBLE. For null the result is 8, View.GONE.
        MessagesTextView messagesTextView2 = this.binding.negativeButton;
        Intrinsics.checkNotNullExpressionValue(messagesTextView2, "binding.negativeButton");
        // Visible only when a label is set
        messagesTextView2.setVisibility((((num != null ? 1 : 0) ^ 1) != 0 ? 0 : 8) != 0 ? 0 : 8);
        // Code 1 routes clicks to onNegativeClick. Each call installs a new listener, which
        // replaces the previous one.
        this.binding.negativeButton.setOnClickListener(new ContactDialogClickListener(this, 1));
    }

    public final ContactItem getContact() {
        return this.contact;
    }

    /**
     * Shows the list (0 is View.VISIBLE) whenever an adapter is attached; until then the list
     * keeps the visibility the layout gives it.
     */
    public final void setAdapter(PhoneNumberSelectAdapter phoneNumberSelectAdapter) {
        this.adapter = phoneNumberSelectAdapter;
        RecyclerView recyclerView = this.binding.list;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.list");
        recyclerView.setVisibility(0);
        this.binding.list.setAdapter(phoneNumberSelectAdapter);
    }

    public final void setContact(ContactItem contactItem) {
        this.contact = contactItem;
    }

    /**
     * Replaces any cancel listener set earlier, including the CANCEL report from the number-picker
     * constructor, with a DialogCancelListener using code 1 that wraps the given action.
     */
    public final void setCancelListener(ContactActivityAction contactActivityAction) {
        this.cancelListener = contactActivityAction;
        setOnCancelListener(new DialogCancelListener(contactActivityAction, 1));
    }

    public final void setNegativeButtonListener(NumberPickerAction numberPickerAction) {
        this.negativeButtonListener = numberPickerAction;
    }

    /**
     * Mirrors setNegativeButton, but uses code 0, so clicks reach onPositiveClick.
     */
    public final void setPositiveButton(Integer num) {
        this.positiveButton = num;
        if (num != null) {
            MessagesTextView messagesTextView = this.binding.positiveButton;
            Intrinsics.checkNotNullExpressionValue(messagesTextView, "binding.positiveButton");
            messagesTextView.setText(num.intValue());
        }
        this.binding.positiveButton.setTextColor(ContextCompat.getColor(this.context, R.color.color_app_theme));
        MessagesTextView messagesTextView2 = this.binding.positiveButton;
        Intrinsics.checkNotNullExpressionValue(messagesTextView2, "binding.positiveButton");
        // Visible only when a label is set
        messagesTextView2.setVisibility((num != null ? 1 : 0) != 0 ? 0 : 8);
        this.binding.positiveButton.setOnClickListener(new ContactDialogClickListener(this, 0));
    }

    public final void setPositiveButtonListener(NumberPickerAction numberPickerAction) {
        this.positiveButtonListener = numberPickerAction;
    }

    /**
     * The id is resolved to text when this is called; null clears the title and hides it.
     */
    public final void setTitleRes(Integer num) {
        this.titleRes = num;
        String str = null;
        if (num != null) {
            str = this.context.getString(num.intValue());
        }
        this.title = str;
        this.binding.title.setText(str);
        MessagesTextView messagesTextView = this.binding.title;
        // Trace for non-blank text: the blank test gives 0, 0 ^ 1 = 1, the inner choice gives 8,
        // and the outer one turns 8 into 0, View.VISIBLE. Null or blank text ends at 8, View.GONE.
        Intrinsics.checkNotNullExpressionValue(messagesTextView, "binding.title");
        // Hidden when the text is null or blank
        messagesTextView.setVisibility(((((str == null || StringUtils.isBlank(str)) ? 1 : 0) ^ 1) != 0 ? 8 : 0) != 0 ? 0 : 8);
    }

    /**
     * Takes text directly, so unlike setTitleRes no resource lookup happens; setContactName calls
     * this.
     */
    public final void setSubtitle(String str) {
        this.subtitle = str;
        this.binding.subtitle.setText(str);
        MessagesTextView messagesTextView = this.binding.subtitle;
        Intrinsics.checkNotNullExpressionValue(messagesTextView, "binding.subtitle");
        // Hidden when the text is null or blank
        messagesTextView.setVisibility(((((str == null || StringUtils.isBlank(str)) ? 1 : 0) ^ 1) != 0 ? 8 : 0) != 0 ? 0 : 8);
    }
}
