/*
 * Holds the views of the theme-mode screen: three row containers for day, night and system mode,
 * each with an image view, plus an ad frame, a toolbar and a toolbar title. bind looks each child
 * up by id in R.layout.activity_theme_mode and casts it, and the root must be a ConstraintLayout.
 * The getters below return the same field objects under a second set of names. A view reached by
 * either name is therefore the same instance, and a change made through one shows through the
 * other.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_theme_mode.xml. */
public final class ThemeModeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout adsLay;
    public final ConstraintLayout cvDayThemeMode;
    public final ConstraintLayout cvNightThemeMode;
    public final ConstraintLayout cvSystemThemeMode;
    public final AppCompatImageView ivDay;
    public final AppCompatImageView ivNight;
    public final AppCompatImageView ivSystem;
    public final Toolbar toolbar;
    public final MessagesTextView toolbarTitle;

    public ThemeModeBinding(ConstraintLayout rootView, FrameLayout adsLay, ConstraintLayout cvDayThemeMode, ConstraintLayout cvNightThemeMode, ConstraintLayout cvSystemThemeMode, AppCompatImageView ivDay, AppCompatImageView ivNight, AppCompatImageView ivSystem, Toolbar toolbar, MessagesTextView toolbarTitle) {
        this.rootView = rootView;
        this.adsLay = adsLay;
        this.cvDayThemeMode = cvDayThemeMode;
        this.cvNightThemeMode = cvNightThemeMode;
        this.cvSystemThemeMode = cvSystemThemeMode;
        this.ivDay = ivDay;
        this.ivNight = ivNight;
        this.ivSystem = ivSystem;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /** The theme screen also calls its rows lnDefault, lnLight and lnDark. */
    public ConstraintLayout getLnDefault() {
        return this.cvSystemThemeMode;
    }

    public ConstraintLayout getLnLight() {
        return this.cvDayThemeMode;
    }

    public ConstraintLayout getLnDark() {
        return this.cvNightThemeMode;
    }

    /** The marks of the rows, activated on the chosen one. */
    public AppCompatImageView getCheckboxDefault() {
        return this.ivSystem;
    }

    public AppCompatImageView getCheckedTextViewLight() {
        return this.ivDay;
    }

    public AppCompatImageView getCheckedTextViewDark() {
        return this.ivNight;
    }

    /**
     * getTbTheme and getTxtThemeTitle return the toolbar and title found directly in this layout,
     * not through a nested ToolbarBinding as in SwipeSettingsBinding.
     */
    public Toolbar getTbTheme() {
        return this.toolbar;
    }

    public MessagesTextView getTxtThemeTitle() {
        return this.toolbarTitle;
    }

    public static ThemeModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThemeModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Same attach pattern as the other bindings: inflate unattached, then call addView only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_theme_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ThemeModeBinding bind(View rootView) {
        return new ThemeModeBinding((ConstraintLayout) rootView, (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.adsLay), (ConstraintLayout) ViewFinder.requireChildViewById(rootView, R.id.cvDayThemeMode), (ConstraintLayout) ViewFinder.requireChildViewById(rootView, R.id.cvNightThemeMode), (ConstraintLayout) ViewFinder.requireChildViewById(rootView, R.id.cvSystemThemeMode), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivDay), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivNight), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivSystem), (Toolbar) ViewFinder.requireChildViewById(rootView, R.id.toolbar), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.toolbarTitle));
    }
}
