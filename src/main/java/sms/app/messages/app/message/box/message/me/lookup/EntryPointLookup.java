package sms.app.messages.app.message.box.message.me.lookup;

import dagger.hilt.EntryPoints;

/** Finds an entry point on the component of the given owner (an activity, service or component). */
public final class EntryPointLookup {

    private EntryPointLookup() {
    }

    public static <T> T lookup(Class<T> entryPoint, Object owner) {
        return EntryPoints.get(owner, entryPoint);
    }
}
