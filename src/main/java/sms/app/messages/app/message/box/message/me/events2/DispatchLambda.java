/*
 * Packs several two-argument lambda bodies into one Function2 and picks between them by tag, with
 * the captured object as the owner of each body. Tags 3 and 4 are dependency-definition bodies
 * that take a Koin Scope and DefinitionParameters and return the application context held by a
 * captured AppInitLambda. Tag 5 handles a conversation click in a BlockingActivity, and any other
 * tag handles a language pick in an AppLanguageActivity. The captured object's type must match the
 * tag, or the casts fail with ClassCastException.
 */
package sms.app.messages.app.message.box.message.me.events2;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.delegate.AppLocaleHelper;
import sms.app.messages.app.message.box.message.me.locale.LocaleUtil;
import sms.app.messages.app.message.box.message.me.logging.Logger2;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.adlist.callback.ActivityHelpersKt;
import sms.app.messages.app.message.box.message.me.startup.AppInitLambda;
import sms.app.messages.app.message.box.message.me.presenter.block.activity.BlockingActivity;
import sms.app.messages.app.message.box.message.me.presenter.locale.activity.AppLanguageActivity;

public final class DispatchLambda extends Lambda implements Function2 {
    // Selects which lambda body invoke runs.
    public final int tag;
    public final Object captured;

    public DispatchLambda(Object obj, int i) {
        super(2);
        this.tag = i;
        this.captured = obj;
    }

    /**
     * Both branches are identical: after null checks on the receiver scope and on the parameters,
     * each returns the captured AppInitLambda's appContext.
     */
    public final Context getContext(Scope scopeRunner, DefinitionParameters params) {
        int i = this.tag;
        Object obj = this.captured;
        switch (i) {
            case 3:
                NullChecks.checkNotNull(scopeRunner, "$receiver");
                NullChecks.checkNotNull(params, "it");
                return ((AppInitLambda) obj).appContext;
            default:
                NullChecks.checkNotNull(scopeRunner, "$receiver");
                NullChecks.checkNotNull(params, "it");
                return ((AppInitLambda) obj).appContext;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.tag;
        Object obj3 = this.captured;
        switch (i) {
            case 3:
                return getContext((Scope) obj, (DefinitionParameters) obj2);
            case 4:
                return getContext((Scope) obj, (DefinitionParameters) obj2);
            case 5:
                Conversation conversation = (Conversation) obj;
                int intValue2 = ((Number) obj2).intValue();
                NullChecks.checkNotNull(conversation, "conversation");
                // Logs the block click before opening the conversation by its id. The remaining
                // arguments are passed as null, zero, false, an empty string and empty
                // collections.
                AppUtilsKt.logEvent("blocked_message", "click", "block", false);
                ActivityHelpersKt.openConversation((BlockingActivity) obj3, conversation.getId(), null, 0L, false, null, false, false, "", new ArrayList(), new HashMap(), false);
                return Unit.INSTANCE;
            default:
                // In this branch the first argument is the clicked list position and the second is
                // the language string.
                int intValue3 = ((Number) obj).intValue();
                String str4 = (String) obj2;
                NullChecks.checkNotNull(str4, "language");
                Logger2.log("App Language: ".concat(str4));
                AppLanguageActivity appLanguageActivity = (AppLanguageActivity) obj3;
                // When the screen was not opened from settings, the pick and its position are only
                // stored and the screen stays open. When it was opened from settings, the pick is
                // tracked, three saved preferences are reset, the activity finishes and the locale
                // is applied at once.
                if (!NullChecks.areEqual(AppLanguageActivity.getComeFrom(appLanguageActivity), "from_setting")) {
                    AppLanguageActivity.setSelectedLanguage(appLanguageActivity, str4);
                    AppLanguageActivity.setLastPositionClick(appLanguageActivity, intValue3);
                } else {
                    // For the language string fr, the tracked name is app_lang_fr.
                    AppUtilsKt.trackLanguageClick("app_lang_".concat(str4));
                    appLanguageActivity.getPrefs().putInt(0, "select_cat_pos");
                    appLanguageActivity.getPrefs().putInt(1, "select_filter_pos");
                    appLanguageActivity.getPrefs().putString("selected_title", "");
                    appLanguageActivity.finish();
                    // The language string is converted into a locale list and applied after finish
                    // has been called.
                    AppLocaleHelper.applyLocales(LocaleUtil.toLocaleList(str4));
                }
                return Unit.INSTANCE;
        }
    }
}
