/*
 * Feeds rows to a collection widget from an in-memory list of WidgetModel entries. onCreate and
 * onDataSetChanged launch coroutines on a shared dispatcher and return immediately, while getCount
 * and getViewAt read the conversations list synchronously; the static accessors let code outside
 * the class read the repository and replace the list. Each row is built from a fresh RemoteViews:
 * colours, an initial or icon, an asynchronously requested photo, bold text when unread, and a
 * fill-in intent carrying the conversation id.
 */
package sms.app.messages.app.message.box.message.me.widget2;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import sms.app.messages.app.message.box.message.base_module.model.WidgetModel;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.sending.ActionLambda;
import sms.app.messages.app.message.box.message.me.base.DimensionUtils;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.coroutines.DispatcherHolder;
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter;
import com.bumptech.glide.request.FutureTarget;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.ui.AppBarController;

public final class WidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    private ConversationRepository convRepo;
    /**
     * Starts empty; getCount reports its size, so the widget shows no rows until the list is
     * filled or replaced.
     */
    private ArrayList<WidgetModel> conversations;
    private DateFormatter dateFormatter;
    private Context context;
    private Intent intent;
    private AppPreference appPreference;
    /**
     * Read once from the intent's small_widget extra, defaulting to false; true hides the avatar
     * in every row.
     */
    private final boolean smallWidget;

    /**
     * Only intent is null-checked; the repository, formatter and preference are stored as given.
     */
    public WidgetRemoteViewsFactory(Context context, Intent intent, ConversationRepository convRepo, DateFormatter dateFormatter, AppPreference appPreference) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.context = context;
        this.intent = intent;
        this.convRepo = convRepo;
        this.dateFormatter = dateFormatter;
        this.appPreference = appPreference;
        this.smallWidget = intent.getBooleanExtra("small_widget", false);
        this.conversations = new ArrayList<>();
    }

    public static final ConversationRepository getConvRepo(WidgetRemoteViewsFactory widgetRemoteViewsFactory) {
        return widgetRemoteViewsFactory.convRepo;
    }

    public static final ArrayList getConversations(WidgetRemoteViewsFactory widgetRemoteViewsFactory) {
        return widgetRemoteViewsFactory.conversations;
    }

    public static final void setConversations(WidgetRemoteViewsFactory widgetRemoteViewsFactory, ArrayList arrayList) {
        widgetRemoteViewsFactory.conversations = arrayList;
    }

    /**
     * Returns text unchanged when bold is false or text is null; otherwise wraps it in a bold
     * StyleSpan covering the whole string. Example: ("Hi", true) yields a spannable "Hi" in bold,
     * while (null, true) yields null.
     */
    public static CharSequence boldIfUnread(String text, boolean bold) {
        CharSequence charSequence = text;
        if (bold && text != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(text, new StyleSpan(1), 17);
            charSequence = spannableStringBuilder;
        }
        return charSequence;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final int getCount() {
        return this.conversations.size();
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final long getItemId(int position) {
        // Ids follow position and change when the list is reordered, matching hasStableIds
        // returning false.
        return position;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final RemoteViews getLoadingView() {
        // Null lets the host widget use its default loading view.
        return null;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final RemoteViews getViewAt(int i) {
        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.widget_list_item);
        // 8 is View.GONE and 0 is View.VISIBLE.
        remoteViews.setViewVisibility(R.id.avatar, this.smallWidget ? 8 : 0);
        // Throws IndexOutOfBoundsException if the list has fewer entries than the position asked
        // for.
        Object obj = this.conversations.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "conversations[position]");
        WidgetModel widgetModel = (WidgetModel) obj;
        remoteViews.setInt(R.id.avatarMask, "setColorFilter", AppBarController.getColor(R.color.whiteOnlyColor, this.context));
        remoteViews.setTextColor(R.id.name, AppBarController.getColor(R.color.black, this.context));
        // Unread rows draw the date and snippet in black, read rows in text_drawer.
        remoteViews.setTextColor(R.id.date, widgetModel.getUnread() ? AppBarController.getColor(R.color.black, this.context) : AppBarController.getColor(R.color.text_drawer, this.context));
        remoteViews.setTextColor(R.id.snippet, widgetModel.getUnread() ? AppBarController.getColor(R.color.black, this.context) : AppBarController.getColor(R.color.text_drawer, this.context));
        remoteViews.setInt(R.id.avatar, "setBackgroundColor", AppBarController.getColor(R.color.color_app_theme, this.context));
        remoteViews.setTextColor(R.id.initial, AppBarController.getColor(R.color.whiteOnlyColor, this.context));
        remoteViews.setInt(R.id.icon, "setColorFilter", AppBarController.getColor(R.color.whiteOnlyColor, this.context));
        String initial = widgetModel.getInitial();
        if (initial == null) {
            initial = "";
        }
        // A null initial counts as empty; an empty one clears the initial text and shows the
        // placeholder icon, a non-empty one shows the initial and hides the icon.
        if (initial.length() > 0) {
            remoteViews.setTextViewText(R.id.initial, widgetModel.getInitial());
            remoteViews.setViewVisibility(R.id.icon, 8);
        } else {
            remoteViews.setTextViewText(R.id.initial, null);
            remoteViews.setViewVisibility(R.id.icon, 0);
        }
        remoteViews.setImageViewBitmap(R.id.photo, null);
        // Requests a 48dp square bitmap from Glide; submit returns at once with a FutureTarget, so
        // getViewAt does not wait for the image here.
        FutureTarget photoRequest = Glide.with(this.context).asBitmap().load(widgetModel.getPhotoUri()).submit(DimensionUtils.dpToPx(48, this.context), DimensionUtils.dpToPx(48, this.context));
        // applies the requested photo to the row
        CoroutineScopes.runSafely(false, new ActionLambda(8, remoteViews, photoRequest));
        remoteViews.setTextViewText(R.id.name, boldIfUnread(widgetModel.getTitle(), widgetModel.getUnread()));
        Long timestamp = Long.valueOf(widgetModel.getTimestamp());
        // A timestamp of zero or less shows no date: boldIfUnread receives null and the date text
        // is set to null.
        Long shownTimestamp = timestamp.longValue() > 0 ? timestamp : null;
        remoteViews.setTextViewText(R.id.date, boldIfUnread(shownTimestamp != null ? this.dateFormatter.formatTimestamp(shownTimestamp.longValue()) : null, widgetModel.getUnread()));
        // A non-empty draft replaces the snippet and is formatted through main_draft; either
        // string is parsed with Html.fromHtml and flattened with toString, so markup is dropped
        // and only plain text is bolded.
        remoteViews.setTextViewText(R.id.snippet, boldIfUnread(Html.fromHtml(widgetModel.getDraft().length() > 0 ? this.context.getString(R.string.main_draft, widgetModel.getDraft()) : widgetModel.getSnippet()).toString(), widgetModel.getUnread()));
        Intent intent = new Intent();
        // WidgetClickHandler reads this same EXTRA_ITEM key to pick the thread, defaulting to 0
        // when it is absent.
        intent.putExtra("sms.app.messages.app.message.box.message.me.EXTRA_ITEM", widgetModel.getId());
        remoteViews.setOnClickFillInIntent(R.id.conversation, intent);
        System.out.println((Object) ("Loading view " + i + " " + widgetModel.getId()));
        return remoteViews;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final int getViewTypeCount() {
        return 1;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final boolean hasStableIds() {
        return false;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final void onCreate() {
        // Only launches WidgetApplyCoroutine and returns; this call does not fill the list itself.
        CoroutineLauncher.launch(DispatcherHolder.dispatcher, new WidgetApplyCoroutine(this, null));
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final void onDataSetChanged() {
        // Launches WidgetLoadCoroutine and returns without waiting, so rows read right after this
        // call see whatever list is current.
        CoroutineLauncher.launch(DispatcherHolder.dispatcher, new WidgetLoadCoroutine(this, null));
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public final void onDestroy() {
        // Empties the list in place, so getCount returns 0 afterwards.
        this.conversations.clear();
    }
}
