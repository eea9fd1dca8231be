/*
 * Binds the contact screen's layout, activity_contact. bind looks up ten views by id and passes
 * them to the constructor. The constructor also copies three of them into second fields and looks
 * up btnConfirm itself. Both names in a pair point at the same view object, so a change made
 * through either name shows through both.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.presenter.contact.scroller.IndexFastScrollRecyclerView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_contact.xml. */
public final class ActivityContactBinding implements ViewBinding {
    private final View rootView;
    public final AppCompatImageView cancel;
    public final IndexFastScrollRecyclerView contacts;
    public final FrameLayout flKeyboardBtn;
    public final FrameLayout flListAds;
    public final AppCompatImageView ivDial;
    public final AppCompatImageView ivKeyboard;
    public final MessagesEditText search;
    public final Toolbar toolbar;
    public final MessagesTextView tvContactNoData;
    // The names ContactActivity uses: the same views, plus the search button.
    public final IndexFastScrollRecyclerView rvContacts;
    public final MessagesEditText etSearch;
    public final AppCompatImageView btnCancel;
    public final AppCompatImageView btnConfirm;

    public ActivityContactBinding(View rootView, AppCompatImageView cancel, IndexFastScrollRecyclerView contacts, FrameLayout flKeyboardBtn, FrameLayout flListAds, AppCompatImageView ivDial, AppCompatImageView ivKeyboard, MessagesEditText search, Toolbar toolbar, MessagesTextView tvContactNoData) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.contacts = contacts;
        this.flKeyboardBtn = flKeyboardBtn;
        this.flListAds = flListAds;
        this.ivDial = ivDial;
        this.ivKeyboard = ivKeyboard;
        this.search = search;
        this.toolbar = toolbar;
        this.tvContactNoData = tvContactNoData;
        // Plain reference copies: rvContacts is contacts, etSearch is search and btnCancel is
        // cancel.
        this.rvContacts = contacts;
        this.etSearch = search;
        this.btnCancel = cancel;
        // The only lookup done inside the constructor, so building this binding directly still
        // searches rootView for btnConfirm, unlike the other fields, which must be passed in.
        this.btnConfirm = (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.btnConfirm);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ActivityContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflation; attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityContactBinding bind(View rootView) {
        // Arguments follow the constructor's order; btnConfirm is not among them because the
        // constructor finds it.
        return new ActivityContactBinding((View) rootView, (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.cancel), (IndexFastScrollRecyclerView) ViewFinder.requireChildViewById(rootView, R.id.contacts), (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.fl_keyboard_btn), (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.fl_list_ads), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.iv_dial), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.iv_keyboard), (MessagesEditText) ViewFinder.requireChildViewById(rootView, R.id.search), (Toolbar) ViewFinder.requireChildViewById(rootView, R.id.toolbar), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.tvContactNoData));
    }
}
