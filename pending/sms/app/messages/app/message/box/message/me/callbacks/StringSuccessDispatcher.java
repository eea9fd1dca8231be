/*
 * Passes a successful task's String result, together with the stored holder, to one of two
 * NameResolver methods, chosen by the stored type.
 */
package sms.app.messages.app.message.box.message.me.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import sms.app.messages.app.message.box.message.me.holder.Holder;

public final class StringSuccessDispatcher implements OnSuccessListener {
    /**
     * 0 selects persistName; any other value selects fallbackName.
     */
    public final int type;
    public final NameResolver target;
    public final Holder holder;

    public StringSuccessDispatcher(NameResolver target, Holder holder, int type) {
        this.type = type;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                // A success value that is not a String throws ClassCastException.
                NameResolver.persistName(this.target, this.holder, (String) obj);
                break;
            default:
                NameResolver.fallbackName(this.target, this.holder, (String) obj);
                break;
        }
    }
}
