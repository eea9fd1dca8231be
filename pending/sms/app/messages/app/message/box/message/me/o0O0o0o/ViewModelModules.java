package sms.app.messages.app.message.box.message.me.o0O0o0o;

import sms.app.messages.app.message.box.message.me.koin.ModuleLambda;
import sms.app.messages.app.message.box.message.me.o0Oo0O00.CursorUtil;
import sms.app.messages.app.message.box.message.me.o0o00OO0.ModuleScope;

public abstract class ViewModelModules {

    /**
     * Built once when the class loads; every call to getViewModelModule returns this same
     * instance.
     */
    private static final ModuleScope libViewModelModule = CursorUtil.createModule(
        true, ModuleLambda.VIEW_MODEL_DECLARATION, 1
    );

    public static final ModuleScope getViewModelModule() {
        return libViewModelModule;
    }

}
