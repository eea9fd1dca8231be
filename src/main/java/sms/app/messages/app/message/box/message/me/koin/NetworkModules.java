/*
 * Builds one Koin module from the network declaration when the class loads, with both flags false;
 * getNetworkModule returns that same instance on every call.
 */
package sms.app.messages.app.message.box.message.me.koin;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

public abstract class NetworkModules {

    public static final int DEFAULT_INDEX = 0;

    private static final Module libNetworkModule = ModuleKt.module(
        false, false, ModuleLambda.NETWORK_DECLARATION
    );

    public static final Module getNetworkModule() {
        return libNetworkModule;
    }

}
