/*
 * Shows a full-width, centred dialog with no title bar that offers to open the link stored in
 * appRedirectPackage, styled with colours, an icon and a font read through AppRedirectPrefs and
 * AppFont. The constructor only stores its arguments. onCreate inflates the layout, checks every
 * required view, builds the binding and attaches a RedirectDialogClickListener to each of three
 * buttons; those listeners call back into the static launch methods here or dismiss the dialog. In
 * immediate mode the dialog cannot be cancelled and shows the footer row; otherwise it can be
 * cancelled and shows the leftPanel row. Both launch paths fire an ACTION_VIEW intent: one then
 * dismisses the dialog, the other invokes the exit callback.
 */
package sms.app.messages.app.message.box.message.me.redirector;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.coroutine.ExitAppAction;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.delegate.AppLocaleHelper;
import sms.app.messages.app.message.box.message.me.layouts.ListItemBinding;
import sms.app.messages.app.message.box.message.me.prefs.AppRedirectPrefs;
import sms.app.messages.app.message.box.message.me.typeface.AppFont;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.views.AppComponentLocator;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;
import sms.app.messages.app.message.box.message.me.locale.LocaleUtil;
import sms.app.messages.app.message.box.message.me.drawables.DrawableTintUtil;

public final class RedirectDialog extends Dialog {
    /**
     * Null until onCreate assigns it. Every later read checks it again and throws Kotlin's
     * UninitializedPropertyAccessException if it is still unset.
     */
    private ListItemBinding binding;
    /**
     * Kept apart from the dialog's context because startActivity and AppRedirectPrefs.getInt are
     * called on it directly.
     */
    private final Activity activity;
    /**
     * When true, back presses and outside touches do nothing and the footer row is shown. When
     * false the dialog can be dismissed freely and the leftPanel row is shown instead.
     */
    private final boolean isImmediate;
    /**
     * Read only through Uri.parse as the data of an ACTION_VIEW intent, so whatever string it
     * holds decides which installed app, if any, answers the launch.
     */
    private final String appRedirectPackage;
    /**
     * Compared with "en" in onCreate. Any other value, null included, is turned into a Locale and
     * applied before the layout is inflated.
     */
    private final String appLanguage;
    /**
     * Run after the immediate-button launch in place of dismiss(). The constructor stores an
     * ExitAppAction here, so that type must be a Function0<Unit>.
     */
    private final Function0<Unit> exitApp;

    public RedirectDialog(
            HomeActivity activity,
            String appRedirectPackage,
            String appLanguage,
            ExitAppAction exitApp,
            boolean isImmediate) {
        // The dialog is themed with App_Re_Dialog and bound to the activity it will be shown over.
        super(activity, R.style.App_Re_Dialog);
        this.activity = activity;
        this.isImmediate = isImmediate;
        this.appRedirectPackage = appRedirectPackage;
        this.appLanguage = appLanguage;
        this.exitApp = exitApp;
    }

    /**
     * Opens the link and closes the dialog while the app keeps running. FLAG_ACTIVITY_NEW_TASK
     * opens the target in its own task. If no app handles
     * the URI, the launch is skipped and the dialog still closes.
     */
    public static void launchRedirect(RedirectDialog dialog) {
        // Throws if handed a null dialog, before any field is read. The name "this$0" only labels
        // the failure message.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        try {
            // The intent carries no explicit target. Android picks a handler from the URI, or
            // shows a chooser when several apps can handle it.
            dialog.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(dialog.appRedirectPackage))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // no installed app handles the link
        }
        // Runs whether or not the launch worked, but only because ActivityNotFoundException is the
        // one exception caught. Any other exception from startActivity would propagate and skip
        // the dismiss.
        dialog.dismiss();
    }

    /**
     * Performs the same launch as launchRedirect, but afterwards runs exitApp instead of
     * dismissing, so closing the dialog is left to that callback. The exit still happens when no
     * app can handle the URI, because that failure is swallowed. The captionText button (action 1)
     * calls this.
     */
    public static void launchRedirectAndExit(RedirectDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        try {
            dialog.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(dialog.appRedirectPackage))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // no installed app handles the link
        }
        dialog.exitApp.invoke();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1 is Window.FEATURE_NO_TITLE. A window feature has to be requested before
        // setContentView, which is why this comes first.
        requestWindowFeature(1);
        // The check is exact, case-sensitive equality, so "EN" or a null language still reaches
        // applyLocale. Placing it before inflation means the layout is created after any locale
        // change.
        if (!Intrinsics.areEqual(this.appLanguage, "en")) {
            AppLocaleHelper.applyLocale(LocaleUtil.createLocale(this.appLanguage));
        }
        // All window setup and all content building sit inside this check. With no window, neither
        // the layout nor any listener is set.
        if (getWindow() != null) {
            Window window = getWindow();
            Intrinsics.checkNotNull(window);
            // A transparent window background leaves only the inflated card's own background
            // visible behind the content.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            Window window2 = getWindow();
            Intrinsics.checkNotNull(window2);
            // 17 is Gravity.CENTER.
            window2.setGravity(17);
            Window window3 = getWindow();
            Intrinsics.checkNotNull(window3);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The dialog spans the
            // screen's width and is only as tall as its content.
            window3.setLayout(-1, -2);
            Window window4 = getWindow();
            Intrinsics.checkNotNull(window4);
            // 32 is SOFT_INPUT_ADJUST_RESIZE.
            window4.setSoftInputMode(32);
            // Both are switched off in immediate mode, so the dialog then closes only through its
            // own click handlers.
            setCanceledOnTouchOutside(!this.isImmediate);
            setCancelable(!this.isImmediate);
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_app_redirector, null, false);
            // i tracks the view id being looked up so a missing one can be reported
            int i = R.id.btn_cancel_dialog;
            // Each lookup has to succeed before the next one runs. On the first failure the nested
            // checks fall through to the throw at the end, with i still naming the view that was
            // not found.
            AppCompatTextView btnCancelDialog = (AppCompatTextView) ViewFinder.findView(inflate, R.id.btn_cancel_dialog);
            if (btnCancelDialog != null) {
                i = R.id.btn_flexible;
                AppCompatTextView btnFlexible = (AppCompatTextView) ViewFinder.findView(inflate, R.id.btn_flexible);
                if (btnFlexible != null) {
                    i = R.id.btn_immediate;
                    AppCompatTextView btnImmediate = (AppCompatTextView) ViewFinder.findView(inflate, R.id.btn_immediate);
                    if (btnImmediate != null) {
                        i = R.id.cl_main_dialog;
                        ConstraintLayout clMainDialog = (ConstraintLayout) ViewFinder.findView(inflate, R.id.cl_main_dialog);
                        if (clMainDialog != null) {
                            i = R.id.iv_app_icon;
                            AppCompatImageView ivAppIcon = (AppCompatImageView) ViewFinder.findView(inflate, R.id.iv_app_icon);
                            if (ivAppIcon != null) {
                                i = R.id.ll_dialog_btn_flexible;
                                LinearLayout llDialogBtnFlexible = (LinearLayout) ViewFinder.findView(inflate, R.id.ll_dialog_btn_flexible);
                                if (llDialogBtnFlexible != null) {
                                    i = R.id.ll_dialog_btn_immediate;
                                    LinearLayout llDialogBtnImmediate = (LinearLayout) ViewFinder.findView(inflate, R.id.ll_dialog_btn_immediate);
                                    if (llDialogBtnImmediate != null) {
                                        i = R.id.tv_alert_desc;
                                        // The title and description views are only checked for
                                        // presence. They are not kept in the binding.
                                        if (((View) ViewFinder.findView(inflate, R.id.tv_alert_desc)) != null) {
                                            i = R.id.tv_alert_title;
                                            if (((View) ViewFinder.findView(inflate, R.id.tv_alert_title)) != null) {
                                                // The root view is cast to CardView, so the layout's
                                                // top element must be one or this throws
                                                // ClassCastException.
                                                ListItemBinding listItemBinding = new ListItemBinding((CardView) inflate, btnCancelDialog, btnFlexible, btnImmediate, clMainDialog, ivAppIcon, llDialogBtnFlexible, llDialogBtnImmediate);
                                                this.binding = listItemBinding;
                                                // Setting the content before any styling means every
                                                // view changed below is already attached to the
                                                // dialog.
                                                setContentView(listItemBinding.getCardView());
                                                LinearLayout buttonLayout;
                                                // Immediate mode shows the footer row and hides
                                                // leftPanel; otherwise it is the other way round. In
                                                // both branches buttonLayout ends up as the row that
                                                // has to be hidden.
                                                if (this.isImmediate) {
                                                    ListItemBinding listItemBinding2 = this.binding;
                                                    if (listItemBinding2 == null) {
                                                        // Cannot trigger here because binding was just
                                                        // assigned from a newly built object. Each of these
                                                        // guards throws Kotlin's
                                                        // UninitializedPropertyAccessException.
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    LinearLayout llDialogBtnImmediate2 = listItemBinding2.footer;
                                                    Intrinsics.checkNotNullExpressionValue(llDialogBtnImmediate2, "binding.llDialogBtnImmediate");
                                                    // 0 is View.VISIBLE.
                                                    llDialogBtnImmediate2.setVisibility(0);
                                                    ListItemBinding listItemBinding3 = this.binding;
                                                    if (listItemBinding3 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    buttonLayout = listItemBinding3.leftPanel;
                                                    Intrinsics.checkNotNullExpressionValue(buttonLayout, "binding.llDialogBtnFlexible");
                                                } else {
                                                    ListItemBinding listItemBinding4 = this.binding;
                                                    if (listItemBinding4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    LinearLayout llDialogBtnFlexible2 = listItemBinding4.leftPanel;
                                                    Intrinsics.checkNotNullExpressionValue(llDialogBtnFlexible2, "binding.llDialogBtnFlexible");
                                                    llDialogBtnFlexible2.setVisibility(0);
                                                    ListItemBinding listItemBinding5 = this.binding;
                                                    if (listItemBinding5 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    buttonLayout = listItemBinding5.footer;
                                                    Intrinsics.checkNotNullExpressionValue(buttonLayout, "binding.llDialogBtnImmediate");
                                                }
                                                buttonLayout.setVisibility(View.GONE); // the other row stays hidden
                                                ListItemBinding listItemBinding6 = this.binding;
                                                if (listItemBinding6 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // The four backgrounds are collected here and tinted
                                                // together further down: container with the dialog
                                                // colour, and captionText, secondaryText and
                                                // primaryText with the main colour.
                                                Drawable background = listItemBinding6.container.getBackground();
                                                Intrinsics.checkNotNullExpressionValue(background, "wrap(binding.clMainDialog.background)");
                                                ListItemBinding listItemBinding7 = this.binding;
                                                if (listItemBinding7 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Drawable background2 = listItemBinding7.captionText.getBackground();
                                                Intrinsics.checkNotNullExpressionValue(background2, "wrap(binding.btnImmediate.background)");
                                                ListItemBinding listItemBinding8 = this.binding;
                                                if (listItemBinding8 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Drawable background3 = listItemBinding8.secondaryText.getBackground();
                                                Intrinsics.checkNotNullExpressionValue(background3, "wrap(binding.btnFlexible.background)");
                                                ListItemBinding listItemBinding9 = this.binding;
                                                if (listItemBinding9 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Drawable background4 = listItemBinding9.primaryText.getBackground();
                                                Intrinsics.checkNotNullExpressionValue(background4, "wrap(binding.btnCancelDialog.background)");
                                                ListItemBinding listItemBinding10 = this.binding;
                                                if (listItemBinding10 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Context context = getContext();
                                                Intrinsics.checkNotNullExpressionValue(context, "context");
                                                // Each of the three text views gets AppFont's face
                                                // but keeps its current style, read from the same
                                                // view just before the replacement. For example, a
                                                // view inflated as bold passes style 1
                                                // (Typeface.BOLD) and stays bold.
                                                Typeface typeface = AppFont.getTypeface(context);
                                                ListItemBinding listItemBinding11 = this.binding;
                                                if (listItemBinding11 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                int style = listItemBinding11.captionText.getTypeface().getStyle();
                                                AppCompatTextView appCompatTextView = listItemBinding10.captionText;
                                                appCompatTextView.setTypeface(typeface, style);
                                                ListItemBinding listItemBinding12 = this.binding;
                                                if (listItemBinding12 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // The stored int is used directly as a drawable
                                                // resource id for the icon's background, so it must
                                                // name a real drawable. A value of 0 clears the
                                                // background instead.
                                                int i2 = AppRedirectPrefs.getInt(this.activity, "appLauncherIcon");
                                                AppCompatImageView appCompatImageView = listItemBinding12.icon;
                                                appCompatImageView.setBackgroundResource(i2);
                                                ListItemBinding listItemBinding13 = this.binding;
                                                if (listItemBinding13 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Context context2 = getContext();
                                                Intrinsics.checkNotNullExpressionValue(context2, "context");
                                                Typeface typeface2 = AppFont.getTypeface(context2);
                                                ListItemBinding listItemBinding14 = this.binding;
                                                if (listItemBinding14 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                int style2 = listItemBinding14.secondaryText.getTypeface().getStyle();
                                                AppCompatTextView appCompatTextView2 = listItemBinding13.secondaryText;
                                                appCompatTextView2.setTypeface(typeface2, style2);
                                                ListItemBinding listItemBinding15 = this.binding;
                                                if (listItemBinding15 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Context context3 = getContext();
                                                Intrinsics.checkNotNullExpressionValue(context3, "context");
                                                Typeface typeface3 = AppFont.getTypeface(context3);
                                                ListItemBinding listItemBinding16 = this.binding;
                                                if (listItemBinding16 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                int style3 = listItemBinding16.primaryText.getTypeface().getStyle();
                                                AppCompatTextView appCompatTextView3 = listItemBinding15.primaryText;
                                                appCompatTextView3.setTypeface(typeface3, style3);
                                                // All three buttons share appMainColor while the
                                                // container uses appDialogBg. Each colour is read
                                                // from AppRedirectPrefs again on every call rather
                                                // than cached.
                                                DrawableTintUtil.tintDrawable(background2, AppRedirectPrefs.getInt(getContext(), "appMainColor"));
                                                DrawableTintUtil.tintDrawable(background4, AppRedirectPrefs.getInt(getContext(), "appMainColor"));
                                                DrawableTintUtil.tintDrawable(background3, AppRedirectPrefs.getInt(getContext(), "appMainColor"));
                                                DrawableTintUtil.tintDrawable(background, AppRedirectPrefs.getInt(getContext(), "appDialogBg"));
                                                ListItemBinding listItemBinding17 = this.binding;
                                                if (listItemBinding17 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // The action code passed in decides the behaviour:
                                                // secondaryText opens the link and dismisses,
                                                // captionText opens it and then exits, and
                                                // primaryText only dismisses.
                                                RedirectDialogClickListener redirectDialogClickListener = new RedirectDialogClickListener(this, 0);
                                                AppCompatTextView appCompatTextView4 = listItemBinding17.secondaryText;
                                                appCompatTextView4.setOnClickListener(redirectDialogClickListener);
                                                ListItemBinding listItemBinding18 = this.binding;
                                                if (listItemBinding18 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                RedirectDialogClickListener redirectDialogClickListener2 = new RedirectDialogClickListener(this, 1);
                                                AppCompatTextView appCompatTextView5 = listItemBinding18.captionText;
                                                appCompatTextView5.setOnClickListener(redirectDialogClickListener2);
                                                ListItemBinding listItemBinding19 = this.binding;
                                                // This last guard is written the other way round but
                                                // behaves the same way. With binding set, the final
                                                // listener is attached and onCreate returns before
                                                // it can reach the missing-view throw.
                                                if (listItemBinding19 != null) {
                                                    AppCompatTextView appCompatTextView6 = listItemBinding19.primaryText;
                                                    appCompatTextView6.setOnClickListener(new RedirectDialogClickListener(this, 2));
                                                    return;
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. i holds the id of the first view that was
            // not found, and its resource name goes into the exception message.
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
