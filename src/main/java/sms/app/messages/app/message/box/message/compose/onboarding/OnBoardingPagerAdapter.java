/*
 * Supplies a ViewPager2 with one onboarding page per OnBoardingModel in a list. getItemCount
 * reports the list size, and createFragment builds a new OnBoardingFragment for a position,
 * passing the entry's image, title and subtitle as its arguments. The list is kept by reference,
 * so the pages follow whatever it holds when the pager asks for them.
 */
package sms.app.messages.app.message.box.message.compose.onboarding;

import android.os.Bundle;

import androidx.lifecycle.LifecycleRegistry;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.Objects;

import sms.app.messages.app.message.box.message.compose.onboarding.fragment.OnBoardingFragment;
import androidx.fragment.app.FragmentManager;
import sms.app.messages.app.message.box.message.me.presenter.onboarding.model.OnBoardingModel;

public final class OnBoardingPagerAdapter extends FragmentStateAdapter {
    private ArrayList<OnBoardingModel> onBoardingList;

    public OnBoardingPagerAdapter(ArrayList arrayList, 
                            FragmentManager fragmentManager, 
                            LifecycleRegistry lifecycleRegistry) {
        super(Objects.requireNonNull(fragmentManager), Objects.requireNonNull(lifecycleRegistry));
        this.onBoardingList = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.onBoardingList.size();
    }

    @Override
    public final OnBoardingFragment createFragment(int i) {
        // The position is taken modulo the list size: with 3 entries, position 2 stays 2 and
        // position 4 would wrap to index 1.
        int size = i % this.onBoardingList.size();
        Object obj = this.onBoardingList.get(size);
        OnBoardingModel onBoardingModel = (OnBoardingModel) obj;
        
        int type = OnBoardingFragment.TYPE;
        String title = onBoardingModel.getTitle();
        String subtitle = onBoardingModel.getSubtitle();
        Integer onBoardingImage = onBoardingModel.getOnBoardingImage();
        OnBoardingFragment instance = new OnBoardingFragment();
        Bundle bundle = new Bundle();
        // The image id goes under "path" and the subtitle under "description", so any reader of
        // these arguments must use these keys.
        bundle.putSerializable("path", onBoardingImage);
        bundle.putSerializable("title", title);
        bundle.putSerializable("description", subtitle);
        instance.setArguments(bundle);
        return instance;
    }

    public final ArrayList getOnBoardingList() {
        return this.onBoardingList;
    }
}
