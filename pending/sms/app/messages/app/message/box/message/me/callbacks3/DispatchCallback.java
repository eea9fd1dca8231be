/*
 * Forwards calls from many callback interfaces to one wrapped target object, casting the target to
 * whichever interface the called method needs. The int type selects behavior only in onSuccess,
 * which handles 6 and throws for any other value. The QueryProvider and CountProvider constructors
 * fix type at 18 and 19. obtainInstance combines the provider's readiness flag and latest
 * snapshot: it returns a result built from the snapshot, or schedules deferred work, and otherwise
 * returns the provider's fallback. Several methods ignore their input and return a constant.
 */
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
 * Every delegating method casts target, so a target that lacks the needed interface fails with
 * ClassCastException at call time, not at construction.
 */
public final class DispatchCallback implements AnalyticsListener,
    ConnectionListener,
    Observer,
    QueryStatement,
    Continuation,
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
   * Read only by onSuccess. apply's switch has no cases, so the value never changes what apply
   * does.
   */
  public int type;
  /**
   * Assigned once and shared by all methods; callers must pass an object implementing the
   * interface of each method they will invoke.
   */
  public final Object target;

  /**
   * No null check here. A null target passes the casts but makes the following method call throw
   * NullPointerException.
   */
  public DispatchCallback(Object target, int type) {
    this.type = type;
    this.target = target;
  }
  @Override
  public final Object convert(Object cursor) {

    // Wrapping in Optional.ofNullable turns a null from the target's convert into Optional.empty
    // instead of returning null.
    return Optional.ofNullable(

      ((Converter) target).convert(
        (QueryCursor) cursor
      )

    );

  }

  @Override
  public final int getCount() {

    // Delegates directly, so the count is whatever the target reports at this moment.
    return ((CountProvider) target).getCount();

  }

@Override
public final Object apply(Object value) {

  int type = this.type;

  Object target = this.target;

  // With only a default branch, every type value reaches QueryBuilders, and the value argument is
  // ignored.
  switch (type) {

      default:

      return ((PreferenceItem) target)
        .QueryBuilders();

  }

}



  @Override
public final void onSuccess(Object result) {

  int type = this.type;

  Object target = this.target;

  switch (type) {

    // The result is cast to a raw List, so its elements are not type-checked here.
    case 6:

      ((ListConsumer) target).QueryBuilders((List) result);

      return;

    default:

      // For example, a callback built with the QueryProvider constructor has type 18 and throws
      // "Unknown kind 18".
      throw new IllegalStateException("Unknown kind " + type);

  }

}
  /**
   * Intentionally empty; update events are discarded.
   */
  @Override
  public final void onUpdate(UpdateEvent event) {

  }
  /**
   * Requires target to be a QueryProvider; the snapshot is read before the readiness flag.
   */
  public final QueryResult obtainInstance(RequestParams params) {

    QueryProvider provider = (QueryProvider) target;

    Snapshot snapshot = QueryProvider.getLatest(provider);

    // When the provider is already ready, both branches are skipped and the fallback is returned.
    if (!QueryProvider.isReady(provider).get()) {
      // With no snapshot, this schedules a DelayedActivityRunnable and still returns the fallback
      // during this call.
      if (snapshot == null) {
        // Nothing available yet: schedule work on the provider's executor.
        provider.withValue.execute(new DelayedActivityRunnable(this, 2));
      } else {
        // Combines the snapshot's view of params with getFirst() of params.withValue().
        QueryResult result = QueryFactory.checkArgumentWithMessage(snapshot.withValue(params), params.withValue().getFirst());
        // A null result falls through to the fallback instead of being returned.
        if (result != null) {
          return result;
        }
      }
    }

    // Fallback scenario.
    return QueryProvider.getFallback(provider);

  }
  /**
   * Always returns false, whatever item was chosen.
   */
  @Override
  public final boolean onNavigationItemSelected(

    UpdateEvent event,
    MenuItem item

  ) {

    // Null check on the target only.
((NavigationView) target).getClass();

    return false;

  }
  /**
   * Returns null for every task, so a chained task completes with a null result.
   */
  @Override
public final Object then(Task task) {

  return null;

}

/**
 * Type 18 is not handled by onSuccess, so only the non-switching methods are usable on this
 * instance.
 */
public DispatchCallback(QueryProvider provider) {
    this(provider, 18);
  }

  /**
   * Type 19 likewise throws in onSuccess; getCount is the method this target supports.
   */
  public DispatchCallback(CountProvider countProvider) {
    this(countProvider, 19);
  }

 
}
