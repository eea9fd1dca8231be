/*
 * Binds the short-code OTP card: info and close icons, a CardView, a parent LinearLayout and an
 * otpClick row. It provides only bind, not inflate, so it works on a view that something else has
 * already inflated. The root is kept uncast, so its type does not matter.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of short_code_otp.xml, the short-code OTP card included in message screens. */
public final class ShortCodeOtpBinding implements ViewBinding {
    /**
     * The view that was handed to bind; getRoot returns it unchanged.
     */
    private final View rootView;
    public final AppCompatImageView btnShortCodeInfo;
    public final CardView cardViewSecure;
    public final AppCompatImageView closeButton;
    public final LinearLayout llParentShortCodeOtpTrans;
    public final LinearLayout otpClick;

    public ShortCodeOtpBinding(View rootView, AppCompatImageView btnShortCodeInfo, CardView cardViewSecure, AppCompatImageView closeButton, LinearLayout llParentShortCodeOtpTrans, LinearLayout otpClick) {
        this.rootView = rootView;
        this.btnShortCodeInfo = btnShortCodeInfo;
        this.cardViewSecure = cardViewSecure;
        this.closeButton = closeButton;
        this.llParentShortCodeOtpTrans = llParentShortCodeOtpTrans;
        this.otpClick = otpClick;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Looks up the five children by id under rootView through ViewFinder and casts each to its
     * field type; the root itself is passed without a cast.
     */
    public static ShortCodeOtpBinding bind(View rootView) {
        return new ShortCodeOtpBinding(rootView,
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.btnShortCodeInfo),
                (CardView) ViewFinder.requireChildViewById(rootView, R.id.cardViewSecure),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.closeButton),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.llParentShortCodeOtpTrans),
                (LinearLayout) ViewFinder.requireChildViewById(rootView, R.id.otpClick));
    }
}
