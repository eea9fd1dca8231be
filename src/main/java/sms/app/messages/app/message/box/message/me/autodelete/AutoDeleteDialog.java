/*
 * Builds the auto-delete settings dialog, lets the user pick or type a number of days, and reports
 * the choice through two callbacks. The constructor inflates the layout, binds its views, styles a
 * custom title from the text-size preference and attaches the three buttons and four option rows,
 * whose listeners call back into resetOptionSelection, selectDuration, dismissWithCancel and
 * onSaveClicked. selectDuration keeps the text field and the highlighted option icon in step,
 * while onSaveClicked reads the field, logs an analytics event and passes the parsed days to both
 * callbacks.
 */
package sms.app.messages.app.message.box.message.me.autodelete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.clicks.DialogShowListener;
import sms.app.messages.app.message.box.message.me.binding.AutoDeleteDialogBinding;
import sms.app.messages.app.message.box.message.me.text.NumberParser;
import sms.app.messages.app.message.box.message.me.settings.SettingsActionHandler;
import sms.app.messages.app.message.box.message.me.presenter.setting.SettingsActivity;

public final class AutoDeleteDialog extends AlertDialog {

    /**
     * Days value reported when the user picks never; the auto-delete pass treats 0 as nothing to
     * do.
     */
    public static final int DEFAULT_OPTION = 0;

    private final AutoDeleteDialogBinding binding;
    private final AppPreference appPreference;
    /**
     * Receives the chosen days on save, and 0 on never.
     */
    private final Function1<Integer, Unit> listener;
    /**
     * Receives the parsed days on save, after listener.
     */
    private final Function1<Integer, Unit> saveButtonCallback;


    public AutoDeleteDialog(
            final @NotNull SettingsActivity activity,
            @NotNull AppPreference appPreference,
            @NotNull SettingsActionHandler listener,
            @NotNull SettingsActionHandler saveButtonCallback
    ) {
        super(activity, R.style.FontMyOptionDialogTheme);

        this.appPreference= appPreference;
        this.listener = listener;
        this.saveButtonCallback = saveButtonCallback;

        // Inflated without a parent; it becomes the dialog content through setView only once every
        // child is found.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.settings_auto_delete_dialog, null, false);

        // Every view of the layout is required; the first missing one is reported by its resource name
        int missingId;
        // Each lookup sets missingId before searching, so breaking out of the block leaves the id
        // of the view that was not found for the exception at the end.
        lookup:
        {
            missingId = R.id.field;
            MessagesEditText field = (MessagesEditText) ViewFinder.findChildViewById(view, R.id.field);
            if (field == null) {
                break lookup;
            }
            missingId = R.id.ivDaily;
            AppCompatImageView ivDaily = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.ivDaily);
            if (ivDaily == null) {
                break lookup;
            }
            missingId = R.id.ivMonthly;
            AppCompatImageView ivMonthly = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.ivMonthly);
            if (ivMonthly == null) {
                break lookup;
            }
            missingId = R.id.ivWeekly;
            AppCompatImageView ivWeekly = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.ivWeekly);
            if (ivWeekly == null) {
                break lookup;
            }
            missingId = R.id.ivYearly;
            AppCompatImageView ivYearly = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.ivYearly);
            if (ivYearly == null) {
                break lookup;
            }
            missingId = R.id.llDaily;
            LinearLayout llDaily = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llDaily);
            if (llDaily == null) {
                break lookup;
            }
            missingId = R.id.llMonthly;
            LinearLayout llMonthly = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llMonthly);
            if (llMonthly == null) {
                break lookup;
            }
            missingId = R.id.llWeekly;
            LinearLayout llWeekly = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llWeekly);
            if (llWeekly == null) {
                break lookup;
            }
            missingId = R.id.llYearly;
            LinearLayout llYearly = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llYearly);
            if (llYearly == null) {
                break lookup;
            }
            missingId = R.id.message;
            // These text views and the option layout are only checked for presence and are not
            // kept in the binding.
            if ((MessagesTextView) ViewFinder.findChildViewById(view, R.id.message) == null) {
                break lookup;
            }
            missingId = R.id.option;
            if ((ConstraintLayout) ViewFinder.findChildViewById(view, R.id.option) == null) {
                break lookup;
            }
            missingId = R.id.tv_daily;
            if ((MessagesTextView) ViewFinder.findChildViewById(view, R.id.tv_daily) == null) {
                break lookup;
            }
            missingId = R.id.tv_monthly;
            if ((MessagesTextView) ViewFinder.findChildViewById(view, R.id.tv_monthly) == null) {
                break lookup;
            }
            missingId = R.id.tv_or_text;
            if ((MessagesTextView) ViewFinder.findChildViewById(view, R.id.tv_or_text) == null) {
                break lookup;
            }
            missingId = R.id.tv_weekly;
            if ((MessagesTextView) ViewFinder.findChildViewById(view, R.id.tv_weekly) == null) {
                break lookup;
            }
            missingId = R.id.tv_yearly;
            if ((MessagesTextView) ViewFinder.findChildViewById(view, R.id.tv_yearly) == null) {
                break lookup;
            }
            missingId = R.id.view_div;
            View viewDiv = ViewFinder.findChildViewById(view, R.id.view_div);
            if (viewDiv == null) {
                break lookup;
            }

            AutoDeleteDialogBinding dialogBinding = new AutoDeleteDialogBinding((ConstraintLayout) view, field,
                    ivDaily, ivMonthly, ivWeekly, ivYearly, llDaily, llMonthly, llWeekly, llYearly, viewDiv);
            this.binding = dialogBinding;

            setView(dialogBinding.getRoot());

            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            MessagesTextView title = new MessagesTextView(context,null);
            // The "textSize" preference defaults to 1 and maps 0 to 14, 2 to 18 and 3 to 20; 1 and
            // any other value give 16, taken by setTextSize as scaled pixels.
            int textSize = appPreference.getInt(1, "textSize");
            float size;
            switch (textSize) {
                case 0:
                    size = 14.0F;
                    break;
                case 2:
                    size = 18.0F;
                    break;
                case 3:
                    size = 20.0F;
                    break;
                default:
                    size = 16.0F;
                    break;
            }
            title.setTextSize(size);
            title.setTextColor(ContextCompat.getColor(getContext(),R.color.black_color));
            // Padding is in pixels: 60 left and 30 top.
            title.setPadding(60,30,0,0);
            // Keeps the title's current style while swapping in the typeface from UiPreferences.
            title.setTypeface(new UiPreferences(getContext()).getTypeface(),title.getTypeface().getStyle());
            title.setText(getContext().getString(R.string.settings_auto_delete));

            setCustomTitle(title);

            // The cancel button, action 0, only clears the option icons; the typed days are left
            // and no callback runs.
            setButton(
                    BUTTON_NEUTRAL,
                    getContext().getResources().getString(R.string.button_cancel),
                            new AutoDeleteButtonListener(this,0)
            );




            // The never button, action 1, reports DEFAULT_OPTION to listener and clears the icons.
            setButton(
                    BUTTON_NEGATIVE,
                    getContext().getResources().getString(R.string.settings_auto_delete_never),
                    new AutoDeleteButtonListener(this,1)
            );

            setOnShowListener(new DialogShowListener(this,1));
            // The save button, action 2, runs onSaveClicked.
            setButton(
                    BUTTON_POSITIVE,
                    getContext().getString(R.string.button_save),
                    new AutoDeleteButtonListener(this,2)
            );

            // The four rows fill the field with 1, 7, 30 or 365 days through selectDuration.
            llDaily.setOnClickListener(new AutoDeleteOptionClickListener(this,0));
            llWeekly.setOnClickListener(new AutoDeleteOptionClickListener(this,1));
            llMonthly.setOnClickListener(new AutoDeleteOptionClickListener(this,2));
            llYearly.setOnClickListener( new AutoDeleteOptionClickListener(this,3));
            // Returning here skips the exception, which is reached only by breaking out of the
            // lookup block.
            return;
        }
        // Reports the full resource name of the first view not found, for example the name of
        // R.id.ivWeekly when the views before it exist.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Reports 0 days to listener before clearing the option icons; saveButtonCallback is not
     * called.
     */
    public static void dismissWithCancel(AutoDeleteDialog this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.invoke(DEFAULT_OPTION);
        this$0.resetOptionSelection();
    }

    public static void onSaveClicked(AutoDeleteDialog this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The value comes from the field, so typed and picked days are handled alike.
        String value = this$0.binding.field.getText().toString();
        String freq;
        // The hash only narrows the case and equals confirms it: "1", "7", "30" and "365" become
        // daily, weekly, monthly and yearly, and any other text is used as typed, so "14" logs
        // gen_auto_delete_14.
        switch (value.hashCode()) {
            case 49:
                freq = value.equals("1") ? "daily" : this$0.binding.field.getText().toString();
                break;
            case 55:
                freq = value.equals("7") ? "weekly" : this$0.binding.field.getText().toString();
                break;
            case 1629:
                freq = value.equals("30") ? "monthly" : this$0.binding.field.getText().toString();
                break;
            case 50738:
                freq = value.equals("365") ? "yearly" : this$0.binding.field.getText().toString();
                break;
            default:
                freq = this$0.binding.field.getText().toString();
                break;
        }
        AppUtilsKt.logEvent("gen_auto_delete_" + freq, "click", "sett", false);
        Function1<Integer, Unit> function1 = this$0.listener;
        Integer parseIntOrNull = NumberParser.parseIntOrNull(this$0.binding.field.getText().toString());
        // Empty or non-numeric text parses to null and becomes 0, the same value the never button
        // sends.
        int days = parseIntOrNull != null ? parseIntOrNull.intValue() : 0;
        // listener runs before saveButtonCallback, both with the same days.
        function1.invoke(Integer.valueOf(days));
        this$0.saveButtonCallback.invoke(Integer.valueOf(days));
    }

    /**
     * Only the icons' activated state is cleared; the field text stays.
     */
    public final void resetOptionSelection() {
        binding.ivDaily.setActivated(false);
        binding.ivWeekly.setActivated(false);
        binding.ivMonthly.setActivated(false);
        binding.ivYearly.setActivated(false);
    }

    public final void selectDuration(int days) {
        resetOptionSelection();
        // Zero empties the field and leaves every icon off.
        if (days == 0) {
            binding.field.setText((CharSequence) null);
            return;
        }

        binding.field.setText(String.valueOf(days));
        // Puts the cursor after the last digit, for example at position 3 for 365.
        binding.field.setSelection(String.valueOf(days).length());

        View buttonToActivate = null;
        // Only the four preset lengths light an icon; a typed value like 14 fills the field with
        // none activated.
        switch (days) {
            case 1:
                buttonToActivate = binding.ivDaily;
                break;
            case 7:
                buttonToActivate = binding.ivWeekly;
                break;
            case 30:
                buttonToActivate = binding.ivMonthly;
                break;
            case 365:
                buttonToActivate = binding.ivYearly;
                break;
        }

        if (buttonToActivate != null) {
            buttonToActivate.setActivated(true);
        }
    }
}
