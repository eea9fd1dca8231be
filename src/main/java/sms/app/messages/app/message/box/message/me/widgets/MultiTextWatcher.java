/*
 * Sends text changes from an input to one of several screens, chosen by the integer kind given at
 * construction together with the object it acts on. Only onTextChanged does work: kind 2 filters a
 * contact list, kind 3 filters a language list, kind 4 enables or dims a send button, and any kind
 * other than 1 to 4 drives the search screen. Kind 1 has no effect here. The target is cast on
 * each change, so its class must match the kind for as long as the watcher is attached.
 */
package sms.app.messages.app.message.box.message.me.widgets;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;



import java.util.List;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.binding.ActivityMessagesBinding;
import sms.app.messages.app.message.box.message.me.binding.SearchActivityBinding;
import sms.app.messages.app.message.box.message.me.contact.search.SearchClearClickListener;
import sms.app.messages.app.message.box.message.me.contactlisteners.ContactAdapter;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import sms.app.messages.app.message.box.message.me.language.adapter.LanguageAdapter;
import sms.app.messages.app.message.box.message.me.tasks.DelayedHandlerTask;
import sms.app.messages.app.message.box.message.me.presenter.contact.activity.ContactActivity;
import sms.app.messages.app.message.box.message.me.presenter.locale.activity.AppLanguageActivity;
import sms.app.messages.app.message.box.message.me.presenter.search.activity.SearchActivity;

public final class MultiTextWatcher implements TextWatcher {
    // Selects which kind of target this watcher serves.
    public final int type;
    /**
     * Object the kind acts on: a ContactActivity for 2, an AppLanguageActivity for 3, an
     * ActivityMessagesBinding for 4, and a SearchActivity for kinds outside 1 to 4. A mismatch
     * throws ClassCastException on the first change.
     */
    public final Object target;

    public MultiTextWatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        switch (type) {
            case 1:{
                // The text input layout is updated in afterTextChanged.
                break;
            }
            case 2:{
                // Trims the text before filtering, so "  ann " and "ann" give the same results and
                // a blank query counts as empty.
                String obj = StringUtils.trim(String.valueOf(s)).toString();
                ContactActivity contactActivity = (ContactActivity) target;
                List filtered = ContactActivity.filterContacts(contactActivity, obj);
                ContactAdapter contactAdapter = ContactActivity.getContactItemAdapter(contactActivity);
                // Throws if the activity's adapter was never set, so the watcher must only see
                // changes after the list is set up.
                if (contactAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contactItemAdapter");
                    throw null;
                }
                contactAdapter.updateList(filtered);

                View cancel = contactActivity.getBinding().cancel;
                Intrinsics.checkNotNullExpressionValue(cancel, "binding.cancel");
                // The clear button shows only while the trimmed query has at least one character.
                // Its click listener is set again on every change.
                cancel.setVisibility(obj.length() > 0 ? View.VISIBLE : View.GONE);
                contactActivity.getBinding().cancel.setOnClickListener(new SearchClearClickListener(contactActivity, 1));

                String string = contactActivity.getString(R.string.no_matching_records_found);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_matching_records_found)");
                // The empty message is set on every change. Whether the no-data view shows depends
                // only on whether the filtered list is empty.
                contactActivity.showEmptyMessage(string);

                if (filtered.isEmpty()) {
                    contactActivity.getBinding().tvContactNoData.setText(contactActivity.getString(R.string.no_matching_records_found));
                    View tvContactNoData = contactActivity.getBinding().tvContactNoData;
                    Intrinsics.checkNotNullExpressionValue(tvContactNoData, "binding.tvContactNoData");
                    if (tvContactNoData.getVisibility() != View.VISIBLE) {
                        tvContactNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    View tvContactNoData = contactActivity.getBinding().tvContactNoData;
                    Intrinsics.checkNotNullExpressionValue(tvContactNoData, "binding.tvContactNoData");
                    if (tvContactNoData.getVisibility() != View.GONE) {
                        tvContactNoData.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 3:{
                String filter = "onTextChanged:" + s;
                Intrinsics.checkNotNullParameter(filter, "msg");
                LanguageAdapter languageAdapter = AppLanguageActivity.getLanguageAdapter((AppLanguageActivity) target);
                if (languageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
                    throw null;
                }
                // Filtering runs through the adapter's Filter, which computes on a worker thread
                // and publishes results back later.
                languageAdapter.getFilter().filter(s);
                break;
            }
            case 4:{
                // Any non-empty text enables send at full opacity (255). Empty or null text
                // disables it and sets alpha 128, about half.
                boolean isWatsUp = s != null && s.length() > 0;
                ActivityMessagesBinding ActivityMessagesBinding = (ActivityMessagesBinding)target;
                if (isWatsUp) {
                    ActivityMessagesBinding.send.setEnabled(true);
                    ActivityMessagesBinding.send.setImageAlpha(255);
                } else {
                    ActivityMessagesBinding.send.setEnabled(false);
                    ActivityMessagesBinding.send.setImageAlpha(128);
                }
                break;
            }
            default:{
                SearchActivity searchActivity = (SearchActivity) target;
                int searchTextLength = SearchActivity.EMPTY_LENGTH;
                View ivCancel = searchActivity.getBinding().ivCancel;
                Intrinsics.checkNotNullExpressionValue(ivCancel, "binding.ivCancel");
                // The cancel icon needs more than one character: "a" hides it and "ab" shows it.
                ivCancel.setVisibility(String.valueOf(s).length() > 1 ? View.VISIBLE : View.GONE);
                SearchActivity.setSearchTextLength(searchActivity, s != null ? s.length() : 0);
                boolean isEmpty = s != null && s.length() == 0;
                // Non-empty text schedules a DelayedHandlerTask one second later on the current
                // thread's looper. Earlier posts are not removed, so typing three characters
                // queues three tasks.
                if (!isEmpty) {
                    Looper myLooper = Looper.myLooper();
                    // checkNotNull throws if the calling thread has no Looper, so this branch must
                    // run on a looper thread such as the main one.
                    Intrinsics.checkNotNull(myLooper);
                    Handler handler = new Handler(myLooper);
                    handler.postDelayed(new DelayedHandlerTask(searchActivity, s,11), 1000L);
                } else {
                    // Cleared text restores the recent-searches views, hides the result list and
                    // shows the placeholder text in the empty view.
                    SearchActivityBinding searchActivityBinding = searchActivity.getBinding();
                    View txtRecent = searchActivityBinding.txtRecent;
                    Intrinsics.checkNotNullExpressionValue(txtRecent, "txtRecent");
                    if (txtRecent.getVisibility() != View.VISIBLE) {
                        txtRecent.setVisibility(View.VISIBLE);
                    }

                    View recentView = searchActivityBinding.recentView;
                    Intrinsics.checkNotNullExpressionValue(recentView, "recentView");
                    if (recentView.getVisibility() != View.VISIBLE) {
                        recentView.setVisibility(View.VISIBLE);
                    }

                    View recyclerView1 = searchActivityBinding.recyclerView1;
                    Intrinsics.checkNotNullExpressionValue(recyclerView1, "recyclerView1");
                    if (recyclerView1.getVisibility() != View.GONE) {
                        recyclerView1.setVisibility(View.GONE);
                    }


                    String resultFilename = searchActivity.getResources().getString(R.string.your_conversations_will_appear_here);
                    MessagesTextView tvResultNotFound = searchActivityBinding.empty;
                    tvResultNotFound.setText(resultFilename);
                    if (tvResultNotFound.getVisibility() != View.VISIBLE) {
                        tvResultNotFound.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Since the split, type 1 (and type 0) run in MultiTextWatcherLibraryKinds.
    }
}
