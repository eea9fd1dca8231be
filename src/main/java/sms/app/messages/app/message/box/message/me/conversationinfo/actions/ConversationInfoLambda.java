/*
 * Bundles several conversation-info screen actions into one no-argument function, chosen by the
 * mode fixed at construction. For mode 0, invoke returns a built view binding, and for mode 3 a
 * name-entry dialog. For every other mode it runs performAction and returns Unit. performAction
 * toggles the ad banner, shows a delete confirmation, refreshes the activity, or by default opens
 * custom notifications. Modes 1 and 2 read the activity's binding, so that binding must exist
 * before they run.
 */
package sms.app.messages.app.message.box.message.me.conversationinfo.actions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.binding.ConversationInfoBinding;
import sms.app.messages.app.message.box.message.me.binding.ToolbarBinding;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.dialog.AlertDialogHelper;
import sms.app.messages.app.message.box.message.me.uihelpers.FieldDialog;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.activity.ConversationInfoActivity;

public final class ConversationInfoLambda extends Lambda implements Function0 {
    /**
     * Selects the branch in both invoke and performAction and never changes after construction.
     */
    public final int mode;
    public final ConversationInfoActivity activity;

    public ConversationInfoLambda(ConversationInfoActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Handles modes 1, 2, 4 and 5; any other value falls to the custom notifications branch,
     * including 0 and 3 when this is called directly rather than through invoke.
     */
    public final void performAction() {
        int mode = this.mode;
        ConversationInfoActivity activity = this.activity;

        switch (mode) {
            case 1:
                int i = ConversationInfoActivity.DEFAULT_ZERO;
                View view = activity.getBinding().admobBanner;
                NullChecks.checkNotNullExpressionValue(view, "binding.admobBanner");
                // 8 is View.GONE, so the banner also gives up its space in the layout; visibility
                // is written only when it differs from the current value.
                if (view.getVisibility() != 8) view.setVisibility(8);
                return;
            case 2:
                int i2 = ConversationInfoActivity.DEFAULT_ZERO;
                View view2 = activity.getBinding().admobBanner;
                NullChecks.checkNotNullExpressionValue(view2, "binding.admobBanner");
                // 0 is View.VISIBLE, the counterpart of the mode 1 branch.
                if (view2.getVisibility() != 0) view2.setVisibility(0);
                return;
            case 4:

                // The thread id is wrapped in a list, so one list drives both the plural count
                // below and the confirm action.
                List withValue = ResultUtils.listOf(ConversationInfoActivity.getThreadIdOf(activity));
                int size = withValue.size();
                new AlertDialogHelper(activity).dismissDialog();
                AlertDialogHelper helper = new AlertDialogHelper(activity);
                String title = activity.getString(R.string.dialog_delete_title);
                NullChecks.checkNotNullExpressionValue(title, "getString(R.string.dialog_delete_title)");
                // size is passed twice: once to pick the plural form and once as the format
                // argument shown in the message.
                String message = activity.getResources().getQuantityString(R.plurals.dialog_delete_message, size, Integer.valueOf(size));
                NullChecks.checkNotNullExpressionValue(message, "resources.getQuantityStr…te_message, count, count)");
                String positiveButton = activity.getString(R.string.button_delete);
                NullChecks.checkNotNullExpressionValue(positiveButton, "getString(R.string.button_delete)");
                String negativeButton = activity.getString(R.string.button_cancel);
                NullChecks.checkNotNullExpressionValue(negativeButton, "getString(R.string.button_cancel)");
                // The action gets the same list that sized the message, so the count shown matches
                // what it is built with.
                ConversationInfoAction conversationinfoaction = new ConversationInfoAction(activity, withValue, 2);

                AlertDialogHelper.showDialog(helper, activity, title, message, positiveButton, negativeButton, conversationinfoaction, null, null, 1920);
                return;
            case 5:
                activity.refresh();
                return;
            default:
                ConversationInfoActivity.onCustomNotificationsClick(activity);
                return;
        }
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        ConversationInfoActivity activity = this.activity;

        switch (mode) {
            case 0:
                // Inflated with no parent and not attached, so the caller must set the returned
                // binding's root as content itself.
                View view = activity.getLayoutInflater().inflate(R.layout.activity_conversation_info, null, false);
                // id always holds the id of the last view looked up, so a null lookup makes the
                // exception below name that view; for example, a missing recyclerView leaves id at
                // R.id.recyclerView.
                int id = R.id.admob_banner;
                FrameLayout adBanner = (FrameLayout) ViewFinder.findChildViewById(view, R.id.admob_banner);
                if (adBanner != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
                    if (recyclerView != null) {
                        id = R.id.toolbar;
                        View toolbar = ViewFinder.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            ToolbarBinding toolbar_of = ToolbarBinding.withValue(toolbar);
                            id = R.id.view2;
                            View view2 = ViewFinder.findChildViewById(view, R.id.view2);
                            if (view2 != null) {
                                // Reached only when all four children were found; the root is cast
                                // to LinearLayout, so a layout with a different root type would
                                // throw ClassCastException.
                                return new ConversationInfoBinding((LinearLayout) view, adBanner, recyclerView, toolbar_of, view2);
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                performAction();
                return Unit.INSTANCE;
            case 2:
                performAction();
                return Unit.INSTANCE;
            case 3:
                // Mode 3 passes the info_name string as both the hint and the display name to
                // FieldDialog, and returns the new dialog to the caller.
                String nameHint = activity.getString(R.string.info_name);
                NullChecks.checkNotNullExpressionValue(nameHint, "this.getString(R.string.info_name)");
                String displayName = activity.getString(R.string.info_name);
                NullChecks.checkNotNullExpressionValue(displayName, "this.getString(R.string.info_name)");


                ConversationInfoCallback conversationinfocallback = new ConversationInfoCallback(activity, 7);
                return new FieldDialog(activity, nameHint, displayName, conversationinfocallback);
            case 4:
                performAction();
                return Unit.INSTANCE;
            case 5:
                performAction();
                return Unit.INSTANCE;
            default:
                performAction();
                return Unit.INSTANCE;
        }
    }
}
