/*
 * Narrows Glide's request options to one final subtype: each chainable option method runs the base
 * implementation and then casts, or in one case replaces, the result, so that a chain started on a
 * GlideRequestOptions stays on one. No settings are held here; every option value lives in the
 * base class. GlideRequests depends on this subtype, since it converts any plain options it is
 * given into one before storing them.
 */
package sms.app.messages.app.message.box.message.me.appsupport;

import android.content.res.Resources;

import sms.app.messages.app.message.box.message.me.loading.RequestKey;
import sms.app.messages.app.message.box.message.me.loading.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import sms.app.messages.app.message.box.message.me.sampling.SamplingStrategy;
import sms.app.messages.app.message.box.message.me.requestoptions.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override calls the base method and casts the result back to GlideRequestOptions, so chained
 * calls keep this type. The cast throws ClassCastException if the base ever returns a different
 * subtype.
 */
public final class GlideRequestOptions extends RequestOptions {
    private static GlideRequestOptions centerCropTransform2;
    private static GlideRequestOptions centerInsideTransform1;
    private static GlideRequestOptions circleCropTransform3;
    private static GlideRequestOptions fitCenterTransform0;
    private static GlideRequestOptions noAnimation5;
    private static GlideRequestOptions noTransformation4;

    /**
     * The declared return type stays BaseRequestOptions, so callers still see the base type; the
     * cast only checks at run time that the base handed back this subtype.
     */
    @Override
    public final BaseRequestOptions BsUTWEAMAI_3() {
        return (GlideRequestOptions) super.BsUTWEAMAI_3();
    }

    @Override
    public final BaseRequestOptions OooO00o() {
        return (GlideRequestOptions) super.OooO00o();
    }

    @Override
    public final BaseRequestOptions Oooo0() {
        return (GlideRequestOptions) super.Oooo0();
    }

    @Override
    public final BaseRequestOptions Oooo000() {
        // Returns this instead of the base result, so chaining continues on this object whatever
        // the base returns.
        super.Oooo000();
        return this;
    }

    @Override
    public final BaseRequestOptions Oooo00O() {
        return (GlideRequestOptions) super.Oooo00O();
    }

    @Override
    public final BaseRequestOptions Oooo00o() {
        return (GlideRequestOptions) super.Oooo00o();
    }

    /**
     * Width and height pass through unchanged; any range rules belong to the base method, and the
     * cast fails if that method returns another subtype.
     */
    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions Oooo0oO() {
        return (GlideRequestOptions) super.Oooo0oO();
    }

    @Override
    public final BaseRequestOptions Oooo0oo() {
        return (GlideRequestOptions) super.Oooo0oo();
    }

    @Override
    public final BaseRequestOptions OoooO(RequestKey requestKey) {
        return (GlideRequestOptions) super.OoooO(requestKey);
    }

    /**
     * No check is made here that the value matches the option's expected type; the pair goes to
     * the base exactly as given.
     */
    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions sizeMultiplier(float f) {
        return (GlideRequestOptions) super.sizeMultiplier(f);
    }

    @Override
    public final BaseRequestOptions theme(Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    /**
     * The two-argument overload is not overridden here, so the base version runs on this object
     * and its result is cast like the rest.
     */
    @Override
    public final BaseRequestOptions transform(Transformation transformation) {
        // Delegates to the two-argument transform overload with true, not to the base
        // single-argument method.
        return (GlideRequestOptions) transform(transformation, true);
    }

    @Override
    public final BaseRequestOptions Ooooo00() {
        return (GlideRequestOptions) super.Ooooo00();
    }

    /**
     * Unlike the other overrides, this one declares GlideRequestOptions as its return type, so
     * GlideRequests can use the result without a cast of its own.
     */
    @Override
    public final GlideRequestOptions apply(BaseRequestOptions options) {
        // GlideRequests.setRequestOptions calls this on a fresh instance to copy plain options
        // into this subtype.
        return (GlideRequestOptions) super.apply(options);
    }

    /**
     * The raw Class is passed to the base as given; this override adds no type check on it.
     */
    @Override
    public final BaseRequestOptions decode(Class cls) {
        return (GlideRequestOptions) super.decode(cls);
    }

    @Override
    public final BaseRequestOptions SJowARcXwM(SamplingStrategy samplingStrategy) {
        return (GlideRequestOptions) super.SJowARcXwM(samplingStrategy);
    }

    @Override
    public final BaseRequestOptions Wja3o2vx62() {
        return (GlideRequestOptions) super.Wja3o2vx62();
    }

    @Override
    public final BaseRequestOptions cWbN6pumKk(DiskCacheStrategy loadStrategy) {
        return (GlideRequestOptions) super.cWbN6pumKk(loadStrategy);
    }

    /**
     * Cloning goes through the base BsUTWEAMAI_3 rather than super.clone, so clone and
     * BsUTWEAMAI_3 share one base path and the same cast.
     */
    @Override
    public final Object clone() {
        return (GlideRequestOptions) super.BsUTWEAMAI_3();
    }

    @Override
    public final BaseRequestOptions o000oOoO(boolean z) {
        return (GlideRequestOptions) super.o000oOoO(z);
    }
}
