/*
 * Builds one Koin module from the view-model declaration at class load, with both flags false, and
 * returns that same instance on every call.
 */
package sms.app.messages.app.message.box.message.me.koin;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

public abstract class ViewModelModules {

    private static final Module libViewModelModule = ModuleKt.module(
        false, false, ModuleLambda.VIEW_MODEL_DECLARATION
    );

    public static final Module getViewModelModule() {
        return libViewModelModule;
    }

}
