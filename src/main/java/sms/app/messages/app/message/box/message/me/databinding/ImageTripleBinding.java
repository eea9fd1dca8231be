/*
 * Binds a RelativeLayout root holding three image views, exposed as the first, second and third
 * image fields; both root getters return the same layout.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageTripleBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    public final AppCompatImageView thirdImage;

    /**
     * All three image arguments share one type, so only their position decides which field each
     * lands in: the first goes to firstImage and the last to thirdImage.
     */
    public ImageTripleBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3) {
        this.rootView = relativeLayout;
        this.firstImage = appCompatImageView;
        this.secondImage = appCompatImageView2;
        this.thirdImage = appCompatImageView3;
    }

    public final RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
