package sms.app.messages.app.message.box.message.me.tasks;

import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.presenter.search.activity.SearchActivity;
import sms.app.messages.app.message.box.message.me.searchui.SearchSubmitLoader;

/**
 * A search posted from the search field a second after an edit (MultiTextWatcher, kind 11): runs
 * the query typed then on the background scope, like the field's own watcher does.
 */
public final class DelayedHandlerTask implements Runnable {
    private final SearchActivity activity;
    private final CharSequence text;
    private final int kind;

    public DelayedHandlerTask(SearchActivity activity, CharSequence text, int kind) {
        this.activity = activity;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        CoroutineLauncher.launch(CoroutineScopes.getBackgroundScope(), null,
                new SearchSubmitLoader(String.valueOf(text), activity, activity.getBinding(), null), 3);
    }
}
