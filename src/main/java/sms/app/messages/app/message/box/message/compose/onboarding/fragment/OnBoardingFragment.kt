/*
 * Shows one onboarding page whose image, title and description come from the fragment arguments.
 * onCreate copies the arguments into fields, and onCreateView inflates the layout and builds the
 * binding by looking up each child by hand. onViewCreated then pushes the stored values into the
 * bound views, so it depends on both earlier steps having run.
 */
package sms.app.messages.app.message.box.message.compose.onboarding.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.binding.OnBoardingBinding
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView
import sms.app.messages.app.message.box.message.me.views.ViewFinder

class OnBoardingFragment : Fragment() {
    /**
     * Drawable resource id for the page image. onViewCreated dereferences it with !!, so arguments
     * without "path" end in a NullPointerException there.
     */
    private var path: Int? = null
    private var title: String? = null
    private var description: String? = null
    private var position: Int? = null
    private lateinit var binding: OnBoardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Values are read through getSerializable and cast, so "path" must hold an Int and
            // both text keys must hold Strings; any other type fails the cast.
            path = requireArguments().getSerializable("path") as Int?
            title = requireArguments().getSerializable("title") as String?
            description = requireArguments().getSerializable("description") as String?
            position = requireArguments().getInt("position")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_on_boarding, container, false)
        // missingId always names the view about to be checked, so the exception below reports the
        // first required child that is absent; detailView is checked for presence but not kept in
        // the binding.
        var missingId = R.id.detailView
        if ((ViewFinder.findChildViewById(view, R.id.detailView) as LinearLayout?) != null) {
            missingId = R.id.ivImage
            val ivImage = ViewFinder.findChildViewById(view, R.id.ivImage) as AppCompatImageView?
            if (ivImage != null) {
                missingId = R.id.tv_description
                val tvDescription = ViewFinder.findChildViewById(view, R.id.tv_description) as MessagesTextView?
                if (tvDescription != null) {
                    missingId = R.id.tv_title
                    val tvTitle = ViewFinder.findChildViewById(view, R.id.tv_title) as MessagesTextView?
                    if (tvTitle != null) {
                        // The inflated root must itself be a ConstraintLayout, or this cast fails.
                        binding = OnBoardingBinding(view as ConstraintLayout, ivImage, tvDescription, tvTitle)
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("DemoInfiniteAdapter", "getType: image" )
        binding.ivImage.setImageResource(path!!)
        binding.tvTitle.text =title
        binding.tvDescription.text = description

    }

    companion object {
        @JvmField
        val TYPE = 0
    }

}
