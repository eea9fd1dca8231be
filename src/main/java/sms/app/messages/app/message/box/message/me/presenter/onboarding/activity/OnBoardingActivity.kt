package sms.app.messages.app.message.box.message.me.presenter.onboarding.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleRegistry
import sms.app.messages.app.message.box.message.compose.onboarding.OnBoardingPagerAdapter
import sms.app.messages.app.message.box.message.me.binding.OnboardingBinding
import sms.app.messages.app.message.box.message.me.pager.PageCallback
import sms.app.messages.app.message.box.message.me.presenter.onboarding.model.OnBoardingModel

/**
 * The onboarding pages: a pager of OnBoardingFragment pages with an indicator. PageCallback (kind
 * 3) moves the indicator and, on the last page, appends another batch of pages, so the pages go
 * round; leaving goes to the home screen (MultiLambda, branch 28).
 */
class OnBoardingActivity : AppCompatActivity() {

    private var binding: OnboardingBinding? = null
    private var pagerAdapter: OnBoardingPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = OnboardingBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        pagerAdapter = OnBoardingPagerAdapter(newOnBoardingList(), supportFragmentManager, lifecycle as LifecycleRegistry)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(PageCallback(this, 3))
    }

    /**
     * One batch of pages, each with its place on the indicator. The pages' titles and images are
     * not part of this code base, so the batch is empty until they are added here.
     */
    private fun newOnBoardingList(): ArrayList<OnBoardingModel> = ArrayList()

    companion object {
        @JvmStatic
        fun getBinding(activity: OnBoardingActivity): OnboardingBinding? = activity.binding

        @JvmStatic
        fun getPagerAdapter(activity: OnBoardingActivity): OnBoardingPagerAdapter? = activity.pagerAdapter

        @JvmStatic
        fun getNewOnBoardingList(activity: OnBoardingActivity): ArrayList<OnBoardingModel> = activity.newOnBoardingList()
    }
}
