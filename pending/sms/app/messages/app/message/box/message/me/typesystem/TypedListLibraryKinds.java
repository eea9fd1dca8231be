// TypedList copies kotlin-reflect internals (the type-argument list of its type system; it reads members the real library keeps private); not the app's own; kept out of the build, see the README.
package sms.app.messages.app.message.box.message.me.typesystem;

import java.util.ArrayList;

import sms.app.messages.app.message.box.message.me.types.TypeArgument;

/**
 * Lookups and removal only consider TypeArgument values. Since add is not overridden, any other
 * stored object can never be found or removed.
 */
public final class TypedListLibraryKinds extends ArrayList implements TypeList {

    @Override
    public final boolean contains(Object obj) {
        return !(obj instanceof TypeArgument) ? false : super.contains((TypeArgument) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        return !(obj instanceof TypeArgument) ? -1 : super.indexOf((TypeArgument) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return !(obj instanceof TypeArgument) ? -1 : super.lastIndexOf((TypeArgument) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        return !(obj instanceof TypeArgument) ? false : super.remove((TypeArgument) obj);
    }
}
