package sms.app.messages.app.message.box.message.me.errors;

/** A telephony provider write that the provider's database refused (SmsProviderHelper.update). */
public final class ProviderUpdateException extends RuntimeException {
    public ProviderUpdateException(Throwable cause) {
        super(cause);
    }
}
