package sms.app.messages.app.message.box.message.me.loaders;

import sms.app.messages.app.message.box.message.me.targets.LoadOptions;
import sms.app.messages.app.message.box.message.me.targets.LoadTarget;

public interface ItemFilter {
    /**
     * Returns true when the target should be kept under the given options.
     */
    boolean accepts(LoadTarget loadTarget, LoadOptions loadOptions);
}
