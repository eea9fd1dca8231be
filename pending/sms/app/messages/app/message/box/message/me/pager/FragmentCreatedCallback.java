/*
 * Runs a one-time step when the view of one chosen fragment is created. The callback holds an
 * adapter, the fragment to watch and a FrameLayout container. When the fragment manager reports a
 * created view for that exact fragment, the callback passes itself to the manager's oo0o0Oo and
 * then hands the new view and the container to the static Wja3o2vx62.OooOo0O.
 */
package sms.app.messages.app.message.box.message.me.pager;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import sms.app.messages.app.message.box.message.me.backpress.FragmentLifecycleCallback;

public final class FragmentCreatedCallback extends FragmentLifecycleCallback {

    public final androidx.viewpager2.adapter.Wja3o2vx62 adapter;

    public final Fragment fragment;

    public final FrameLayout container;

    public FragmentCreatedCallback(androidx.viewpager2.adapter.Wja3o2vx62 stateAdapter,
                                   Fragment fragment,
                                   FrameLayout frameLayout) {
        this.adapter = stateAdapter;

        this.fragment = fragment;
        this.container = frameLayout;
    }

    @Override
    public final void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment2, View view, Bundle bundle) {
        // The manager reports view creation for every fragment it handles, so this identity check
        // keeps other fragments from triggering the step.
        if (fragment2 == this.fragment) {
            fragmentManager.oo0o0Oo(this);
            androidx.viewpager2.adapter.Wja3o2vx62.OooOo0O(view, this.container);
        }
    }
}
