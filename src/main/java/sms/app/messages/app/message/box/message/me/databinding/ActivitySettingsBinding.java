/*
 * Maps the settings screen layout to one object holding a field per row, divider, progress bar and
 * ad container, plus a nested binding for the toolbar. inflate builds the layout and hands its
 * root to bind, which looks up every child by id and passes them to the constructor. Fields and
 * constructor parameters are listed in alphabetical order and bind follows the same order. A view
 * added to the layout therefore needs a matching slot in all three places.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.binding.ToolbarBinding;
import sms.app.messages.app.message.box.message.me.common.customviews.PreferenceView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_settings.xml. */
public final class ActivitySettingsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final PreferenceView about;
    public final FrameLayout adsLay;
    public final PreferenceView autoColor;
    public final PreferenceView autoDelete;
    /**
     * Read from id default_sim; playGame and settingManageSubscription below likewise come from
     * play_game and setting_manage_subscription.
     */
    public final PreferenceView defaultSim;
    public final PreferenceView delayed;
    public final PreferenceView delivery;
    /**
     * dvdSim and dvdSubscription are kept as plain View, so only View methods such as
     * setVisibility are available on them without a further cast.
     */
    public final View dvdSim;
    public final View dvdSubscription;
    public final PreferenceView feedback;
    public final PreferenceView languages;
    public final PreferenceView mmsSize;
    public final PreferenceView night;
    public final PreferenceView notifications;
    public final PreferenceView playGame;
    public final PreferenceView quickReply;
    public final PreferenceView settingManageSubscription;
    public final PreferenceView signature;
    public final PreferenceView swipeActions;
    public final PreferenceView sync;
    /**
     * A separate ProgressBar from the sync row; bind reads it from its own id, syncingProgress.
     */
    public final ProgressBar syncingProgress;
    public final PreferenceView systemFont;
    public final PreferenceView textSize;
    /**
     * Not a view but the object ToolbarBinding.bind returns for the child with id toolbar. Reach
     * that layout's children through this field, not through rootView.
     */
    public final ToolbarBinding toolbar;
    public final PreferenceView widgetPro;

    /**
     * Takes 26 arguments, twenty of them PreferenceView. A swap between two rows compiles cleanly
     * and only shows up as the wrong row reacting on screen, so keep the order in step with bind.
     */
    public ActivitySettingsBinding(ConstraintLayout rootView, PreferenceView about, FrameLayout adsLay, PreferenceView autoColor, PreferenceView autoDelete, PreferenceView defaultSim, PreferenceView delayed, PreferenceView delivery, View dvdSim, View dvdSubscription, PreferenceView feedback, PreferenceView languages, PreferenceView mmsSize, PreferenceView night, PreferenceView notifications, PreferenceView playGame, PreferenceView quickReply, PreferenceView settingManageSubscription, PreferenceView signature, PreferenceView swipeActions, PreferenceView sync, ProgressBar syncingProgress, PreferenceView systemFont, PreferenceView textSize, ToolbarBinding toolbar, PreferenceView widgetPro) {
        this.rootView = rootView;
        this.about = about;
        this.adsLay = adsLay;
        this.autoColor = autoColor;
        this.autoDelete = autoDelete;
        this.defaultSim = defaultSim;
        this.delayed = delayed;
        this.delivery = delivery;
        this.dvdSim = dvdSim;
        this.dvdSubscription = dvdSubscription;
        this.feedback = feedback;
        this.languages = languages;
        this.mmsSize = mmsSize;
        this.night = night;
        this.notifications = notifications;
        this.playGame = playGame;
        this.quickReply = quickReply;
        this.settingManageSubscription = settingManageSubscription;
        this.signature = signature;
        this.swipeActions = swipeActions;
        this.sync = sync;
        this.syncingProgress = syncingProgress;
        this.systemFont = systemFont;
        this.textSize = textSize;
        this.toolbar = toolbar;
        this.widgetPro = widgetPro;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, or addView throws a
     * NullPointerException. The inflater is always told not to attach, so the parent is added to
     * only once.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is cast to its field type, and a mismatch with the XML throws ClassCastException
     * here. The toolbar argument is the one not cast. Its child view goes to ToolbarBinding.bind
     * instead.
     */
    public static ActivitySettingsBinding bind(View rootView) {
        return new ActivitySettingsBinding((ConstraintLayout) rootView,
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.about),
                (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.adsLay),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.autoColor),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.autoDelete),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.default_sim),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.delayed),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.delivery),
                (View) ViewFinder.requireChildViewById(rootView, R.id.dvdSim),
                (View) ViewFinder.requireChildViewById(rootView, R.id.dvdSubscription),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.feedback),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.languages),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.mmsSize),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.night),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.notifications),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.play_game),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.quickReply),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.setting_manage_subscription),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.signature),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.swipeActions),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.sync),
                (ProgressBar) ViewFinder.requireChildViewById(rootView, R.id.syncingProgress),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.systemFont),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.textSize),
                ToolbarBinding.bind(ViewFinder.requireChildViewById(rootView, R.id.toolbar)),
                (PreferenceView) ViewFinder.requireChildViewById(rootView, R.id.widgetPro));
    }
}
