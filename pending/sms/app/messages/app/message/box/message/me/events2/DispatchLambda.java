package sms.app.messages.app.message.box.message.me.events2;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.me.delegate.DispatchTask;
import sms.app.messages.app.message.box.message.me.delegate.AppLocaleHelper;
import sms.app.messages.app.message.box.message.me.locale.LocaleUtil;
import sms.app.messages.app.message.box.message.me.http.SdkContext;
import sms.app.messages.app.message.box.message.me.dialog.SelectionDialog;
import sms.app.messages.app.message.box.message.me.logging.Logger2;
import kotlin.coroutines.CoroutineContext;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.internal.ScopeCoroutine;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import kotlinx.coroutines.flow.internal.SafeCollector;
import sms.app.messages.app.message.box.message.adlist.callback.ActivityHelpersKt;
import sms.app.messages.app.message.box.message.me.startup.AppInitLambda;
import sms.app.messages.app.message.box.message.me.presenter.block.activity.BlockingActivity;
import sms.app.messages.app.message.box.message.me.presenter.locale.activity.AppLanguageActivity;

/**
 * One class serves several two-argument lambdas. tag picks the body, and captured is the object
 * that body casts to, so each tag needs a captured value of the matching type.
 */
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
     * Both branches are identical: any tag returns the appContext of captured, which must be an
     * AppInitLambda.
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
            case 0:
                // The first argument is unused. Executor failures are swallowed, so this case
                // always returns Unit.
                String str = (String) obj;
                Integer num = (Integer) obj2;
                List list = (List) obj3;
                DispatchTask task = new DispatchTask(21, num, list);
                try {
                    SdkContext.getExecutor().execute(task);
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                String str3 = (String) obj2;
                NullChecks.checkNotNull(str2, "title");
                NullChecks.checkNotNull(str3, "id");
                SelectionDialog dialog = (SelectionDialog) obj3;
                // The selection callback runs before dismiss, so if it throws, the dialog stays
                // open.
                dialog.getOnSelected().invoke(str2, str3);
                dialog.dismiss();
                return Unit.INSTANCE;
            case 2:
                // This case is a fold step counting context elements shared with the collector.
                // Starting from 0, two matching elements give 2. A mismatched non-job element
                // yields Integer.MIN_VALUE, and later +1 steps keep the total negative.
                int intValue = ((Number) obj).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = ((SafeCollector) obj3).collectContext.get(key);
                if (key == Job.Key) {
                    Job collectJob = (Job) collectElement;
                    Job emissionJob = (Job) element;
                    // Walk up the parents of the emitting job until the collecting job or a non-scoped job is reached.
                    while (true) {
                        if (emissionJob == null) {
                            break;
                        } else if (emissionJob == collectJob || !(emissionJob instanceof ScopeCoroutine)) {
                            break;
                        } else {
                            ChildHandle parentHandle = ((JobSupport) emissionJob).getParentHandle$kotlinx_coroutines_core();
                            emissionJob = parentHandle == null ? null : parentHandle.getParent();
                        }
                    }
                    // After the walk, emissionJob is null, collectJob, or the first non-scoped
                    // ancestor. Anything but collectJob means the emission came from another
                    // coroutine.
                    if (emissionJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // When both jobs are null the check passes, but the job is not counted.
                    if (collectJob != null) {
                        return Integer.valueOf(intValue + 1);
                    }
                    return Integer.valueOf(intValue);
                }
                return Integer.valueOf(element != collectElement ? Integer.MIN_VALUE : intValue + 1);
            case 3:
                return getContext((Scope) obj, (DefinitionParameters) obj2);
            case 4:
                return getContext((Scope) obj, (DefinitionParameters) obj2);
            case 5:
                Conversation conversation = (Conversation) obj;
                int intValue2 = ((Number) obj2).intValue();
                NullChecks.checkNotNull(conversation, "conversation");
                AppUtilsKt.logEvent("blocked_message", "click", "block", false);
                ActivityHelpersKt.openConversation((BlockingActivity) obj3, conversation.getId(), null, 0L, false, null, false, false, "", new ArrayList(), new HashMap(), false);
                return Unit.INSTANCE;
            default:
                int intValue3 = ((Number) obj).intValue();
                String str4 = (String) obj2;
                NullChecks.checkNotNull(str4, "language");
                Logger2.log("App Language: ".concat(str4));
                AppLanguageActivity appLanguageActivity = (AppLanguageActivity) obj3;
                // Unless the screen was opened from settings, the choice is only stored. From
                // settings, saved positions are reset, the activity finishes, and then the new
                // locales are applied.
                if (!NullChecks.areEqual(AppLanguageActivity.getOpenedFrom(appLanguageActivity), "from_setting")) {
                    AppLanguageActivity.setSelectedLanguage(appLanguageActivity, str4);
                    AppLanguageActivity.setSelectedPosition(appLanguageActivity, intValue3);
                } else {
                    AppUtilsKt.trackLanguageClick("app_lang_".concat(str4));
                    appLanguageActivity.getPrefs().putInt(0, "select_cat_pos");
                    appLanguageActivity.getPrefs().putInt(1, "select_filter_pos");
                    appLanguageActivity.getPrefs().putString("selected_title", "");
                    appLanguageActivity.finish();
                    AppLocaleHelper.applyLocales(LocaleUtil.toLocaleList(str4));
                }
                return Unit.INSTANCE;
        }
    }
}
