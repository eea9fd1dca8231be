/*
 * Narrows the return type of inherited builder calls. Each override forwards to a superclass
 * method and casts the result back to ImageRequestBuilder, so a chain of calls keeps this type and
 * these overrides. Most overrides forward to the super method of the same name, and the few that
 * route elsewhere are noted where they occur. The class holds no state of its own, and its only
 * constructor passes four nulls to the superclass.
 */
package sms.app.messages.app.message.box.message.me.appsupport;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import sms.app.messages.app.message.box.message.me.o000Oo0o.o000O0Oo;
import sms.app.messages.app.message.box.message.me.o000OoOo.OooOOOO;
import sms.app.messages.app.message.box.message.me.o000OoOo.OooOo;
import sms.app.messages.app.message.box.message.me.o000OoOo.o00O0O;
import sms.app.messages.app.message.box.message.me.o000Oooo.o000O000;
import sms.app.messages.app.message.box.message.me.o000o0OO.o0000Ooo;
import sms.app.messages.app.message.box.message.me.o000oo0O.o000OO00;
import com.bumptech.glide.request.RequestListener;

/**
 * Request builder whose inherited chained calls return this class.
 */
public final class ImageRequestBuilder extends o000O0Oo {
    /**
     * Each cast in these overrides throws ClassCastException if the forwarded call returns an
     * object that is not an ImageRequestBuilder.
     */
    @Override
    public final o000OO00 BsUTWEAMAI_3() {
        // This forwards to the superclass's OooooOo_2 rather than to a method of the same name, so
        // it returns the same result as the OooooOo_2 override and clone below.
        return (ImageRequestBuilder) super.OooooOo_2();
    }

    @Override
    public final o000OO00 DxDJysLV5r() {
        return (ImageRequestBuilder) super.DxDJysLV5r();
    }

    @Override
    public final o000OO00 HISPj7KHQ7(o000OO00 options) {
        // This delegates to the superclass's OooooO0_2, the same call the OooooO0_2 override
        // makes, so for equal options both return the same result.
        return (ImageRequestBuilder) super.OooooO0_2(options);
    }

    @Override
    public final o000OO00 OooO00o() {
        return (ImageRequestBuilder) super.OooO00o();
    }

    @Override
    public final o000OO00 OooO0OO() {
        return (ImageRequestBuilder) super.OooO0OO();
    }

    @Override
    public final o000OO00 Oooo0() {
        return (ImageRequestBuilder) super.Oooo0();
    }

    @Override
    public final o000OO00 Oooo000() {
        // Unlike its neighbours, this makes the super call only for its effect and then returns
        // this directly, so no cast can fail here.
        super.Oooo000();
        return this;
    }

    @Override
    public final o000OO00 Oooo00O() {
        return (ImageRequestBuilder) super.Oooo00O();
    }

    @Override
    public final o000OO00 Oooo00o() {
        return (ImageRequestBuilder) super.Oooo00o();
    }

    @Override
    public final o000OO00 Oooo0o(int width, int height) {
        return (ImageRequestBuilder) super.Oooo0o(width, height);
    }

    @Override
    public final o000OO00 Oooo0oO() {
        return (ImageRequestBuilder) super.Oooo0oO();
    }

    @Override
    public final o000OO00 Oooo0oo() {
        return (ImageRequestBuilder) super.Oooo0oo();
    }

    @Override
    public final o000OO00 OoooO(OooOOOO priority) {
        return (ImageRequestBuilder) super.OoooO(priority);
    }

    @Override
    public final o000OO00 OoooO0O(OooOo option, Object value) {
        return (ImageRequestBuilder) super.OoooO0O(option, value);
    }

    @Override
    public final o000OO00 OoooOO0(float value) {
        return (ImageRequestBuilder) super.OoooOO0(value);
    }

    @Override
    public final o000OO00 OoooOOO(Resources.Theme theme) {
        return (ImageRequestBuilder) super.OoooOOO(theme);
    }

    @Override
    public final o000OO00 OoooOo0(o00O0O transformation) {
        // This calls OoooOoO with a fixed second argument of true instead of calling a super
        // method of the same name.
        return (ImageRequestBuilder) OoooOoO(transformation, true);
    }

    @Override
    public final o000OO00 Ooooo00() {
        return (ImageRequestBuilder) super.Ooooo00();
    }

    @Override
    public final o000O0Oo Ooooo0o(RequestListener listener) {
        return (ImageRequestBuilder) super.Ooooo0o(listener);
    }

    @Override
    public final o000O0Oo OooooO0_2(o000OO00 options) {
        return (ImageRequestBuilder) super.OooooO0_2(options);
    }

    @Override
    public final o000O0Oo OooooOo_2() {
        return (ImageRequestBuilder) super.OooooOo_2();
    }

    @Override
    public final o000OO00 OyIbF7L6XB(int value) {
        return (ImageRequestBuilder) super.OyIbF7L6XB(value);
    }

    @Override
    public final o000OO00 R7N8DF4OVS(Class cls) {
        return (ImageRequestBuilder) super.R7N8DF4OVS(cls);
    }

    @Override
    public final o000OO00 SJowARcXwM(o0000Ooo key) {
        return (ImageRequestBuilder) super.SJowARcXwM(key);
    }

    @Override
    public final o000OO00 cWbN6pumKk(o000O000 strategy) {
        return (ImageRequestBuilder) super.cWbN6pumKk(strategy);
    }

    @Override
    public final Object clone() {
        // clone does not call Object.clone; it returns whatever the superclass's OooooOo_2 gives,
        // cast to this class.
        return (ImageRequestBuilder) super.OooooOo_2();
    }

    @Override
    public final o000OO00 eyd3OXAZgV() {
        return (ImageRequestBuilder) super.eyd3OXAZgV();
    }

    @Override
    public final o000OO00 o000oOoO(boolean z) {
        return (ImageRequestBuilder) super.o000oOoO(z);
    }

    @Override
    public final o000O0Oo o00O0O(Drawable drawable) {
        return (ImageRequestBuilder) super.o00O0O(drawable);
    }

    @Override
    public final o000O0Oo o00Ooo(Object model) {
        // Both model-taking overrides route through o00ooo, so a String passed to o00o0O follows
        // the same path as any Object passed here.
        return (ImageRequestBuilder) o00ooo(model);
    }

    @Override
    public final o000O0Oo o00o0O(String str) {
        return (ImageRequestBuilder) o00ooo(str);
    }

    /**
     * This and o00Oo0 declare ImageRequestBuilder as their return type, so callers can chain them
     * without a cast.
     */
    @Override
    public final ImageRequestBuilder OooO0O0() {
        return (ImageRequestBuilder) super.OooO0O0();
    }

    @Override
    public final ImageRequestBuilder o00Oo0(Uri uri) {
        return (ImageRequestBuilder) super.o00Oo0(uri);
    }

    @Override
    public final o000O0Oo ooOO(RequestListener listener) {
        return (ImageRequestBuilder) super.ooOO(listener);
    }

    /**
     * Protected in a final class, so only code in this package can construct it; all four
     * superclass arguments are null.
     */
    protected ImageRequestBuilder() {
        super(null, null, null, null);
    }
}
