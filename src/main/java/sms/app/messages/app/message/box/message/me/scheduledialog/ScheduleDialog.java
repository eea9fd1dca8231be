/*
 * Shows a titled list dialog whose rows come from the ScheduleMenuAdapter supplied at
 * construction. The caller sets the title and then calls show, which builds a new RecyclerView and
 * AlertDialog on every call. dismiss closes the most recently built dialog, so show must have run
 * first.
 */
package sms.app.messages.app.message.box.message.me.scheduledialog;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.base.DimensionUtils;
import androidx.appcompat.app.AlertDialog.Builder;
import androidx.appcompat.app.AlertDialog;
import sms.app.messages.app.message.box.message.me.presenter.schedule.activity.ScheduleActivity;
import sms.app.messages.app.message.box.message.me.scheduleadapter.ScheduleMenuAdapter;

public final class ScheduleDialog {

    private final Context context;
    private final ScheduleMenuAdapter adapter;
    private AlertDialog dialog;
    private String title;


    /**
     * The activity is kept as the context for converting the list padding from dp to pixels.
     */
    public ScheduleDialog(ScheduleActivity context, ScheduleMenuAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    public final void show(ScheduleActivity activity) {
        // The dialog content is a padded list backed by the schedule menu adapter
        RecyclerView view = new RecyclerView(activity, null);
        view.setLayoutManager(new LinearLayoutManager(activity));
        view.setAdapter(adapter);
        // 8 dp becomes a pixel value that depends on the device density, and it is applied to all
        // four sides.
        int padding = DimensionUtils.dpToPx(8, this.context);
        view.setPadding(padding, padding, padding, padding);
        dialog = new Builder(activity, R.style.MyOptionDialogTheme).setView(view).create();
        // The title is read only here, so setTitle must be called before show for the text to
        // appear.
        dialog.setTitle(this.title);
        Dialog shownDialog = this.dialog;
        shownDialog.show();
    }

    public final void dismiss() {
        // dialog is assigned only in show, so before the first show it is still null.
        Dialog currentDialog = this.dialog;
        currentDialog.dismiss();
    }

    public final ScheduleMenuAdapter getAdapter() {
        return this.adapter;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
