/*
 * A Glide listener for drawable loads that shows a fixed drawable resource in the given image view
 * when a load fails. Successful loads are left untouched. Both callbacks return false, so Glide
 * goes on to notify its target as well.
 */
package sms.app.messages.app.message.box.message.adlist.callback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;

public final class PlaceholderImageTarget implements RequestListener<Drawable> {

    public final ImageView imageView;
    public final Context context;

    public PlaceholderImageTarget(Context context, AppCompatImageView imageView) {

        this.imageView = imageView;
        this.context = context;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        NullChecks.checkNotNullParameter(target, "target");
        // The drawable is resolved through the stored context when the failure arrives, so that
        // context must still be usable then.
        Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.pro);
        this.imageView.setImageDrawable(drawable);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The loaded resource is not touched here, so showing it is left to Glide's own target
        // handling.
        NullChecks.checkNotNullParameter(model, "model");
        NullChecks.checkNotNullParameter(dataSource, "dataSource");
        return false;
    }
}
