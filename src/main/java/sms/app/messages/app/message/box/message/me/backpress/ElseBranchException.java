package sms.app.messages.app.message.box.message.me.backpress;

import kotlin.NoWhenBranchMatchedException;

/**
 * Kotlin's NoWhenBranchMatchedException, taking the detail its callers pass (always null so far).
 */
public final class ElseBranchException extends NoWhenBranchMatchedException {
    public ElseBranchException(Object detail) {
        super(detail == null ? null : String.valueOf(detail));
    }
}
