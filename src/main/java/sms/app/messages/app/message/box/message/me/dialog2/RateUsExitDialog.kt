/*
 * Shows a bottom-anchored rate-and-feedback dialog offered when the user leaves the app. onCreate
 * inflates the layout, checks that every required view exists, wraps them in a RateUsBinding and
 * wires a rotating review carousel, a star rating bar and two submit panels. A five-star rating
 * keeps the rating panel, whose submit button opens the app's store listing. One to four stars,
 * once submitted, switch to a feedback panel whose text goes to the caller through ratingApiCall.
 * The binding is created in onCreate, so the public handlers below that read it must not run
 * before the dialog is created.
 */
package sms.app.messages.app.message.box.message.me.dialog2

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fuzzproductions.ratingbar.RatingBar

import java.util.Timer

import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.adapters.ReviewAdapter
import sms.app.messages.app.message.box.message.me.binding.RateUsBinding
import sms.app.messages.app.message.box.message.me.colors.ColorResolver
import sms.app.messages.app.message.box.message.me.focus.FocusListener
import sms.app.messages.app.message.box.message.me.fonts.FontLoader
import sms.app.messages.app.message.box.message.core.view_traversal.InsetsApplier
import androidx.core.view.WindowInsetsCompat
import sms.app.messages.app.message.box.message.me.runnables.ClickListener
import sms.app.messages.app.message.box.message.me.widget.DialogDismissListener
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.LinearSnapHelper
import sms.app.messages.app.message.box.message.me.text.StringUtils
import sms.app.messages.app.message.box.message.me.drawables.DrawableTintUtil
import sms.app.messages.app.message.box.message.me.views.ViewFinder
import sms.app.messages.app.message.box.message.rate_us_feedback_exit_dialog_module.model.DataModel
import com.selrabex.common.utilities.feedback.custom.CustomEditText
import sms.app.messages.app.message.box.message.rate_us_feedback_exit_dialog_module.view.customtextview.CustomTextView

/**
 * The callbacks let the caller react to exiting, to a rating submission (fired after the network
 * check, before the star count is examined), to dismissal, and to sending feedback; isFromDeepLink
 * only picks the exit button's label.
 */
class RateUsExitDialog(
    private val activity: FragmentActivity,
    private val exitCallback: () -> Unit,
    private val ratingCallBack: () -> Unit,
    private val dialogDismissCallback: () -> Unit,
    private val isFromDeepLink: Boolean,
    private val ratingApiCall: (String, String, Dialog) -> Unit
) : Dialog(activity, R.style.Theme_Dialog) {

    /**
     * Used as the id in both store URIs built when a rating is submitted.
     */
    private val appPackageName = "sms.app.messages.app.message.box.message.me"
    private var firHandler: Handler? = null
    private var secHandler: Handler? = null

    /**
     * Assigned only in onCreate; applyInsetsPadding, onFeedbackTouch, onFeedbackFocusChanged and
     * onRatingChanged read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RateUsBinding

    /**
     * Built at construction from the dialog's context, which already exists because the Dialog
     * superclass constructor runs first; the three entries feed the horizontal review carousel.
     */
    private val topReviewList: List<DataModel> = listOf(
        DataModel(
            R.drawable.user_1,
            R.drawable.ic_rate_fill_3,
            context.resources.getString(R.string.rate_us_top_title1),
            context.resources.getString(R.string.user_review_name_1)
        ),
        DataModel(
            R.drawable.user_2,
            R.drawable.ic_rate_fill_2,
            context.resources.getString(R.string.rate_us_top_title2),
            context.resources.getString(R.string.user_review_name_2)
        ),
        DataModel(
            R.drawable.user_3,
            R.drawable.ic_rate_fill_3,
            context.resources.getString(R.string.rate_us_top_title3),
            context.resources.getString(R.string.user_review_name_3)
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, which happens further down; requesting a window feature
        // after content is set fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Returning here leaves the dialog with no content and no listeners.
        if (window == null) return

        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }


        // From API 30 the decor view's insets are handled through InsetsApplier with a
        // DialogOwnerListener for this dialog; older versions instead replace the ADJUST_PAN mode
        // set just above with ADJUST_RESIZE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InsetsApplier.applyInsets(
                window?.decorView!!,
                DialogOwnerListener(this)
            )
        } else {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }


        setCanceledOnTouchOutside(true)
        setCancelable(true)


        // Inflated without a parent, so the root's layout params come from the window layout set
        // above.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_rate__us_feedback, null, false)
        // Each lookup casts to the expected widget type; a missing id throws the
        // NullPointerException from missingView, while an id bound to a different widget type
        // throws ClassCastException.
        val btnExit = ViewFinder.findChildViewById(view, R.id.btn_exit) as CustomTextView?
            ?: throw missingView(view, R.id.btn_exit)
        val btnFeedbackSubmit = ViewFinder.findChildViewById(view, R.id.btn_feedback_submit) as ConstraintLayout?
            ?: throw missingView(view, R.id.btn_feedback_submit)
        val btnRatingSubmitView = ViewFinder.findChildViewById(view, R.id.btn_rating_submit) as AppCompatButton?
            ?: throw missingView(view, R.id.btn_rating_submit)
        val clFeedBackSubmit = ViewFinder.findChildViewById(view, R.id.cl_feed_back_submit) as ConstraintLayout?
            ?: throw missingView(view, R.id.cl_feed_back_submit)
        val clRatingSubmit = ViewFinder.findChildViewById(view, R.id.cl_rating_submit) as LinearLayout?
            ?: throw missingView(view, R.id.cl_rating_submit)
        // Views the layout must contain although the dialog does not keep them
        ViewFinder.findChildViewById(view, R.id.cl_rating_view) as ConstraintLayout?
            ?: throw missingView(view, R.id.cl_rating_view)
        ViewFinder.findChildViewById(view, R.id.cl_top_view) as ConstraintLayout?
            ?: throw missingView(view, R.id.cl_top_view)
        val edtFeedback = ViewFinder.findChildViewById(view, R.id.edt_feedback) as CustomEditText?
            ?: throw missingView(view, R.id.edt_feedback)
        ViewFinder.findChildViewById(view, R.id.imageView) as AppCompatImageView?
            ?: throw missingView(view, R.id.imageView)
        ViewFinder.findChildViewById(view, R.id.progress_bar_1) as ProgressBar?
            ?: throw missingView(view, R.id.progress_bar_1)
        val ratingBar = ViewFinder.findChildViewById(view, R.id.ratingBar) as RatingBar?
            ?: throw missingView(view, R.id.ratingBar)
        val rvUserReview = ViewFinder.findChildViewById(view, R.id.rv_user_review) as RecyclerView?
            ?: throw missingView(view, R.id.rv_user_review)
        // The inflated root itself must be a NestedScrollView; it fills two slots of the binding,
        // read later as binding.root and binding.scrollView.
        val scrollRoot = view as NestedScrollView
        ViewFinder.findChildViewById(view, R.id.textViewOpinion) as CustomTextView?
            ?: throw missingView(view, R.id.textViewOpinion)
        val tvOpinionSub = ViewFinder.findChildViewById(view, R.id.tvOpinionSub) as CustomTextView?
            ?: throw missingView(view, R.id.tvOpinionSub)
        ViewFinder.findChildViewById(view, R.id.tv_submit) as TextView?
            ?: throw missingView(view, R.id.tv_submit)

        binding = RateUsBinding(
            scrollRoot,
            btnExit,
            btnFeedbackSubmit,
            btnRatingSubmitView,
            clFeedBackSubmit,
            clRatingSubmit,
            edtFeedback,
            ratingBar,
            rvUserReview,
            scrollRoot,
            tvOpinionSub
        )
        setContentView(binding.root)
        firHandler = Handler(Looper.getMainLooper())
        secHandler = Handler(Looper.getMainLooper())

        val btnRatingSubmit = binding.btnRatingSubmit.background
        val btnFeedBackSubmit = binding.btnFeedbackSubmit.background

        val context = getContext()
        val sf = context.getSharedPreferences("ExitDialog", Context.MODE_PRIVATE)
        // The Roboto font is loaded unless the isSystemFont preference is true; a null typeface
        // from either branch falls back to Typeface.DEFAULT.
        val typeface = if (!sf.getBoolean("isSystemFont", false)) {
            FontLoader.loadFont(R.font.roboto_regular, context)
        } else {
            null
        }
        val defaultFont = typeface ?: Typeface.DEFAULT
        // Keeps the button's current style, such as bold, while swapping only the font family;
        // only the rating submit button gets this font.
        val oldFont = binding.btnRatingSubmit.getTypeface()?.style ?: Typeface.NORMAL
        binding.btnRatingSubmit.setTypeface(defaultFont, oldFont)


        val adapter = ReviewAdapter(topReviewList)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvUserReview.layoutManager = layoutManager
        binding.rvUserReview.adapter = adapter
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvUserReview)

        // The first run is immediate and later ones follow every 4000 ms on the Timer's own
        // background thread, not the main thread.
        Timer().schedule(ReviewRotateTask(layoutManager, adapter, this), 0, 4000)

        val clickListener = ClickListener(this, 4)
        binding.edtFeedback.setOnTouchListener(clickListener)

        val flingListener = FlingListener(this)
        binding.rvUserReview.onFlingListener = flingListener

        val focusListener = FocusListener(this, 3)
        binding.edtFeedback.onFocusChangeListener = focusListener

        // Both submit backgrounds, captured right after the binding was built, get the same tint;
        // ColorResolver.resolve returns an int that is used here as a color and below as a
        // drawable resource id.
        DrawableTintUtil.setTint(
            btnRatingSubmit,
            ColorResolver.resolve(getContext(), "rateUsSubmitBtnBgColor")
        )
        DrawableTintUtil.setTint(
            btnFeedBackSubmit,
            ColorResolver.resolve(getContext(), "rateUsSubmitBtnBgColor")
        )

        // If either drawable lookup throws, the exception is swallowed and the rating bar keeps
        // whatever drawables it already had.
        try {
            binding.ratingBar.setEmptyDrawable(
                ContextCompat.getDrawable(getContext(), ColorResolver.resolve(getContext(), "ratingBarUnSelected"))
            )
            binding.ratingBar.setFilledDrawable(
                ContextCompat.getDrawable(getContext(), ColorResolver.resolve(getContext(), "ratingBarSelected"))
            )
        } catch (ex: Exception) {
            ex.message
        }



        binding.btnExit.text =
            context.getString(if (isFromDeepLink) R.string.feed_back_close else R.string.exit)
        binding.btnExit.setOnClickListener {
            onExitClicked()
        }

        binding.btnRatingSubmit.setOnClickListener {
            onRatingSubmitClicked()
        }

        binding.btnFeedbackSubmit.setOnClickListener {
            onFeedbackSubmitClicked()
        }

        // Mirrors onRatingChanged for the bar's starting value, because the change listener is
        // attached only afterwards and is not called for it.
        if (binding.ratingBar.rating == 5f) {
            if (binding.clRatingSubmit.visibility != View.VISIBLE) {
                binding.clRatingSubmit.visibility = View.VISIBLE
            }
            if (binding.clFeedBackSubmit.visibility != View.GONE) {
                binding.clFeedBackSubmit.visibility = View.GONE
            }
        }

        binding.ratingBar.setOnRatingBarChangeListener(DialogOwnerListener(this))

        setOnDismissListener(DialogDismissListener(this, 4))
    }

    /**
     * Builds the exception thrown when a required view is absent, naming the full resource name of
     * the missing id.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Example: keyboard bottom 900 px and navigation bar 120 px give 780 px of bottom padding;
     * with the keyboard hidden, 0 − 120 is clamped to 0.
     */
    fun applyInsetsPadding(view: View, insets: WindowInsetsCompat) {
        // Keyboard (8) minus navigation bar (2) bottom insets
        val imeHeight = insets.getInsets(8).bottom
        val navHeight = insets.getInsets(2).bottom
        val bottomInset = (imeHeight - navHeight).coerceAtLeast(0)

        binding.root.setPadding(0, 0, 0, bottomInset)
    }


    /**
     * Either label leads to dismissal followed by exitCallback, in that order.
     */
    private fun onExitClicked() {
        if (binding.btnExit.text == context.getString(R.string.exit)) {
            dismiss()
            exitCallback()
        } else {
            dismiss()
            exitCallback()
        }
    }

    /**
     * Needs a network that the system has validated; when there is no active network,
     * getNetworkCapabilities receives null and returns null, which also takes the no-internet
     * path.
     */
    private fun onRatingSubmitClicked() {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) != true) {
            Toast.makeText(context, "No Internet", Toast.LENGTH_SHORT).show()
            return
        }
        ratingCallBack()
        // Exact comparisons: 1 to 4 stars switch to the feedback panel; any other value, including
        // 0 or a half-star value such as 3.5, takes the store branch.
        when (binding.ratingBar.rating) {
            1f -> {
                binding.tvOpinionSub.text =
                    context.resources.getString(R.string.feedback_msg_desc2)
                if (binding.clRatingSubmit.visibility != View.GONE) {
                    binding.clRatingSubmit.visibility = View.GONE
                }
                if (binding.clFeedBackSubmit.visibility == View.VISIBLE) {
                    // The panel is already showing, so only the subtitle text changed.
                    return
                }
                binding.clFeedBackSubmit.visibility = View.VISIBLE
            }

            2f -> {
                binding.tvOpinionSub.text =
                    context.resources.getString(R.string.feedback_msg_desc2)
                if (binding.clRatingSubmit.visibility != View.GONE) {
                    binding.clRatingSubmit.visibility = View.GONE
                }
                if (binding.clFeedBackSubmit.visibility == View.VISIBLE) {
                    return
                }
                binding.clFeedBackSubmit.visibility = View.VISIBLE
            }

            3f -> {
                binding.tvOpinionSub.text =
                    context.resources.getString(R.string.feedback_msg_desc2)
                if (binding.clRatingSubmit.visibility != View.GONE) {
                    binding.clRatingSubmit.visibility = View.GONE
                }
                if (binding.clFeedBackSubmit.visibility == View.VISIBLE) {
                    return
                }
                binding.clFeedBackSubmit.visibility = View.VISIBLE
            }

            4f -> {
                binding.tvOpinionSub.text =
                    context.resources.getString(R.string.feedback_msg_desc2)
                if (binding.clRatingSubmit.visibility != View.GONE) {
                    binding.clRatingSubmit.visibility = View.GONE
                }
                if (binding.clFeedBackSubmit.visibility == View.VISIBLE) {
                    return
                }
                binding.clFeedBackSubmit.visibility = View.VISIBLE
            }

            else -> {
                // Records that the rate-us flow was completed, under the same preferences file
                // used for the font flag.
                val sf = context.getSharedPreferences("ExitDialog", Context.MODE_PRIVATE)
                sf.edit().putBoolean("showRateUsDialog", true).apply()
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (e: Exception) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
                // Only the store branch dismisses the dialog; lower ratings leave it open for
                // feedback.
                this@RateUsExitDialog.dismiss()
            }
        }
    }


    /**
     * Public and not called within this class. While a finger is on the feedback field, its direct
     * parent is told not to intercept, so the field can scroll its own text; ACTION_UP hands
     * scrolling back to the parent.
     */
    fun onFeedbackTouch(v: View, event: MotionEvent) {
        if (v.getId() == binding.edtFeedback.getId()) {
            v.parent.requestDisallowInterceptTouchEvent(true);
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false);
            }
        }
    }


    /**
     * Example: with scrollY at 300, smoothScrollBy(0, −300) animates the content back to the top;
     * scrollBy(0, 0) moves nothing.
     */
    fun onFeedbackFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            binding.scrollView.scrollBy(0, 0)
            val scrollView = binding.scrollView
            // Scroll the content back to the top-left corner
            scrollView.smoothScrollBy(0 - scrollView.scrollX, 0 - scrollView.scrollY)
        }
    }

    /**
     * Only a five-star choice changes the panels and restores the first subtitle; lower choices
     * wait for the rating submit button. Example: choosing 3 and submitting shows the feedback
     * panel, and choosing 5 afterwards brings the rating panel back.
     */
    fun onRatingChanged(rating: Float) {
        if (rating == 5f) {
            if (binding.clRatingSubmit.visibility != View.VISIBLE) {
                binding.clRatingSubmit.visibility = View.VISIBLE
            }
            if (binding.clFeedBackSubmit.visibility != View.GONE) {
                binding.clFeedBackSubmit.visibility = View.GONE
            }

            binding.tvOpinionSub.text =
                context.resources.getString(R.string.feedback_msg_desc1)
        }
    }

    /**
     * Public and not called within this class; forwards to the dismissal callback given to the
     * constructor.
     */
    fun invokeDismissCallback() {
        dialogDismissCallback.invoke()
    }

    /**
     * Checks run in order: network first, then non-blank text, so an offline user sees only the
     * no-internet message.
     */
    private fun onFeedbackSubmitClicked() {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) != true) {
            Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
        } else if (TextUtils.isEmpty(StringUtils.trim(binding.edtFeedback.text).toString())) {
            Toast.makeText(context, context.getString(R.string.please_write_something), Toast.LENGTH_SHORT).show()
        } else {
            val sf = context.getSharedPreferences("ExitDialog", Context.MODE_PRIVATE)
            sf.edit().putBoolean("showRateUsDialog", true).apply()

            // The rating goes as Float.toString, for example "3.0"; the dialog itself is passed
            // and is not dismissed here, leaving dismissal to the callback.
            ratingApiCall.invoke(
                binding.edtFeedback.text.toString(),
                binding.ratingBar.rating.toString(),
                this@RateUsExitDialog
            )
        }
    }
}
