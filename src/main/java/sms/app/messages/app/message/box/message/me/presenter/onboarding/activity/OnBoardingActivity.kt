package sms.app.messages.app.message.box.message.me.presenter.onboarding.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleRegistry
import sms.app.messages.app.message.box.message.compose.onboarding.OnBoardingPagerAdapter
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.binding.OnboardingBinding
import sms.app.messages.app.message.box.message.me.lambdas.MultiLambda
import sms.app.messages.app.message.box.message.me.pager.PageCallback
import sms.app.messages.app.message.box.message.me.presenter.onboarding.model.OnBoardingModel

/**
 * The onboarding pages: a pager of OnBoardingFragment pages with an indicator. PageCallback (kind
 * 3) moves the indicator and, on the last page, appends another batch of pages, so the pages go
 * round; its Start button leaves for the home screen (MultiLambda, branch 28).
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
        findViewById<View>(R.id.btnStart)!!.setOnClickListener { MultiLambda(this, 28).invoke() }
    }

    /** One batch of pages, each with its place on the indicator; the images are plain placeholders. */
    private fun newOnBoardingList(): ArrayList<OnBoardingModel> = arrayListOf(
        OnBoardingModel(getString(R.string.onboarding_title_1), getString(R.string.onboarding_desc_1), R.drawable.onboarding_page_1, 0),
        OnBoardingModel(getString(R.string.onboarding_title_2), getString(R.string.onboarding_desc_2), R.drawable.onboarding_page_2, 1),
        OnBoardingModel(getString(R.string.onboarding_title_3), getString(R.string.onboarding_desc_3), R.drawable.onboarding_page_3, 2),
    )

    companion object {
        @JvmStatic
        fun getBinding(activity: OnBoardingActivity): OnboardingBinding? = activity.binding

        @JvmStatic
        fun getPagerAdapter(activity: OnBoardingActivity): OnBoardingPagerAdapter? = activity.pagerAdapter

        @JvmStatic
        fun getNewOnBoardingList(activity: OnBoardingActivity): ArrayList<OnBoardingModel> = activity.newOnBoardingList()
    }
}
