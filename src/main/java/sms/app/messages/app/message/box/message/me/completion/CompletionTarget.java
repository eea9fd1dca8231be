package sms.app.messages.app.message.box.message.me.completion;

/** Told when a job it waited for has completed, with the value captured for it. */
public interface CompletionTarget {
    void onCompletion(Object value);
}
