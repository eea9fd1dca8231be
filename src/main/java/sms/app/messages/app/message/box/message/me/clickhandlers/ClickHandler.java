/*
 * Dispatches a row click by the kind fixed at construction; the constructor accepts any int, so an
 * unhandled kind only fails on the first click.
 */
package sms.app.messages.app.message.box.message.me.clickhandlers;

import android.view.View;

import sms.app.messages.app.message.box.message.me.contactlisteners.PhoneNumberAdapter;

/** Click listener for one row; kind 10 is a phone number row of PhoneNumberAdapter. */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object obj, int i) {
        this.target = obj;
        this.kind = i;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 10:
                // The target must be a PhoneNumberAdapter here, or the cast throws.
                PhoneNumberAdapter.notifyNumberClicked((PhoneNumberAdapter) this.target);
                return;
            default:
                throw new IllegalStateException("Unknown click kind " + this.kind);
        }
    }
}
