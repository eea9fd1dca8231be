/*
 * Bundles several no-argument actions for the contact screen into one Function0, with the work
 * chosen by an integer mode fixed at construction. Mode 0 inflates and binds the screen layout,
 * and mode 1 builds a contacts observer. Modes 2 to 5 show or hide the flListAds container, finish
 * the screen, or record a cancelled number pick. Any higher mode builds the number picker dialog,
 * whose buttons run NumberPickerAction and whose cancel runs a new instance of this class in mode
 * 5, so the two classes call into each other.
 */
package sms.app.messages.app.message.box.message.me.contact.search;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.binding.ActivityContactBinding;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.observer.ContactsObserver;
import sms.app.messages.app.message.box.message.me.prompts.ConfirmChoice;
import sms.app.messages.app.message.box.message.me.prompts.ContactDialog;
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity;
import sms.app.messages.app.message.box.message.me.presenter.contact.scroller.IndexFastScrollRecyclerView;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;
import sms.app.messages.app.message.box.message.me.data.SyncMarker;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

public final class ContactActivityAction extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke and handleAction: modes 0 and 1 return built objects, 2 to 5
     * return Unit, and anything above 5 returns a ContactDialog.
     */
    public final int mode;
    public final ContactActivity activity;

    /**
     * super(0) declares the lambda's arity as zero arguments, matching Function0.
     */
    public ContactActivityAction(ContactActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Holds the side-effect-only work, reached from invoke for modes 2 to 5; invoke never routes
     * modes 0 or 1 here, which would otherwise fall into the default branch.
     */
    public final void handleAction() {
        int mode = this.mode;
        ContactActivity activity = this.activity;
        switch (mode) {
            case 2: {
                int flag = ContactActivity.CONTACT_FLAG;
                View view = activity.getBinding().flListAds;
                Intrinsics.checkNotNullExpressionValue(view, "binding.flListAds");
                // Visibility 0 is View.VISIBLE; the check skips a redundant set when the container
                // is already shown.
                if (view.getVisibility() != 0) {
                    view.setVisibility(0);
                }
                return;
            }
            case 3: {
                int flag = ContactActivity.CONTACT_FLAG;
                View view = activity.getBinding().flListAds;
                Intrinsics.checkNotNullExpressionValue(view, "binding.flListAds");
                // 8 is View.GONE, so the hidden container also stops taking layout space rather
                // than just turning invisible.
                if (view.getVisibility() != 8) {
                    view.setVisibility(8);
                }
                return;
            }
            case 4:
                activity.finish();
                return;
            // Reached with mode 5, the cancel listener of the picker built in invoke: it records
            // CANCEL as the choice and marks the picker as no longer showing.
            default:
                ContactActivity.setPickerChoice(activity, ConfirmChoice.CANCEL);
                ContactActivity.setPickerShowing(activity, false);
                return;
        }
    }

    @Override
    public final Object invoke() {
            switch (this.mode) {
                // Builds the screen's view binding by hand: each required child is looked up in
                // turn, and the binding is created only when every lookup succeeds.
                case 0: {
                    ContactActivity contactActivity = this.activity;
                    View inflate = contactActivity.getLayoutInflater().inflate(R.layout.activity_contact, null, false);
                    // missingId is updated before each lookup so that, when a lookup returns null,
                    // it still holds the ID of the first absent view for the error message below.
                    int missingId = R.id.appBarLayout;
                    AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildView(inflate, R.id.appBarLayout);
                    if (appBarLayout != null) {
                        missingId = R.id.cancel;
                        AppCompatImageView cancel = (AppCompatImageView) ViewFinder.findChildView(inflate, R.id.cancel);
                        if (cancel != null) {
                            missingId = R.id.col_collapsing;
                            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewFinder.findChildView(inflate, R.id.col_collapsing);
                            if (collapsingToolbarLayout != null) {
                                missingId = R.id.contacts;
                                IndexFastScrollRecyclerView contacts = (IndexFastScrollRecyclerView) ViewFinder.findChildView(inflate, R.id.contacts);
                                if (contacts != null) {
                                    missingId = R.id.fl_keyboard_btn;
                                    FrameLayout flKeyboardBtn = (FrameLayout) ViewFinder.findChildView(inflate, R.id.fl_keyboard_btn);
                                    if (flKeyboardBtn != null) {
                                        missingId = R.id.fl_list_ads;
                                        FrameLayout flListAds = (FrameLayout) ViewFinder.findChildView(inflate, R.id.fl_list_ads);
                                        if (flListAds != null) {
                                            missingId = R.id.iv_dial;
                                            AppCompatImageView ivDial = (AppCompatImageView) ViewFinder.findChildView(inflate, R.id.iv_dial);
                                            if (ivDial != null) {
                                                missingId = R.id.iv_keyboard;
                                                AppCompatImageView ivKeyboard = (AppCompatImageView) ViewFinder.findChildView(inflate, R.id.iv_keyboard);
                                                if (ivKeyboard != null) {
                                                    missingId = R.id.lnr_search;
                                                    LinearLayout lnrSearch = (LinearLayout) ViewFinder.findChildView(inflate, R.id.lnr_search);
                                                    if (lnrSearch != null) {
                                                        missingId = R.id.search;
                                                        MessagesEditText search = (MessagesEditText) ViewFinder.findChildView(inflate, R.id.search);
                                                        if (search != null) {
                                                            missingId = R.id.toolbar;
                                                            Toolbar toolbar = (Toolbar) ViewFinder.findChildView(inflate, R.id.toolbar);
                                                            if (toolbar != null) {
                                                                missingId = R.id.tvContactNoData;
                                                                MessagesTextView tvContactNoData = (MessagesTextView) ViewFinder.findChildView(inflate, R.id.tvContactNoData);
                                                                if (tvContactNoData != null) {
                                                                    // The inflated root is cast to ConstraintLayout, so
                                                                    // the layout's top element must be one or this
                                                                    // throws ClassCastException.
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                    return new ActivityContactBinding(constraintLayout, cancel, contacts, flKeyboardBtn, flListAds, ivDial, ivKeyboard, search, toolbar, tvContactNoData);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when some lookup failed; for example, if R.id.search is absent,
                    // missingId is R.id.search and the message names that resource.
                    String resourceName = inflate.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                case 1: {
                    // The observer gets a Handler on the main looper, so anything it posts runs on
                    // the UI thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    ContactActivity contactActivity = this.activity;
                    SyncMarker syncMarker = contactActivity.syncMarker;
                    // Both activity properties must be set before this mode runs; a null one
                    // throws through the Kotlin uninitialized-property helper, and the trailing
                    // throw null is never reached.
                    if (syncMarker != null) {
                        ConversationRepository conversationRepository = contactActivity.conversationRepository;
                        if (conversationRepository != null) {
                            return new ContactsObserver(handler, syncMarker, conversationRepository);
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("conversationRepository");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("syncRepository");
                    throw null;
                }
                // Modes 2 to 5 only cause side effects, so each returns Unit after handleAction.
                case 2:
            handleAction();
            return Unit.INSTANCE;
                case 3:
            handleAction();
            return Unit.INSTANCE;
                case 4:
            handleAction();
            return Unit.INSTANCE;
                case 5:
            handleAction();
            return Unit.INSTANCE;
                default: {
                    // Any mode above 5 builds the number picker dialog over the activity's number
                    // adapter.
                    ContactDialog contactDialog = new ContactDialog(this.activity);
                    contactDialog.setTitleRes(R.string.compose_number_picker_title);
                    contactDialog.setAdapter(this.activity.getNumberAdapter());
                    contactDialog.setPositiveButton(R.string.compose_number_picker_always);
                    // The positive button runs NumberPickerAction mode 0, which records ALWAYS,
                    // and the negative button runs mode 1, which records JUST_ONCE.
                    contactDialog.setPositiveButtonListener(new NumberPickerAction(this.activity, contactDialog, 0));
                    contactDialog.setNegativeButton(R.string.compose_number_picker_once);
                    contactDialog.setNegativeButtonListener(new NumberPickerAction(this.activity, contactDialog, 1));
                    // Dismissing the dialog runs this class in mode 5, which records a cancelled
                    // choice and clears the showing flag.
                    contactDialog.setCancelListener(new ContactActivityAction(this.activity, 5));
                    return contactDialog;
                }
            }

    }
}
