/*
 * Activity base whose final onDestroy makes a Glide call on this activity before the parent's
 * teardown runs.
 */
package sms.app.messages.app.message.box.message.me.o0O0o0oo;

import com.bumptech.glide.Glide;

import sms.app.messages.app.message.box.message.me.delegate.BaseActivity;

public abstract class BaseGlideActivity extends BaseActivity {
    @Override
    public final void onDestroy() {
        Glide.Wja3o2vx62(this).HISPj7KHQ7();
        super.onDestroy();
    }
}
