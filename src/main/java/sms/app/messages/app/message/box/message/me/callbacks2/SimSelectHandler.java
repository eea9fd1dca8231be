/*
 * Implements one four-argument callback whose job is chosen by the integer kind fixed at
 * construction, with the target object supplying the state it works on. invoke unpacks its untyped
 * arguments and either builds a database cursor, logs an analytics event, or forwards to
 * onSimSelected. onSimSelected saves the chosen SIM id and colour in the activity's preferences,
 * updates the SIM label and icon tint, and dismisses any open SIM dialog or chooser. When asking
 * every time is enabled, the saved id is put back, so the choice affects only the current screen.
 */
package sms.app.messages.app.message.box.message.me.callbacks2;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.presenter.bubble.MessagesBubbleActivity;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity.ComposeActivity;
import androidx.sqlite.db.SupportSQLiteQuery;
import sms.app.messages.app.message.box.message.me.widget3.SimChooser;

/**
 * Four-argument callback whose behaviour depends on {@code kind}:
 * 0 = cursor factory, 1 = analytics event, 2 = SIM picked in the bubble screen,
 * anything else = SIM picked in the compose screen.
 */
public final class SimSelectHandler extends Lambda implements Function4 {
   /**
    * Selects the branch in both invoke and onSimSelected, and so also decides which type target is
    * cast to.
    */
   public final int kind;
   /**
    * Shared by every branch, but cast to a different type in each, so it must match kind.
    */
   public final Object target;

   /**
    * target must match kind (SupportSQLiteQuery, Function1, MessagesBubbleActivity or ComposeActivity),
    * otherwise the casts fail with ClassCastException.
    */
   public SimSelectHandler(Object target, int kind) {
      super(4);
      this.kind = kind;
      this.target = target;
   }

   /**
    * Called by invoke for kind 2 and for any unlisted kind. The arguments arrive here in a
    * different order than they are passed to invoke.
    */
   public final void onSimSelected(int simId, int simColor, String simIndex, int position) {
      int i3 = kind;
      Object target = this.target;
      switch (i3) {
         case 2: {
            NullChecks.checkNotNullParameter(simIndex, "simIndex");
            MessagesBubbleActivity activity = (MessagesBubbleActivity) target;
            // Read before the new id is written so it can be restored below. The value is -1 when
            // nothing is stored yet.
            int previousSim = activity.getPrefs().getInt(-1, "selected_sim");
            activity.getPrefs().putInt(simId, "selected_sim");
            activity.getPrefs().putInt(simColor, "selected_sim_color");
            activity.getBinding().simIndex.setText(simIndex);
            ImageView simIcon = activity.getBinding().sim;
            NullChecks.checkNotNullExpressionValue(simIcon, "binding.sim");
            simIcon.setImageTintList(ColorStateList.valueOf(simColor));
            MessagesBubbleActivity.updateSelectedSimIndex(activity, position);
            // The dialog and chooser may not exist, so each is closed only when present.
            Dialog simDialog = MessagesBubbleActivity.getSimDialog(activity);
            if (simDialog != null) {
               simDialog.dismiss();
            }

            SimChooser simChooser = MessagesBubbleActivity.getSimChooser(activity);
            if (simChooser != null) {
               simChooser.close();
            }

            // When the user wants to be asked every time, the choice applies only once
            if (activity.getPrefs().getBoolean("ask_every_time")) {
               activity.getPrefs().putInt(previousSim, "selected_sim");
               // The colour is reset to a fixed value rather than to the earlier colour, because
               // only the previous SIM id was saved.
               activity.getPrefs().putInt(-13338378, "selected_sim_color");
            }
            break;
         }
         // Mirrors case 2 for the compose screen, which writes the label to simText instead of
         // simIndex.
         default: {
            NullChecks.checkNotNullParameter(simIndex, "simIndex");
            ComposeActivity activity = (ComposeActivity) target;
            // Captured for the same restore step as in the bubble branch.
            int previousSim = activity.getPrefs().getInt(-1, "selected_sim");
            activity.getPrefs().putInt(simId, "selected_sim");
            activity.getPrefs().putInt(simColor, "selected_sim_color");
            activity.getBinding().simText.setText(simIndex);
            ImageView simIcon = activity.getBinding().sim;
            NullChecks.checkNotNullExpressionValue(simIcon, "binding.sim");
            simIcon.setImageTintList(ColorStateList.valueOf(simColor));
            ComposeActivity.updateSelectedSimIndex(activity, position);
            Dialog simDialog = ComposeActivity.getSimDialog(activity);
            if (simDialog != null) {
               simDialog.dismiss();
            }

            SimChooser simChooser = ComposeActivity.getSimChooser(activity);
            if (simChooser != null) {
               simChooser.close();
            }

            // When the user wants to be asked every time, the choice applies only once
            if (activity.getPrefs().getBoolean("ask_every_time")) {
               activity.getPrefs().putInt(previousSim, "selected_sim");
               activity.getPrefs().putInt(-13338378, "selected_sim_color");
            }
         }
      }
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      int i = kind;
      Object target = this.target;

      switch (i) {
         case 0: {
            // The arguments follow the order of SQLiteDatabase.CursorFactory.newCursor: database,
            // driver, edit table, query.
            SQLiteCursorDriver driver = (SQLiteCursorDriver) second;
            SQLiteQuery query = (SQLiteQuery) fourth;
            String editTable = (String) third;
            SQLiteDatabase database = (SQLiteDatabase) first;
            SupportSQLiteQuery bindableQuery = (SupportSQLiteQuery) target;
            NullChecks.checkNotNull(query);
            // Binds the support query's arguments onto the native query through the wrapper before
            // the cursor exists, so the cursor runs with them bound.
            bindableQuery.bindTo(new QueryWrapper(query));
            return new SQLiteCursor(driver, editTable, query);
         }
         case 1: {
            // Expected argument order is event name, parameter name, activity, and an optional
            // suffix.
            String eventName = (String) first;
            String paramName = (String) second;
            Activity activity = (Activity) third;
            String suffix = (String) fourth;
            NullChecks.checkNotNullParameter(eventName, "eventName");
            NullChecks.checkNotNullParameter(paramName, "paramName");
            NullChecks.checkNotNullParameter(activity, "activity");
            // The target function maps the activity to a screen name, which becomes the event
            // prefix.
            String screenName = (String) ((Function1) target).invoke(activity);
            // For example, screen "compose", event "click" and parameter "send" give
            // "compose_click_send". Adding the suffix "long" gives "compose_click_send_long".
            AppUtilsKt.logEvent(screenName + "_" + eventName + "_" + paramName + (suffix == null ? "" : "_" + suffix), paramName, screenName);
            return Unit.INSTANCE;
         }
         case 2: {
            // invoke receives SIM id, index text, colour and position in that order. The call
            // below swaps the middle two to fit onSimSelected.
            int simId = ((Number) first).intValue();
            String simIndex = (String) second;
            onSimSelected(simId, ((Number) third).intValue(), simIndex, ((Number) fourth).intValue());
            return Unit.INSTANCE;
         }
         default: {
            int simId = ((Number) first).intValue();
            String simIndex = (String) second;
            // Any kind other than 0, 1 or 2 lands here, and onSimSelected then treats target as a
            // ComposeActivity.
            this.onSimSelected(simId, ((Number) third).intValue(), simIndex, ((Number) fourth).intValue());
            return Unit.INSTANCE;
         }
      }
   }
}
