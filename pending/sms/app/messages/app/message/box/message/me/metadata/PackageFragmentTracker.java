/*
 * Wraps a PackageFragmentDescriptor as a BubbleOwner whose dispose does nothing; toString prints
 * the fragment followed by the key set of its member map.
 */
package sms.app.messages.app.message.box.message.me.metadata;

import sms.app.messages.app.message.box.message.me.descriptors.BubbleOwner;
import sms.app.messages.app.message.box.message.me.fragments.PackageFragmentDescriptor;
import kotlin.jvm.internal.Intrinsics;

public final class PackageFragmentTracker implements BubbleOwner {

    private final PackageFragmentDescriptor packageFragment;


    public PackageFragmentTracker(PackageFragmentDescriptor packageFragmentDescriptor) {

        // Rejecting null here lets toString dereference the fragment without checks.
        Intrinsics.checkNotNullParameter(packageFragmentDescriptor, "packageFragment");
        this.packageFragment = packageFragmentDescriptor;
    }


    @Override
    public final void dispose() {
    }


    @Override
    public final String toString() {

        return this.packageFragment + ": " + this.packageFragment.getMemberMap().keySet();
    }

}
