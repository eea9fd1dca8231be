// Kinds of DispatchCallback that copy Material Components, Firebase encoders, RxJava, in-app update, Firebase In-App Messaging and Crashlytics internals (they read members the real library keeps private or that no served package has); kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.callbacks3;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import org.json.JSONObject;

import sms.app.messages.app.message.box.message.me.menu.ConnectionListener;
import sms.app.messages.app.message.box.message.me.menu.UpdateEvent;
import sms.app.messages.app.message.box.message.me.view_traversal.AnalyticsListener;
import androidx.core.view.WindowInsetsCompat;
import sms.app.messages.app.message.box.message.me.view_traversal.Refresher;
import sms.app.messages.app.message.box.message.me.response.ResponseData;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.observers.Observer;
import sms.app.messages.app.message.box.message.me.insets.InsetsView;
import sms.app.messages.app.message.box.message.me.subscriptions.SubscriptionListener;
import sms.app.messages.app.message.box.message.me.extraction.ListConsumer;
import sms.app.messages.app.message.box.message.me.statements.QueryStatement;
import sms.app.messages.app.message.box.message.me.logging.AppLogger;
import sms.app.messages.app.message.box.message.me.settings.Settings;
import sms.app.messages.app.message.box.message.me.settings.SettingsKey;
import sms.app.messages.app.message.box.message.me.settings.SettingsSource;
import sms.app.messages.app.message.box.message.me.settings.SettingsManager;
import sms.app.messages.app.message.box.message.me.strings.interleaveStrings;
import sms.app.messages.app.message.box.message.me.json.JsonWriter;
import sms.app.messages.app.message.box.message.me.json.LiveQuery;
import sms.app.messages.app.message.box.message.me.analytics.AnalyticsHost;
import sms.app.messages.app.message.box.message.me.analytics.AnalyticsCallback;
import sms.app.messages.app.message.box.message.me.analytics.NamedResponse;
import sms.app.messages.app.message.box.message.me.CursorToConversation.checkElementIndex;
import sms.app.messages.app.message.box.message.me.state.checkState;
import sms.app.messages.app.message.box.message.me.queries.BaseActivity;
import sms.app.messages.app.message.box.message.me.queries.QueryProvider;
import sms.app.messages.app.message.box.message.me.queries.QueryFactory;
import sms.app.messages.app.message.box.message.me.queries.DelayedActivityRunnable;
import sms.app.messages.app.message.box.message.me.queries.QueryResult;
import sms.app.messages.app.message.box.message.me.queries.RequestParams;
import sms.app.messages.app.message.box.message.me.queries.ErrorListener;
import sms.app.messages.app.message.box.message.me.queries.TaskListener;
import sms.app.messages.app.message.box.message.me.counters.CountProvider;
import io.reactivex.functions.Function;
import sms.app.messages.app.message.box.message.me.chain.ValueConsumer;
import sms.app.messages.app.message.box.message.me.subscribers.checkNotNull;
import sms.app.messages.app.message.box.message.me.checks.Snapshot;
import sms.app.messages.app.message.box.message.me.mapping.Mapper;
import sms.app.messages.app.message.box.message.me.conversion.Converter;
import sms.app.messages.app.message.box.message.me.config.ConfigListener;
import sms.app.messages.app.message.box.message.me.zip.ZipCoordinator;
import sms.app.messages.app.message.box.message.me.validation.ValueChecks;
import sms.app.messages.app.message.box.message.me.preferences.PreferenceItem;
import sms.app.messages.app.message.box.message.me.cursors.QueryCursor;
import sms.app.messages.app.message.box.message.me.update.UpdateInfo;

/**
 * The library-copy kinds of {@link DispatchCallback}: same fields and constructor, `type` picks the branch.
 */
public final class DispatchCallbackLibraryKinds implements AnalyticsListener,
    ConnectionListener,
    SubscriptionListener,
    Observer,
    QueryStatement,
    Continuation,
    SuccessContinuation,
    interleaveStrings,
    checkElementIndex,
    Mapper,
    BaseActivity,
    ErrorListener,
    TaskListener,
    Function,
    ValueConsumer,
    Converter,
    checkState,
    ConfigListener {
  /**
   * Selects the branch in onApplyWindowInsets, apply and the other switch methods; it is not
   * final, so a caller can change which branch later calls take.
   */
  public int type;
  /**
   * Cast to a different type in each branch (CursorUtil, InsetsView, LiveQuery, Comparator,
   * ZipCoordinator, InAppUpdateManager, AnalyticsHost, FloatingActionButton, SettingsManager), so
   * a target that does not match the branch chosen by type fails with ClassCastException; test
   * uses it only as the value to compare against.
   */
  public final Object target;

  /**
   * Stores both values as given, with no checks on either.
   */
  public DispatchCallbackLibraryKinds(Object target, int type) {
    this.type = type;
    this.target = target;
  }
  @Override
public final WindowInsetsCompat onApplyWindowInsets(

  View view, WindowInsetsCompat insets) {

  // Both fields are read once into locals, so the branch and the target stay fixed for the rest of
  // this call even if type changes meanwhile.
  int type = this.type;

  Object target = this.target;

  switch (type) {

    case 0:

      // Kind 0 swaps in a new InsetsSetter built from the incoming insets and returns those same
      // insets, so views further along still see them unconsumed.
      CursorUtil util = (CursorUtil) target;

      // Detach the previous instance before replacing it
      if (CursorUtil.checkArgumentWithMessage(util) != null) {
        CursorUtil.checkState(util).detach(CursorUtil.checkArgumentWithMessage(util));
      }

      // Installs the replacement built from checkNotNull(util) and the new insets; setWindow and
      // attach below call checkArgumentWithMessage(util) again, so they act on whatever it returns
      // after this call, not on the instance detached above.
      CursorUtil.checkElementIndex(
        util,
        new InsetsSetter(
          CursorUtil.checkNotNull(util),
          insets
        )
      );

      // The window is set before the instance is attached again through checkState(util) on the
      // next statement.
      CursorUtil.checkArgumentWithMessage(util)
        .setWindow(util.getWindow());

      CursorUtil
        .checkState(util)
        .attach(CursorUtil.checkArgumentWithMessage(util));

      return insets;

    default:

      // Every kind other than 0 lands here; for example, type 5 treats target as an InsetsView.
      InsetsView insetsView = (InsetsView) target;

      // The Rect is created on the first call only and reused afterwards, so later calls overwrite
      // its four values instead of allocating a new one.
      if (insetsView.isIncompatibleState == null) {

        insetsView.isIncompatibleState =
          new Rect();

      }

      // Fills the rect with left, formatDateRange(), right and checkNotNull() in that order,
      // matching Rect.set(left, top, right, bottom).
      insetsView.isIncompatibleState.set(

        insets.getLeft(),

        insets.formatDateRange(),

        insets.getRight(),

        insets.checkNotNull()

      );

      insetsView.setInsets(insets);

      // Drawing stays off unless the insets are consumed and isMatchingType is non-null; for
      // example, consumed insets with a null isMatchingType still give setWillNotDraw(true).
      insetsView.setWillNotDraw(

        !insets.isConsumed() ||

          insetsView.isMatchingType == null

      );

      // The refresh runs after the rect, the insets and the draw flag are all updated, so it sees
      // the new state.
      Refresher.refresh(insetsView);

      // Unlike kind 0, this branch returns insets.EMPTY_OBJECTS() rather than the incoming insets.
      return insets.EMPTY_OBJECTS();

  }

}

  public final void writeValue(Writer writer, Object value) throws IOException {

    // Ignores type; every call treats target as a LiveQuery.
    LiveQuery query = (LiveQuery) target;

    // A new JsonWriter is built on each call from the sink and four values read from the query, so
    // no writer state carries over between calls.
    JsonWriter jsonWriter = new JsonWriter(
      writer,
      LiveQuery.withValue(query),
      LiveQuery.QueryBuilders(query),
      LiveQuery.EMPTY_OBJECTS(query),
      LiveQuery.binarySearchLong(query)
    );

    // withValue(value) runs first and EMPTY_OBJECTS() second on the same writer; an IOException
    // from either goes to the caller.
    jsonWriter.withValue(value);

    jsonWriter.EMPTY_OBJECTS();

  }

  public final String toJson(Object value) {

    // Runs writeValue against an in-memory writer, so the whole JSON text comes back as one
    // string.
    StringWriter writer = new StringWriter();

    try {
      writeValue(writer, value);
    } catch (IOException e) {
      // Ignored; whatever was written so far is returned.
    }

    return writer.toString();

  }

  @Override
public final Object apply(Object value) {

  int type = this.type;

  Object target = this.target;

  switch (type) {

    case 20:

      // Kind 20 expects exactly a two-element array holding a String and then a ResponseData;
      // length 3 throws IllegalArgumentException ending "got 3", and wrong element types throw
      // ClassCastException.
      Object[] values = (Object[]) value;

      if (values.length != 2) {
        throw new IllegalArgumentException("Array of size 2 expected but got " + values.length);
      }

      return new NamedResponse(

          (String) values[0],

          (ResponseData) values[1]

        );

      case 22:

      // Sorts the list in place with target as the comparator and returns the same list object,
      // not a copy.
      Collections.sort(

        (List) value,

        (Comparator) target

      );

      return value;

      case 23:

      // Wraps the single value in a one-element array before calling the zip coordinator's
      // function.
      Object zipped = ((Function) ((ZipCoordinator) target).function)
        .apply(new Object[]{value});

      // The function's result goes through ValueChecks.checkValue with this message before it is
      // returned.
      ValueChecks.checkValue(zipped, "The zipper returned a null value");

      return zipped;

      default:

      // Any kind other than 20, 22 or 23, including 21, ends here.
      throw new IllegalStateException("Unknown kind " + type);

  }

}

  @Override
public final void onSuccess(Object result) {

  int type = this.type;

  Object target = this.target;

  switch (type) {

    default:

      // Ignores type; every call treats result as UpdateInfo and target as InAppUpdateManager.
      UpdateInfo info =
        (UpdateInfo) result;

      InAppUpdateManager manager =
        (InAppUpdateManager) target;

      // The info is handed on here before either of the checks below runs.
      InAppUpdateManager.Wja3o2vx62(manager).Wja3o2vx62(info);

      // The two checks are separate ifs, not else-if, so one result runs both branches when
      // QueryBuilders() is 11 and EMPTY_OBJECTS() is 3.
      if (info.QueryBuilders() == 11) {

        InAppUpdateManager.DxDJysLV5r(manager);

        InAppUpdateManager.eyd3OXAZgV(manager);

        Log.d(

          "InAppUpdateManager",

          "checkNewAppVersionState(): resuming flexible update. Code: " + info.EMPTY_OBJECTS()

        );

      }

      // This branch passes info itself to cWbN6pumKk, while the first branch calls two methods
      // with the manager alone.
      if (info.EMPTY_OBJECTS() == 3) {

        InAppUpdateManager.cWbN6pumKk(manager, info);

        Log.d(

          "InAppUpdateManager",

          "checkNewAppVersionState(): resuming immediate update. Code: " + info.EMPTY_OBJECTS()

        );

      }

      break;

  }

}
  @Override
  public final void subscribe(checkNotNull subscriber) {

    // The log line comes before registration, so it appears even if the registration below throws.
    ResultUtils.logDebug("Subscribing to analytics events.");

    AnalyticsHost host = (AnalyticsHost) target;

    // Registers an AnalyticsCallback wrapping subscriber under the "fiam" key on the object from
    // QueryBuilders(host), then stores that call's return value back on host through withValue.
    AnalyticsHost.withValue(

      host,

      AnalyticsHost.QueryBuilders(host)

        .checkElementIndex(
          "fiam",
          new AnalyticsCallback(subscriber)
        )

    );

  }
  @Override
  public final boolean test(Object value) {

    Object expected = target;

    // Null-safe equality: two nulls match, a null value against a non-null target gives false
    // without calling equals, and otherwise the value's equals decides.
    return value == expected || value != null && value.equals(expected);

  }
  public final void setImageDrawable(Drawable drawable) {

    // A null drawable is ignored and leaves the button as it was.
    if (drawable != null) {

      FloatingActionButton.eyd3OXAZgV(
        (FloatingActionButton) target,
        drawable
      );

    }

  }



  @Override
  public final Task then(Object value) {

    // The incoming value is only cast, never read.
    Void unused = (Void) value;
    SettingsManager manager = (SettingsManager) target;
    SettingsSource source = (SettingsSource) SettingsManager.QueryBuilders(manager);
    SettingsKey key = SettingsManager.withValue(manager);
    // When load returns null, none of the steps below run and the method still returns a completed
    // task holding null.
    JSONObject json = source.load(key);
    if (json != null) {
      // The settings are built from the JSON, passed with the JSON to binarySearchLong(manager),
      // logged, applied and stored, in that order, before the pending task is completed.
      Settings settings = SettingsManager.EMPTY_OBJECTS(manager).withValue(json);
      SettingsManager.binarySearchLong(manager).QueryBuilders(settings.EMPTY_OBJECTS, json);
      AppLogger.withValue.QueryBuilders("Loaded settings: " + json.toString(), null);
      SettingsManager.applySettings(manager, SettingsManager.withValue(manager).checkArgumentWithMessage);
      // Settings are stored before the TaskCompletionSource on the next line is completed;
      // trySetResult returns false instead of throwing when that task is already complete.
      SettingsManager.checkArgumentWithMessage(manager).set(settings);
      ((TaskCompletionSource) SettingsManager.checkElementIndex(manager).get()).trySetResult(settings);
    }
    // The returned task is already completed with null whether or not settings were loaded.
    return Tasks.forResult(null);
  }
}
