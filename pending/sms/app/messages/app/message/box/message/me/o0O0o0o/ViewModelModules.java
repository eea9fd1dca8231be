package sms.app.messages.app.message.box.message.me.o0O0o0o;

import sms.app.messages.app.message.box.message.me.koin.ModuleLambda;
import sms.app.messages.app.message.box.message.me.o0Oo0O00.CursorUtil;
import org.koin.core.module.Module;

public abstract class ViewModelModules {

    /**
     * Built once when the class loads; every call to getViewModelModule returns this same
     * instance.
     */
    private static final Module libViewModelModule = CursorUtil.createModule(
        true, ModuleLambda.VIEW_MODEL_DECLARATION, 1
    );

    public static final Module getViewModelModule() {
        return libViewModelModule;
    }

}
