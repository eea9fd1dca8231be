package sms.app.messages.app.message.box.message.adlist.callback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import sms.app.messages.app.message.box.message.me.compat.DrawableLoader;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.source.ImageDataSource;
import sms.app.messages.app.message.box.message.me.request.RequestContext;
import sms.app.messages.app.message.box.message.me.listener.LoadCallback;
import sms.app.messages.app.message.box.message.me.target.ViewTarget;

/**
 * Shows the fixed placeholder drawable in the given view; a finished load only has its arguments
 * checked, and nothing is displayed.
 */
public final class PlaceholderImageTarget implements LoadCallback {

    public final ImageView imageView;
    public final Context context;

    public PlaceholderImageTarget(Context context, AppCompatImageView imageView) {

        this.imageView = imageView;
        this.context = context;
    }

    @Override
    public final void showPlaceholder(RequestContext requestContext, ViewTarget target) {
        NullChecks.checkNotNullParameter(target, "target");
        // The drawable is resolved from the stored context on every placeholder call.
        Drawable drawable = DrawableLoader.getDrawable(this.context, R.drawable.pro);
        this.imageView.setImageDrawable(drawable);
    }

    @Override
    public final void onResourceReady(Object resource, Object model, ImageDataSource dataSource) {
        // A non-Drawable resource throws ClassCastException before the null checks run.
        Drawable drawable = (Drawable) resource;
        NullChecks.checkNotNullParameter(model, "model");
        NullChecks.checkNotNullParameter(dataSource, "dataSource");
    }
}
