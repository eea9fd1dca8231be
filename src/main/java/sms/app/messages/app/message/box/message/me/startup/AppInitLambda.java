/*
 * Packs several unrelated callbacks into one Function1 whose behaviour is chosen by caseId. Case 0
 * configures Koin start-up: it declares the Android context through a nested instance with case 1
 * or 2, then registers the view-model and network modules. Cases 1 and 2 fill a Koin Module with a
 * single Context definition, and case 1 also binds it as Application. Any other case takes an
 * activity name from a notification click and logs a matching Firebase event.
 */
package sms.app.messages.app.message.box.message.me.startup;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.koin.NetworkModules;
import sms.app.messages.app.message.box.message.me.koin.ViewModelModules;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.runtime.ClassRef;
import org.koin.dsl.ModuleKt;
import kotlin.reflect.KClass;
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import org.koin.core.KoinApplication;
import org.koin.core.Koin;
import org.koin.core.logger.Logger;
import org.koin.core.logger.Level;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager;
import sms.app.messages.app.message.box.message.me.events2.DispatchLambda;

public final class AppInitLambda extends Lambda implements Function1 {
    /**
     * Selects the branch in both invoke and configure; 0, 1 and 2 have fixed roles, and every
     * other value takes the notification-click path.
     */
    public final int caseId;
    /**
     * The context declared to Koin in cases 0 to 2, and used to resolve activity name strings in
     * the click path.
     */
    public final Context appContext;

    public AppInitLambda(Context context, int caseId) {
        super(1);
        this.caseId = caseId;
        this.appContext = context;
    }

    /**
     * Adds exactly one Context definition to the given module; caseId 1 also registers Application
     * as a secondary type, and every other caseId, including 2, takes the default branch.
     */
    public final void configure(Module moduleScope) {
        Kind kind = Kind.Single;
        switch (caseId) {
            case 1: {
                // Declares the context as a single and also binds it to Application
                Intrinsics.checkNotNullParameter(moduleScope, "$receiver");
                DispatchLambda lambda = new DispatchLambda(this, 3);
                Options options = moduleScope.makeOptions(false, false);
                Qualifier paramsHolder = moduleScope.getRootScope();
                // Primary type Context, no qualifier, kind Single, root scope, empty secondary
                // types and empty properties.
                BeanDefinition definition = new BeanDefinition(paramsHolder, ClassRef.classOf(Context.class), null, lambda, kind, java.util.Collections.emptyList(), options, new Properties(new java.util.HashMap<>()));
                moduleScope.getDefinitions().add(definition);
                KClass clazz = ClassRef.classOf(Application.class);
                Intrinsics.checkNotNullParameter(clazz, "clazz");
                // Adds Application to the definition's secondary types, so a lookup for
                // Application resolves the same single instance; this holds only because case 0
                // picks caseId 1 solely when the context is an Application.
                definition.setSecondaryTypes(CollectionUtils.prepend(clazz, (Collection) definition.getSecondaryTypes()));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(moduleScope, "$receiver");
                DispatchLambda lambda = new DispatchLambda(this, 4);
                Options options = moduleScope.makeOptions(false, false);
                Qualifier paramsHolder = moduleScope.getRootScope();
                BeanDefinition definition = new BeanDefinition(paramsHolder, ClassRef.classOf(Context.class), null, lambda, kind, java.util.Collections.emptyList(), options, new Properties(new java.util.HashMap<>()));
                moduleScope.getDefinitions().add(definition);
                return;
            }
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 0: Koin start-up, 1 and 2: context module declarations, otherwise: notification click
        switch (caseId) {
            case 0:
                KoinApplication koinApplication = (KoinApplication) obj;
                Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
                Intrinsics.checkNotNullParameter(this.appContext, "androidContext");
                Logger logger = koinApplication.getKoin().getLogger();
                Level level = Level.INFO;
                // The info message is built only when the logger accepts INFO.
                if (logger.isAt(level)) {
                    Logger logger2 = koinApplication.getKoin().getLogger();
                    logger2.log(level, "[init] declare Android Context");
                }
                Context context = this.appContext;
                // An Application context gets caseId 1 and so is also bound as Application; any
                // other context gets caseId 2 and is bound as Context alone.
                if (context instanceof Application) {
                    Koin koin = koinApplication.getKoin();
                    AppInitLambda topleveldefinition = new AppInitLambda(context, 1);
                    Module makeKoinModule = ModuleKt.module(false, false, topleveldefinition);
                    // The context module is loaded straight into Koin before the two modules below
                    // are registered.
                    koin.loadModules(ResultUtils.singletonList(makeKoinModule), true);
                } else {
                    Koin koin2 = koinApplication.getKoin();
                    AppInitLambda topleveldefinition2 = new AppInitLambda(context, 2);
                    Module makeKoinModule2 = ModuleKt.module(false, false, topleveldefinition2);
                    koin2.loadModules(ResultUtils.singletonList(makeKoinModule2), true);
                }
                koinApplication.modules(ViewModelModules.getViewModelModule(), NetworkModules.getNetworkModule());
                return Unit.INSTANCE;
            case 1:
                configure((Module) obj);
                return Unit.INSTANCE;
            // Case 2 reaches configure's default branch, declaring Context without an Application
            // binding.
            case 2:
                configure((Module) obj);
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "activityName");
                Intrinsics.checkNotNullParameter(this.appContext, "<this>");
                Log.i("TAG", "notificationClickEvent: ".concat(str));
                String str2 = "";
                // Names are compared against string resources in order, and the first match picks
                // the event suffix; for example, a name equal to
                // R.string.activity_notification_setting yields "gen_noti" and the event
                // "push_noti_click_gen_noti".
                if (str.equals(this.appContext.getString(R.string.activity_home))) {
                    str2 = "home";
                } else if (str.equals(this.appContext.getString(R.string.activity_block))) {
                    str2 = "block";
                } else if (str.equals(this.appContext.getString(R.string.activity_app_lang))) {
                    str2 = "app_lang";
                } else if (str.equals(this.appContext.getString(R.string.activity_notification_setting))) {
                    str2 = "gen_noti";
                } else if (str.equals(this.appContext.getString(R.string.activity_setting))) {
                    str2 = "sett";
                } else if (str.equals(this.appContext.getString(R.string.activity_paywall))) {
                    str2 = "paywall";
                } else if (str.equals(this.appContext.getString(R.string.activity_feedback))
                        || str.equals(this.appContext.getString(R.string.activity_feedback))) {
                    str2 = "feedback";
                } else if (str.equals(this.appContext.getString(R.string.external_url))) {
                    str2 = "url";
                }

                // An unmatched name leaves the suffix empty, so no ads initialisation happens and
                // no event is logged.
                if (str2.length() > 0) {
                    int status = FirebaseManager.defaultStatus;
                    // Called before the event is logged, and only for recognised names.
                    AdsInitializer.initialize();
                    FirebaseManager.logFirebaseEvent("push_noti_click_".concat(str2), "click", "push_noti", true, true);
                }
                return Unit.INSTANCE;
        }
    }
}
