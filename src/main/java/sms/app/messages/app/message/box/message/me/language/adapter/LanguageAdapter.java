/*
 * Drives the language selection list, showing header rows and selectable rows from langList and
 * marking the row whose code equals lastSelectedLang. The constructor picks the first selection
 * from the saved "localeCountryCode" preference, then the device language, then "en" if no entry
 * has that code. Each item row's view3 gets a SimClickListener carrying this adapter, the row's
 * Language and its position, the same values onLanguageSelected takes. onLanguageSelected stores
 * the code, saves it only when comeFrom is "from_setting", reports position and code to the
 * callback, and rebinds every row. getFilter hands this adapter to a MultiModeFilter, and langList
 * can be swapped through setLangList while langFilterList keeps the list passed in.
 */
package sms.app.messages.app.message.box.message.me.language.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Language;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;
import sms.app.messages.app.message.box.message.me.events2.DispatchLambda;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.databinding.ItemCountryHeaderBinding;
import sms.app.messages.app.message.box.message.me.databinding.ItemCountrySelectionBinding;
import sms.app.messages.app.message.box.message.filter.MultiModeFilter;
import sms.app.messages.app.message.box.message.me.focus.ViewInflater;
import sms.app.messages.app.message.box.message.me.sim.SimClickListener;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.presenter.locale.activity.AppLanguageActivity;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

public final class LanguageAdapter extends BaseAdapter implements Filterable {

    private final AppLanguageActivity activity;
    private final AppPreference appPreference;
    /**
     * The list given at construction; never reassigned, and used to check the first selection.
     */
    private final ArrayList<Language> langFilterList;
    /**
     * The rows actually shown; it starts as the same object as langFilterList and changes only
     * through setLangList.
     */
    private ArrayList<Language> langList;
    /**
     * Only the value "from_setting" makes a selection persist to preferences.
     */
    private final String comeFrom;
    /**
     * Code of the row drawn as checked; every bind compares each row's country code with it.
     */
    private String lastSelectedLang;
    /**
     * Receives the tapped position and the newly selected code.
     */
    private Function2<? super Integer, ? super String, Unit> selectedLanguageCallback;

    public LanguageAdapter(AppLanguageActivity activity, AppPreference appPreference, ArrayList<Language> langFilterList,
                           String comeFrom,  DispatchLambda selectedLanguageCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(langFilterList, "langFilterList");
        Intrinsics.checkNotNullParameter(comeFrom, "comeFrom");
        this.activity = activity;
        this.appPreference = appPreference;
        this.langFilterList = langFilterList;
        this.comeFrom = comeFrom;
        this.selectedLanguageCallback = selectedLanguageCallback;
        ArrayList<Language> arrayList = new ArrayList<>();
        this.lastSelectedLang = "en";
        this.langList = langFilterList;
        String savedCode = new AppPreference(activity).getString("localeCountryCode");
        // Example: with nothing saved and a French device, the code becomes "fr"; if no entry has
        // code "fr", the check below turns it into "en".
        if (savedCode == null) {
            savedCode = Locale.getDefault().getLanguage();
            Intrinsics.checkNotNullExpressionValue(savedCode, "getDefault().language");
        }
        this.lastSelectedLang = savedCode;

        // Covers a saved value that exists but is empty, which the null check above lets through.
        if (savedCode.length() == 0) {
            String language = Locale.getDefault().getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "getDefault().language");
            this.lastSelectedLang = language;
        }
        // Fall back to English when the selected code is not in the list
        Iterator<Language> iterator = langFilterList.iterator();
        Language match = null;
        while (iterator.hasNext()) {
            Language candidate = iterator.next();
            if (Intrinsics.areEqual(candidate.getCountryCode(), this.lastSelectedLang)) {
                match = candidate;
                break;
            }
        }
        // "en" itself is not checked against the list, so if no entry has code "en", no row
        // appears checked.
        if (match == null) {
            this.lastSelectedLang = "en";
        }
        // The activity is told about the starting list once here; later list swaps don't repeat
        // this call.
        this.activity.updateEmptyState(langList);
    }

    public static final ArrayList getLangFilterList(LanguageAdapter languageAdapter) {
        return languageAdapter.langFilterList;
    }

    /**
     * Static with the adapter passed in explicitly, taking the same adapter, Language and position
     * that each row's click listener is built with.
     */
    public static void onLanguageSelected(LanguageAdapter languageAdapter, Language language, int i) {
        Intrinsics.checkNotNullParameter(languageAdapter, "this$0");
        Intrinsics.checkNotNullParameter(language, "$language");
        Intrinsics.checkNotNullParameter("onBindViewHolder.comeFrom:" + languageAdapter.comeFrom, "msg");
        // Only selections made from settings are written to preferences; other callers just update
        // the in-memory selection.
        if (Intrinsics.areEqual(languageAdapter.comeFrom, "from_setting")) {
            // Throws if the tapped language has no code, before anything is stored or reported.
            Intrinsics.checkNotNull(language.getCountryCode());
            languageAdapter.lastSelectedLang = language.getCountryCode();
            new AppPreference(languageAdapter.activity).putString("localeCountryCode", language.getCountryCode());
        } else {
            Intrinsics.checkNotNull(language.getCountryCode());
            languageAdapter.lastSelectedLang = language.getCountryCode();
        }
        // Runs after lastSelectedLang is updated, so the callback receives the new code.
        languageAdapter.selectedLanguageCallback.invoke( i,  languageAdapter.lastSelectedLang);

        // A full rebind is needed because the row that was checked before must lose its check, and
        // its position isn't tracked.
        languageAdapter.notifyDataSetChanged();
    }

    public static final AppLanguageActivity getActivity(LanguageAdapter languageAdapter) {
        return languageAdapter.activity;
    }

    @Override
    public final int getItemCount() {
        return this.langList.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        // Position indexes langList, so it follows the current filtered list, not langFilterList.
        Language language = (Language) this.langList.get(position);
        Intrinsics.checkNotNullExpressionValue(language, "langList[position]");
        Language language2 = language;
        // Header rows only get a title; item rows get the check state, typefaces, texts and a
        // click listener.
        if (baseViewHolder instanceof CountryHeaderViewHolder) {
            ((CountryHeaderViewHolder) baseViewHolder).getBinding().headerTitle.setText(language2.getCountryTitle());
        } else if (baseViewHolder instanceof CountryItemViewHolder) {
            ItemCountrySelectionBinding itemBinding = ((CountryItemViewHolder) baseViewHolder).getBinding();
            if (Intrinsics.areEqual(this.lastSelectedLang, language2.getCountryCode())) {
                Intrinsics.checkNotNullParameter("onBindViewHolder.mLastSelectedCode:" + this.lastSelectedLang, "msg");
                itemBinding.languageSelect.setImageResource(R.drawable.circle_checked);
                AppCompatTextView appCompatTextView = itemBinding.countryName;
                // Style 1 is Typeface.BOLD and 0 is NORMAL, so the selected row's name is bold.
                appCompatTextView.setTypeface(null, 1);
            } else {
                itemBinding.languageSelect.setImageResource(R.drawable.circle_unchecked);
                AppCompatTextView appCompatTextView2 = itemBinding.countryName;
                appCompatTextView2.setTypeface(null, 0);
            }
            Intrinsics.checkNotNullParameter("onBindViewHolder.country_name:" + language2.getCountryTitle(), "msg");
            AppCompatTextView appCompatTextView3 = itemBinding.countryName;
            // The app typeface is applied with the style just set: a selected row reads back style
            // 1, so it stays bold in the app font, and other rows get style 0.
            Typeface appTypeface = AppUtilsKt.getAppTypeface(activity, appPreference);
            AppCompatTextView appCompatTextView4 = itemBinding.countryName;
            Typeface typeface = appCompatTextView4.getTypeface();
            appCompatTextView3.setTypeface(appTypeface, typeface != null ? typeface.getStyle() : 0);
            MessagesTextView messagesTextView = itemBinding.countryNameTitle;
            Typeface appTypeface2 = AppUtilsKt.getAppTypeface(activity, appPreference);
            MessagesTextView messagesTextView2 = itemBinding.countryNameTitle;
            Typeface typeface2 = messagesTextView2.getTypeface();
            messagesTextView.setTypeface(appTypeface2, typeface2 != null ? typeface2.getStyle() : 0);
            itemBinding.countryNameTitle.setText(language2.getCountryName());
            itemBinding.countryName.setText(language2.getCountryTitle());
            // A fresh listener is attached on every bind, so it always carries the row's current
            // position and Language.
            itemBinding.view3.setOnClickListener(new SimClickListener(this, language2, position, 1));
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        if (i == 0) {
            View inflate = ViewInflater.inflate(recyclerView, R.layout.item_country_header, recyclerView, false);
            LinearLayout linearLayout = (LinearLayout) inflate;
            int i2 = R.id.header_title;
            // The binding is built by hand. i2 and i3 hold the id being looked up, so the
            // exception names the first missing view.
            MessagesTextView messagesTextView = (MessagesTextView) ViewFinder.findChildViewById(inflate, R.id.header_title);
            if (messagesTextView != null) {
                return new CountryHeaderViewHolder(new ItemCountryHeaderBinding(linearLayout, messagesTextView));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        } else if (i == 1) {
            View inflate2 = ViewInflater.inflate(recyclerView, R.layout.item_country_selection, recyclerView, false);
            int i3 = R.id.country_name;
            MessagesTextView messagesTextView2 = (MessagesTextView) ViewFinder.findChildViewById(inflate2, R.id.country_name);
            if (messagesTextView2 != null) {
                i3 = R.id.country_name_title;
                MessagesTextView messagesTextView3 = (MessagesTextView) ViewFinder.findChildViewById(inflate2, R.id.country_name_title);
                if (messagesTextView3 != null) {
                    i3 = R.id.country_select;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate2, R.id.country_select);
                    if (relativeLayout != null) {
                        LinearLayout linearLayout2 = (LinearLayout) inflate2;
                        i3 = R.id.language_select;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(inflate2, R.id.language_select);
                        if (appCompatImageView != null) {
                            return new CountryItemViewHolder(new ItemCountrySelectionBinding(linearLayout2, messagesTextView2, messagesTextView3, linearLayout2, appCompatImageView));
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
        } else {
            // Any other view type throws; because sneakyThrow never returns, the leading throw
            // only satisfies the compiler's flow checks.
            throw sneakyThrow(new Exception("Invalid item type"));
        }
    }

    /**
     * Does not notify the adapter, so the caller must call a notify method before the rows change
     * on screen.
     */
    public final void setLangList(ArrayList<Language> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.langList = arrayList;
    }

    public final ArrayList getLangList() {
        return this.langList;
    }

    @Override
    public final int getItemViewType(int i) {
        // Must return 0 or 1 for every entry, or onCreateViewHolder throws.
        return ((Language) this.langList.get(i)).getViewType();
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        return new MultiModeFilter(2, this);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased at run time, so the original exception is thrown
        // without a ClassCastException, and callers need no throws clause.
        throw (T) thrown;
    }
}
