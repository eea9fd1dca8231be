/*
 * Narrows RequestManager's request-building methods so each returns a GlideRequest, and makes sure
 * any options passed in are a GlideRequestOptions. as builds a GlideRequest from the manager's
 * glide and context. The other builder overrides call the superclass and cast its result, so those
 * casts hold only if the superclass creates its requests through as.
 */
package sms.app.messages.app.message.box.message.me.appsupport;

import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import sms.app.messages.app.message.box.message.me.views.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import sms.app.messages.app.message.box.message.me.listeners.LoadListener;
import sms.app.messages.app.message.box.message.me.sources.LoadSource;

public final class GlideRequests extends RequestManager {
    @Override
    public final RequestBuilder as(Class cls) {
        return new GlideRequest(glide, this, cls, context);
    }

    @Override
    public final RequestBuilder OooO0OO() {
        return (GlideRequest) super.OooO0OO();
    }

    @Override
    public final RequestBuilder load(String str) {
        return (GlideRequest) super.load(str);
    }

    @Override
    public final RequestBuilder OooOO0O(LoadSource source) {
        return (GlideRequest) super.OooOO0O(source);
    }

    @Override
    public final void setRequestOptions(RequestOptions options) {
        // Options of any other type are applied onto a fresh GlideRequestOptions, so the
        // superclass only ever stores that subtype.
        if (!(options instanceof GlideRequestOptions)) {
            options = new GlideRequestOptions().apply(options);
        }
        super.setRequestOptions(options);
    }

    @Override
    public final GlideRequest OooO0O0() {
        return (GlideRequest) super.OooO0O0();
    }

    @Override
    public final GlideRequest OooO0Oo() {
        return (GlideRequest) super.OooO0Oo();
    }

    @Override
    public final GlideRequest load(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    public final RequestManager Wja3o2vx62(LoadListener listener) {
        // Returns this rather than the superclass result, so a call chain stays typed as
        // GlideRequests.
        super.Wja3o2vx62(listener);
        return this;
    }

    protected GlideRequests() {
        super(null, null, null, null);
    }
}
