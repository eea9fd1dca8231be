/*
 * Runs the feedback form. onCreate registers the settings and picker launchers, copies the intent
 * extras into the view model, binds both lists and routes each click and LiveData update to a
 * numbered FeedbackHandler mode. It then makes the one submitWithToken call, with the token as it
 * is at that moment. Picked images come back through handleActivityResult to addImages, which
 * copies each one into the cache and rebuilds imageList. The fields are private, so other classes
 * read and replace them only through the companion's static accessors.
 */
package com.selrabex.common.utilities.feedback.presentation.feedback.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrabex.common.utilities.feedback.custom.LibSafeClickListener
import com.selrabex.common.utilities.feedback.presentation.feedback.model.FeedbackCategoryData
import com.selrabex.common.utilities.feedback.presentation.feedback.viewmodel.FeedbackViewModel
import java.io.File
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.databinding.ActivityFeedbackBinding
import sms.app.messages.app.message.box.message.me.feedback.FeedbackActivityResultHandler
import sms.app.messages.app.message.box.message.me.feedback.FeedbackHandler
import sms.app.messages.app.message.box.message.me.feedback.FeedbackViewModelFactory
import sms.app.messages.app.message.box.message.me.feedback.ViewModelStoreLambda
import sms.app.messages.app.message.box.message.me.feedback2.FeedbackTypeAdapter
import sms.app.messages.app.message.box.message.me.feedback2.ImagePreviewAdapter
import sms.app.messages.app.message.box.message.me.verification.DispatchFunction

/**
 * Feedback form: a category (and sub-category when the category has some), a message and up to
 * four screenshots, sent through FeedbackViewModel. The helpers in me.feedback reach the state
 * below through the static accessors of the companion.
 *
 * imageList holds the picked paths followed by one empty "add" slot while fewer than five entries
 * exist (FeedbackHandler mode 1 keeps the same rule when an image is removed).
 */
class FeedBackActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; getBinding called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityFeedbackBinding
    private var mAdapter: FeedbackTypeAdapter? = null
    private var feedbackPreviewAdapter: ImagePreviewAdapter? = null
    /**
     * The category adapter built in onCreate is handed this list object.
     */
    private var feedbackCategories = ArrayList<FeedbackCategoryData>()
    /**
     * The preview adapter is handed this same list object, so each change here has to be followed
     * by notifyDataChanged on that adapter.
     */
    private val imageList = ArrayList<String>()
    private var subCategoryId = ""

    /** Token of the feedback server, empty until the first request hands one back. */
    private var token = ""

    /** Paths sent with the feedback, filled by FeedBackAttachmentCompressor. */
    val uploadPaths = ArrayList<String>()
    /**
     * Returns imageList itself, typed as read-only, so it includes the empty add slot whenever one
     * is present.
     */
    val selectedPaths: List<String> get() = imageList

    /**
     * Built on first access, which happens at the first viewModel line in onCreate.
     */
    val viewModel: FeedbackViewModel by lazy {
        FeedbackViewModelFactory(this, null, null, ViewModelStoreLambda(this, 0), null, 0).invoke() as FeedbackViewModel
    }

    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    private lateinit var pickerLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both launchers have to be registered during onCreate, because registerForActivityResult
        // fails once the activity has started.
        settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FeedbackActivityResultHandler(this, 0))
        pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FeedbackActivityResultHandler(this, 1))

        // Each missing extra becomes an empty string. The locale comes from the extra named
        // "local".
        viewModel.appName = intent.getStringExtra("app_name") ?: ""
        viewModel.version = intent.getStringExtra("version") ?: ""
        viewModel.locale = intent.getStringExtra("local") ?: ""
        viewModel.firebaseToken = intent.getStringExtra("fcmToken") ?: ""

        mAdapter = FeedbackTypeAdapter(feedbackCategories) { FeedbackHandler(this, 0).invoke(it) }
        binding.feedbackTypeList.layoutManager = LinearLayoutManager(this)
        binding.feedbackTypeList.adapter = mAdapter

        feedbackPreviewAdapter = ImagePreviewAdapter(imageList, { DispatchFunction(this, 3).invoke() }) { FeedbackHandler(this, 1).invoke(it) }
        // With one span per item, MAX_IMAGES columns fit every entry, the add slot included, in a
        // single row.
        binding.attachmentList.layoutManager = GridLayoutManager(this, MAX_IMAGES)
        binding.attachmentList.adapter = feedbackPreviewAdapter

        binding.backButton.setOnClickListener { finish() }
        // LibSafeClickListener drops taps that come within 1000 ms of the last one, so a quick
        // double tap on submit is handled only once.
        binding.emptyStateView.setOnClickListener(LibSafeClickListener { FeedbackHandler(this, 2).invoke(it) })
        binding.subCategoryInput.setOnClickListener(LibSafeClickListener { FeedbackHandler(this, 3).invoke(it) })
        binding.submitButton.setOnClickListener(LibSafeClickListener { FeedbackHandler(this, 5).invoke(it) })

        // The observers are bound to this activity's lifecycle, so updates stop reaching the
        // handlers once it is destroyed.
        viewModel.feedbackCategoryResponse.observe(this) { FeedbackHandler(this, 6).invoke(it) }
        viewModel.feedbackCategoryErrorResponse.observe(this) { FeedbackHandler(this, 7).invoke(it) }

        // The categories come with the server token; the progress view stays up until they arrive.
        binding.progressView.visibility = View.VISIBLE
        // On a fresh start the token is still empty here; FeedbackHandler mode 4 handles the
        // answer.
        viewModel.submitWithToken(this, token) { FeedbackHandler(this, 4).invoke(it) }
    }

    fun isNetworkAvailable(context: Context): Boolean = viewModel.isNetworkAvailable(context)

    /** Called when loading the categories failed. */
    fun onResultReceived() {
        binding.progressView.visibility = View.GONE
    }

    /** The "add" slot of the preview list was tapped: same path as the attach button. */
    fun onActionClicked() {
        // Passes emptyStateView as the clicked view, so mode 2 gets the same argument as a real
        // tap on the attach button. This path skips the double-tap guard.
        FeedbackHandler(this, 2).invoke(binding.emptyStateView)
    }

    fun onStoragePermissionGranted() {
        openImagePicker()
    }

    fun openImagePicker() {
        // With EXTRA_ALLOW_MULTIPLE, a multi-pick comes back in clipData and a single pick in
        // data; addImages reads both.
        val picker = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            .addCategory(Intent.CATEGORY_OPENABLE)
        pickerLauncher.launch(picker)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 100 is handled here; other codes are left to the superclass call
        // above.
        if (requestCode != 100) return
        // Android hands back empty grant arrays when the request is interrupted, so the index is
        // checked before it is read.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openImagePicker()
        } else if (permissions.isNotEmpty() && !shouldShowRequestPermissionRationale(permissions[0])) {
            // Denied for good: only the app settings can grant it; FeedbackActivityResultHandler
            // id 0 rechecks on return.
            settingsLauncher.launch(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            )
        } else {
            // Denied this time but still askable, so the user only gets a toast and can tap attach
            // again.
            showMessage(this, getString(R.string.lib_storage_permission))
        }
    }

    /** Copies the picked images into the cache (the upload needs file paths) and lists them. */
    private fun addImages(result: ActivityResult) {
        // A cancelled picker leaves imageList and the views unchanged.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        val uris = ArrayList<Uri>()
        val clip = data.clipData
        if (clip != null) {
            for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
        } else {
            data.data?.let { uris.add(it) }
        }
        // Drops the add slot, so the limit check below counts real images only; it is added back
        // further down.
        imageList.remove("")
        for (uri in uris) {
            // At most MAX_IMAGES - 1 (4) real images are kept. For example, with 3 listed and 3
            // picked, the first pick is added (size 4), the second hits the limit, shows the toast
            // and stops the loop. The add slot then makes the size 5.
            if (imageList.size >= MAX_IMAGES - 1) {
                showMessage(this, getString(R.string.attachment_limit_msg))
                break
            }
            // A copy that fails gives null and is skipped without a message.
            copyToCache(uri)?.let { imageList.add(it) }
        }
        // Nothing listed: the empty-state button comes back and the grid is hidden, without
        // notifying the adapter.
        if (imageList.isEmpty()) {
            binding.emptyStateView.visibility = View.VISIBLE
            binding.attachmentList.visibility = View.GONE
            return
        }
        // The loop never leaves more than 4 entries, so a non-empty list always gets the add slot
        // back here.
        if (imageList.size < MAX_IMAGES) imageList.add("")
        binding.emptyStateView.visibility = View.GONE
        binding.attachmentList.visibility = View.VISIBLE
        feedbackPreviewAdapter?.notifyDataChanged()
    }

    /**
     * Gives null when any step throws or when the resolver gives no stream, because
     * openInputStream's null skips use and becomes the result.
     */
    private fun copyToCache(uri: Uri): String? = try {
        val dir = File(cacheDir, "feedback").apply { mkdirs() }
        // The imageList.size suffix separates copies made within the same millisecond, since each
        // successful copy grows the list before the next one is named.
        val file = File(dir, "img_" + System.currentTimeMillis() + "_" + imageList.size + ".jpg")
        contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
            file.absolutePath
        }
    } catch (e: Exception) {
        null
    }

    /**
     * The accessors hand out the private fields themselves, not copies, so callers change the
     * activity's live state.
     */
    companion object {
        /** Most entries of imageList, the "add" slot included. */
        private const val MAX_IMAGES = 5

        @JvmField
        val classInit = 0

        /**
         * Throws if called before onCreate has set the binding.
         */
        @JvmStatic
        fun getBinding(activity: FeedBackActivity): ActivityFeedbackBinding = activity.binding

        /**
         * getMAdapter, getFeedbackTypeAdapter and getCategoryAdapter all return the same adapter,
         * null before onCreate.
         */
        @JvmStatic
        fun getMAdapter(activity: FeedBackActivity): FeedbackTypeAdapter? = activity.mAdapter

        @JvmStatic
        fun getFeedbackTypeAdapter(activity: FeedBackActivity): FeedbackTypeAdapter? = activity.mAdapter

        @JvmStatic
        fun getCategoryAdapter(activity: FeedBackActivity): FeedbackTypeAdapter? = activity.mAdapter

        @JvmStatic
        fun getFeedbackPreviewAdapter(activity: FeedBackActivity): ImagePreviewAdapter? = activity.feedbackPreviewAdapter

        /**
         * The live list shared with the preview adapter; a caller that changes it has to notify
         * that adapter.
         */
        @JvmStatic
        fun getImageList(activity: FeedBackActivity): ArrayList<String> = activity.imageList

        /**
         * getFeedbackCategories and getCategoryList return the same list.
         */
        @JvmStatic
        fun getFeedbackCategories(activity: FeedBackActivity): ArrayList<FeedbackCategoryData> = activity.feedbackCategories

        /**
         * Replaces only the activity's reference; the adapter keeps the list object it was built
         * with.
         */
        @JvmStatic
        fun setFeedbackCategories(activity: FeedBackActivity, categories: ArrayList<FeedbackCategoryData>) {
            activity.feedbackCategories = categories
        }

        @JvmStatic
        fun getCategoryList(activity: FeedBackActivity): ArrayList<FeedbackCategoryData> = activity.feedbackCategories

        /**
         * subCategoryId stays empty until this is called, so a submit without a chosen
         * sub-category sends an empty string.
         */
        @JvmStatic
        fun setSubCategoryId(activity: FeedBackActivity, id: String) {
            activity.subCategoryId = id
        }

        /** First argument of FeedbackViewModel.submitFeedback: the server token. */
        @JvmStatic
        fun getFeedbackText(activity: FeedBackActivity): String = activity.token

        /** Fourth argument of FeedbackViewModel.submitFeedback: the chosen sub-category id. */
        @JvmStatic
        fun getAppVersion(activity: FeedBackActivity): String = activity.subCategoryId

        /** Sixth argument of FeedbackViewModel.submitFeedback: the (compressed) image paths. */
        @JvmStatic
        fun getDeviceInfo(activity: FeedBackActivity): ArrayList<String> = activity.uploadPaths

        /** A new server token (category request). */
        @JvmStatic
        fun onTextResult(activity: FeedBackActivity, token: String) {
            // onTextResult and onMessageResult write the same field, so the later call wins.
            activity.token = token
        }

        /** A new server token (feedback submission). */
        @JvmStatic
        fun onMessageResult(activity: FeedBackActivity, token: String) {
            activity.token = token
        }

        @JvmStatic
        fun handleActivityResult(activity: FeedBackActivity, result: ActivityResult) {
            // Hands the result to addImages, which ignores anything but RESULT_OK with data.
            activity.addImages(result)
        }

        @JvmStatic
        fun showMessage(activity: Activity, message: String) {
            // Takes any Activity, not just this one, so other screens can show the same short
            // toast.
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
