/*
 * Runs the backup and restore screen: it starts a message backup, shows the progress of a backup
 * or restore, and opens a dialog of stored backup files to restore from or delete. Each call to
 * loadLastBackup, including the one in every onResume, draws the screen from the stored
 * "LAST_BACKUP" text, subscribes to the view model's last-backup value and reloads the file list.
 * updateUiState then picks the backup-progress layout, the restore-progress layout or the idle
 * layout from the view model's two progress flags. A restore passes three checks in order: the
 * default SMS role, then storage permission, then the file dialog, which on Android 11+ first asks
 * for a folder that is saved as "downloadUri". Banner and interstitial ads load in onCreate only
 * on a validated network for users who are not ads-free.
 */
package sms.app.messages.app.message.box.message.me.presenter.backup.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import com.selrabex.common.utilities.ads.AdModuleController
import java.io.File
import javax.inject.Inject
import sms.app.messages.app.message.box.message.base_module.model.BackupFile
import sms.app.messages.app.message.box.message.me.R
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import sms.app.messages.app.message.box.message.me.adapters.BackupFilesAdapter
import sms.app.messages.app.message.box.message.me.ads3.loadBanner
import sms.app.messages.app.message.box.message.me.ads3.loadInterstitialAd
import sms.app.messages.app.message.box.message.me.ads.AdsInitializer
import sms.app.messages.app.message.box.message.me.backup.BackupRestoreManager
import sms.app.messages.app.message.box.message.me.backup.ProgressInfo
import sms.app.messages.app.message.box.message.me.backpress.BackPressCallback
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView
import androidx.core.content.ContextCompat
import sms.app.messages.app.message.box.message.me.binding.BackupBinding
import sms.app.messages.app.message.box.message.me.binding.BackupListDialogBinding
import sms.app.messages.app.message.box.message.me.binding.ToolbarBinding
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AlertDialog.Builder
import sms.app.messages.app.message.box.message.me.events.EmptyRecordC
import sms.app.messages.app.message.box.message.me.events.ExitEvent
import sms.app.messages.app.message.box.message.me.events.MessageEvent
import sms.app.messages.app.message.box.message.me.events.ResumeEvent
import sms.app.messages.app.message.box.message.me.extensions.setBackgroundTint
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter
import sms.app.messages.app.message.box.message.adlist.callback.PermissionRequester
import sms.app.messages.app.message.box.message.me.utils.getScreenName
import sms.app.messages.app.message.box.message.adlist.callback.requestDefaultSmsApp
import sms.app.messages.app.message.box.message.adlist.callback.requestSmsPermissions
import sms.app.messages.app.message.box.message.me.backuplisteners.InjectableActivity
import sms.app.messages.app.message.box.message.me.backuplisteners.BackupListCallback
import androidx.activity.result.ActivityResult
import sms.app.messages.app.message.box.message.me.permission.AndroidPermissionChecker
import sms.app.messages.app.message.box.message.me.permission.PermissionChecker
import sms.app.messages.app.message.box.message.me.presenter.backup.viewmodel.BackupMessagesViewModel
import sms.app.messages.app.message.box.message.sending.ActionLambda
import sms.app.messages.app.message.box.message.me.analytics.FirebaseManager
import sms.app.messages.app.message.box.message.me.appsupport.UiPreferences
import sms.app.messages.app.message.box.message.me.appsupport.logEvent

class BackupActivity : InjectableActivity() {

    companion object {
        /** Read by the listener classes of this screen before they act; it carries no state. */
        @JvmField
        val initialState = 0

        // Accessors of the listener classes in me.backuplisteners.
        @JvmStatic
        fun getBackupFileList(activity: BackupActivity): ArrayList<BackupFile> = activity.storageBackupList

        /**
         * Null until a dialog has been created by the default-app result, onRestoreClick or the
         * allow-permission flow.
         */
        @JvmStatic
        fun getBackupDialog(activity: BackupActivity): AlertDialog? = activity.backupFilesDialog

        /**
         * backupAdapter is lateinit and assigned at the end of onCreate, so calling this earlier
         * throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getBackupAdapter(activity: BackupActivity): BackupFilesAdapter = activity.backupAdapter

        /**
         * Gives callers the private restore entry point, so they go through the same default-app
         * and permission checks as the restore button.
         */
        @JvmStatic
        fun onRestoreClick(activity: BackupActivity) = activity.onRestoreClick()

        /** Result of the folder picker opened from the backup list dialog. */
        @JvmStatic
        fun handleFolderResult(activity: BackupActivity, result: ActivityResult) {
            // A cancelled picker leaves "downloadUri" unset, so on Android 11+ the next file
            // dialog still shows the allow-permission prompt.
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing result intent or tree URI skips the whole step.
                result.data?.data?.let { uri ->
                    activity.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // downloadUri() reads this value back; once it is non-empty,
                    // createBackupFilesDialog hides the folder prompt. The persistable grant above
                    // keeps read access to the tree across restarts.
                    activity.appPrefs.putString("downloadUri", uri.toString())
                }
            }
        }

        /** The backup button: same as a tap on fabLabel. */
        @JvmStatic
        fun onBackupClick(activity: BackupActivity) = activity.backupMessagesViewModel.copyMessages()

        /** The cancel button of a running backup: same as a tap on backupCancel. */
        @JvmStatic
        fun onCancelClick(activity: BackupActivity) {
            // loadLastBackup then redraws through updateUiState, which reads the progress flags
            // again, and reloads the file list.
            activity.backupMessagesViewModel.stopBackup()
            activity.loadLastBackup()
        }
    }

    /**
     * onRestoreClick casts this to AndroidPermissionChecker, so an injected object of any other
     * type makes that cast throw ClassCastException.
     */
    @Inject
    lateinit var permissionManager: PermissionChecker

    /**
     * Handed to BackupFilesAdapter in onCreate for showing file dates.
     */
    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * Shared by every file dialog that createBackupFilesDialog builds, so all dialogs show the
     * same rows.
     */
    private lateinit var backupAdapter: BackupFilesAdapter
    var managePermissions: PermissionRequester? = null
    /**
     * Lazy, so inflation happens on first access; setContentView in onCreate is that first access,
     * before any other view is touched.
     */
    val binding: BackupBinding by lazy { BackupBinding.inflate(layoutInflater) }
    /**
     * Scoped to this activity by viewModels(), so the same instance and its progress state survive
     * configuration changes.
     */
    val backupMessagesViewModel: BackupMessagesViewModel by viewModels()

    /**
     * The same list object is passed to BackupFilesAdapter in onCreate and returned by
     * getBackupFileList.
     */
    private val storageBackupList = ArrayList<BackupFile>()
    /**
     * Kept so the folder picker flow and file deletion on Android 11 can dismiss the dialog that
     * is showing.
     */
    private var backupFilesDialog: AlertDialog? = null

    val list = listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Registered with the back dispatcher in onCreate and also called by the toolbar navigation
     * button, so both back paths run the same handler.
     */
    private val onBackPressedCallback = BackPressCallback(this, 2)

    /**
     * Receives the answer to the default SMS role request. On RESULT_OK the file dialog opens at
     * once. Both branches enable the open ad under the same network and ads-free conditions, and
     * they differ only in the logged event name.
     */
    private val defaultAppLauncher = registerForActivityResult(StartActivityForResult())
    { result ->

        if (result.resultCode == Activity.RESULT_OK) {
            backupFilesDialog = createBackupFilesDialog().apply { show() }
            if (UiPreferences(this).isAdsFree.not()) {
                val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                // With no active network the capabilities are null, and the ?: false makes the
                // check fail, so the open-ad flag is left alone.
                if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false)
                    AdModuleController.with().setCanShowOpenAd(true)
            }
            logEvent("set_as_default_success", "click", "bckup_rest", false)
        } else {
            if (UiPreferences(this).isAdsFree.not()) {
                val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false)
                    AdModuleController.with().setCanShowOpenAd(true)
            }
            logEvent("set_as_default_cancel", "click", "bckup_rest", false)
        }
    }

    /**
     * Folder picker result; handleFolderResult stores the chosen tree URI as "downloadUri".
     */
    private val attachBackupRepoUri =
        registerForActivityResult(StartActivityForResult()) { handleFolderResult(this, it) }

    private fun onAllowPermissionClick() {
        logEvent("allow_perm_b_click", "click", "bckup_rest", false)
        // The picker opens only while no folder URI is stored; after one is saved, a tap here does
        // nothing.
        if (downloadUri().isNullOrEmpty()) {

            attachBackupRepoUri.launch(
                Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                    addFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION,
                    )
                    addCategory(Intent.CATEGORY_DEFAULT)
                    // EXTRA_INITIAL_URI asks the picker to start in the backup directory. The
                    // authority packageName + ".provider" must match a FileProvider declared by
                    // the app, and the directory must fall under its configured paths, or
                    // getUriForFile throws IllegalArgumentException.
                    putExtra(
                        DocumentsContract.EXTRA_INITIAL_URI,
                        FileProvider.getUriForFile(
                            this@BackupActivity,
                            packageName + ".provider", File(BackupRestoreManager.getBackupDirectory())
                        ),
                    )
                },
            )

            // The dialog is closed while the picker is open; createBackupFilesDialog reads
            // downloadUri again the next time the dialog is built.
            backupFilesDialog?.dismiss()
        }
    }

    /** Asks for the default SMS role; the answer comes back to defaultAppLauncher. */
    fun requestDefaultSmsForResult() {
        requestDefaultSmsApp(defaultAppLauncher)
    }

    private fun onBackButtonClick() {
        // Toolbar navigation is routed through the same callback that handles system back.
        onBackPressedCallback.handleOnBackPressed()
    }

    /**
     * Chooses the layout from the view model state, not from the argument. When a backup is
     * running the backup layout wins, even if a restore is also flagged. Only when neither is
     * running is latestBackupDate used to pick between the empty state and the last-backup state.
     */
    fun updateUiState(latestBackupDate: String) {
        if (backupMessagesViewModel.getBackupProgress().value?.isRunning!!) {
            showBackupProgress()
        } else if (backupMessagesViewModel.getRestoreProgress().value?.isRunning!!) {
            showRestoreProgress()
        } else {
            with(binding) {
                progress.visibility = View.GONE
                fab.visibility = View.VISIBLE
                restore.setBackgroundTint(ContextCompat.getColor(this@BackupActivity, R.color.btn_copy_bg))
                fabLabel.setBackgroundTint(ContextCompat.getColor(this@BackupActivity, R.color.btn_copy_bg))

                // Re-enables the two buttons that both progress layouts disable.
                fabLabel.isClickable = true
                restore.isClickable = true
                progress.visibility = View.GONE
                // The empty state is used only when the date string is the backup_never text. Any
                // other string is treated as a real backup date.
                when (latestBackupDate == resources.getString(R.string.backup_never)) {
                    true -> {
                        tvBackupDefault.visibility = View.VISIBLE
                        restore.visibility = View.GONE
                        ivBackupRestore.setImageDrawable(ContextCompat.getDrawable(this@BackupActivity, R.drawable.ic_backup))
                    }

                    else -> {
                        tvBackupDefault.visibility = View.GONE
                        restore.visibility = View.VISIBLE
                        ivBackupRestore.setImageDrawable(ContextCompat.getDrawable(this@BackupActivity, R.drawable.ic_backup_takeup))
                    }
                }
                restore.setBackgroundTint(ContextCompat.getColor(this@BackupActivity, R.color.color_app_theme))
                fabLabel.setBackgroundTint(ContextCompat.getColor(this@BackupActivity, R.color.color_app_theme))
                restore.setTextColor(ContextCompat.getColor(this@BackupActivity, R.color.whiteOnlyColor))
                fabLabel.setTextColor(ContextCompat.getColor(this@BackupActivity, R.color.whiteOnlyColor))

                // If the text equals backup_never, the last-backup line is hidden. Any other text
                // X is shown as the backup_last string formatted with X.
                if (latestBackupDate == resources.getString(R.string.backup_never)) {
                    backup.visibility = View.GONE
                } else {
                    backup.text = resources.getString(R.string.backup_last, latestBackupDate)
                    backup.visibility = View.VISIBLE
                }
                // Brings back the description block that both progress layouts hide.
                if (binding.llBackupDescView.visibility != View.VISIBLE) binding.llBackupDescView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the backup progress area with backupCancel as its cancel control, hides the
     * description and summary, and follows the backup LiveData for this activity's lifecycle.
     */
    fun showBackupProgress() {
        with(binding) {
            if (progressIcon.visibility != View.GONE) progressIcon.visibility = View.GONE
            if (backupCancel.visibility != View.VISIBLE) backupCancel.visibility = View.VISIBLE
            if (llBackupDescView.visibility != View.GONE) llBackupDescView.visibility = View.GONE
            if (progress.visibility != View.VISIBLE) progress.visibility = View.VISIBLE
            if (progressSummary.visibility != View.GONE) progressSummary.visibility = View.GONE
            ivBackupRestore.setImageDrawable(ContextCompat.getDrawable(this@BackupActivity, R.drawable.ic_backup))
            progressIcon.setImageResource(R.drawable.ic_file_upload_black_24dp)
            progressTitle.setText(R.string.backup_backing_up)
            progressCancel.visibility = View.GONE
            progress.visibility = View.VISIBLE
            backupMessagesViewModel.getBackupProgress().observe(this@BackupActivity, { state ->
                // Only a counted step carries max and count; the other states leave the bar as is.
                val it = state as? ProgressInfo ?: return@observe
                (it.max == 1).apply {
                    if (this) {
                        progressBar
                            .apply {
                                scaleY = 3f
                                updatePadding(top = 5, bottom = 5)
                            }
                    } else {
                        progressBar.apply {
                            scaleY = 1f
                            updatePadding(top = 0, bottom = 0)
                        }
                    }
                }
                progressBar.max = it.max
                progressBar.progress = it.count
            })

            restore.setBackgroundTint(ContextCompat.getColor(this@BackupActivity, R.color.backup_grey_color))
            restore.setTextColor(ContextCompat.getColor(this@BackupActivity, R.color.whiteOnlyColor))
            fabLabel.setTextColor(ContextCompat.getColor(this@BackupActivity, R.color.whiteOnlyColor))
            fabLabel.setBackgroundTint(ContextCompat.getColor(this@BackupActivity, R.color.backup_grey_color))
            // With both buttons unclickable, no new backup or restore can start until
            // updateUiState redraws the idle layout.
            fabLabel.isClickable = false
            restore.isClickable = false
        }
    }

    /**
     * Shows the restore progress area with progressCancel as its cancel control and a count
     * summary, and follows the restore LiveData for this activity's lifecycle.
     */
    fun showRestoreProgress() {
        with(binding) {
            progressIcon.visibility = View.GONE
            llBackupDescView.visibility = View.GONE
            backupCancel.visibility = View.GONE
            progress.visibility = View.VISIBLE
            progressCancel.visibility = View.VISIBLE
            progressSummary.visibility = View.VISIBLE
            restore.visibility = View.VISIBLE
            ivBackupRestore.setImageDrawable(ContextCompat.getDrawable(this@BackupActivity, R.drawable.ic_restore))
            progressIcon.setImageResource(R.drawable.ic_file_download_black_24dp)
            progressTitle.setText(R.string.backup_restoring)
            backupMessagesViewModel.getRestoreProgress().observe(this@BackupActivity, { state ->
                // Only a counted step carries max and count; the other states leave the bar as is.
                val it = state as? ProgressInfo ?: return@observe
                (it.max == 1 || it.max == 0).apply {
                    if (this) {
                        progressBar
                            .apply {
                                scaleY = 3f
                                updatePadding(top = 5, bottom = 5)
                            }
                    } else {
                        progressBar.apply {
                            scaleY = 1f
                            updatePadding(top = 0, bottom = 0)
                        }
                    }
                }
                progressBar.max = it.max
                progressBar.progress = it.count
                // For example, count 12 and max 40 fill backup_restore_summary with "12" and "40".
                progressSummary.text =
                    getString(R.string.backup_restore_summary, it.count.toString(), it.max.toString())
            })

            restore.setBackgroundTint(ContextCompat.getColor(this@BackupActivity, R.color.backup_grey_color))
            fabLabel.setBackgroundTint(ContextCompat.getColor(this@BackupActivity, R.color.backup_grey_color))
            restore.setTextColor(ContextCompat.getColor(this@BackupActivity, R.color.whiteOnlyColor))
            fabLabel.setTextColor(ContextCompat.getColor(this@BackupActivity, R.color.whiteOnlyColor))
            fabLabel.isClickable = false
            restore.isClickable = false
        }
    }

    /**
     * Maps events to layouts: ResumeEvent shows backup progress, EmptyRecordC shows restore
     * progress, and ExitEvent reloads the idle state. Other events are ignored.
     */
    override fun handleEvents(event: MessageEvent) {
        when (event) {
            is ResumeEvent -> {
                showBackupProgress()
            }

            is EmptyRecordC -> {
                showRestoreProgress()
            }

            is ExitEvent -> {
                loadLastBackup()
            }

            else -> {}
        }
    }

    /**
     * Checks run in order: without the default SMS role the role request is launched; otherwise,
     * without storage permission, requestSmsPermissions is called; only when both pass does the
     * file dialog open.
     */
    private fun onRestoreClick() {
        logEvent("restore", "click", "bckup_rest", false)
        if (!(permissionManager as AndroidPermissionChecker).isDefaultSmsApp())
            requestDefaultSmsApp(defaultAppLauncher)
        else if (!(permissionManager as AndroidPermissionChecker).hasStoragePermission()) {
            requestSmsPermissions()
        } else {
             backupFilesDialog = createBackupFilesDialog().apply { show() }
        }
    }

    /**
     * Inflates a new dialog view on each call but reuses the one backupAdapter. The dialog is
     * created but not shown; the caller shows it and stores it in backupFilesDialog.
     */
    fun createBackupFilesDialog(): AlertDialog {
        val binding = BackupListDialogBinding.inflate(layoutInflater)
        val allowPermission: MessagesTextView = binding.allowPermission
        val files: RecyclerView = binding.files
        val text1: MessagesTextView = binding.oldMessageText
        val text2: MessagesTextView = binding.oldMessageDes
        files.adapter = backupAdapter
        // On Android 11+ the user is asked to pick a backup folder until one has been stored
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (downloadUri().isNullOrEmpty()) {
                if (allowPermission.visibility != View.VISIBLE) allowPermission.visibility = View.VISIBLE
                if (text1.visibility != View.VISIBLE) text1.visibility = View.VISIBLE
                if (text2.visibility != View.VISIBLE) text2.visibility = View.VISIBLE
                allowPermission.setOnClickListener {
                    onAllowPermissionClick()
                }
            } else {
                if (allowPermission.visibility != View.GONE) allowPermission.visibility = View.GONE
                if (text1.visibility != View.GONE) text1.visibility = View.GONE
                if (text2.visibility != View.GONE) text2.visibility = View.GONE
            }
        } else {
            if (allowPermission.visibility != View.GONE) allowPermission.visibility = View.GONE
            if (text1.visibility != View.GONE) text1.visibility = View.GONE
            if (text2.visibility != View.GONE) text2.visibility = View.GONE
        }

        // The dialog is cancelable, so back or an outside tap closes it without any action.
        val backupDialog = Builder(this, R.style.MyAlertTheme)
            .setView(binding.root)
        backupDialog.setCancelable(true)
        return backupDialog.create()
    }

    /** Reloads the backup files; BackupListCallback(this, 2) applies the loaded list. */
    fun refreshList() = backupMessagesViewModel.loadBackupList(BackupListCallback(this, 2))

    fun getPrefs() = appPrefs

    /** Shows a last-backup text through the view model, which redraws the idle layout. */
    fun setLastBackupText(lastBackup: String) = backupMessagesViewModel.setLastBackup(lastBackup)

    /**
     * A null value and an empty string both mean that no folder has been chosen, because each
     * caller tests isNullOrEmpty.
     */
    private fun downloadUri(): String? {
        return appPrefs.getString("downloadUri")
    }

    fun loadLastBackup() {
        // With no stored "LAST_BACKUP" value, the backup_never string is passed instead, and the
        // idle layout compares it with that string.
        val lastBackup = appPrefs.getString("LAST_BACKUP") ?: resources.getString(R.string.backup_never)
        updateUiState(lastBackup)
        // Each later last-backup value from the view model redraws the screen through
        // updateUiState.
        backupMessagesViewModel.observeLastBackup { loadedState ->
            updateUiState(loadedState)
        }
        // The backup files and the date of the newest one are (re)loaded from storage.
        refreshList()
    }

    /**
     * The steps run in this order: set the content view, set up the toolbar and back handling,
     * load ads, apply colors and click listeners, and create the adapter last. backupAdapter must
     * exist before any file dialog is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val toolbar: ToolbarBinding = this.binding.toolbar
        setSupportActionBar(toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val title: String = this.resources.getString(R.string.backup_and_restore)
        toolbar.title.setText(title)
        toolbar.title.setTextColor(ContextCompat.getColor(this, R.color.black_color))
        val icon = UiPreferences.getBackIconResId()
        toolbar.toolbar.setNavigationIcon(icon)
        // Tied to this lifecycle owner, so the dispatcher removes the callback when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this@BackupActivity, onBackPressedCallback)

        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        // Ads are set up only when the network is validated and the user is not ads-free; in every
        // other case the banner container is hidden.
        when {
            (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false)
                    && UiPreferences(this@BackupActivity).isAdsFree.not() -> {
                val screenName = getScreenName(this@BackupActivity)
                AdsInitializer.ensureInitialized()
                val remoteFlag = FirebaseManager.getRemoteFlag("enable_banner_ad")
                with(binding) {
                    admobBanner.run {
                        // The banner is requested only while the remote flag is on.
                        if (remoteFlag) loadBanner(
                            this@BackupActivity,
                            screenName,
                            bannerAdFrameLayout = this,
                            isAddHorizontally = false,
                            adFinishListener = { binding.admobBanner.visibility = View.VISIBLE },
                            adFailedListener = { binding.admobBanner.visibility = View.GONE }
                        ) else visibility = View.GONE
                    }
                }
                // The interstitial is skipped while "open_from_reward_ad" is true.
                if (!appPrefs.getBoolean("open_from_reward_ad")) {
                    val interstitialScreenName = getScreenName(this@BackupActivity)
                    AdsInitializer.ensureInitialized()
                    loadInterstitialAd(
                        this@BackupActivity,
                        interstitialScreenName
                    )
                }
            }

            else -> {
                with(binding) {
                    if (admobBanner.visibility != View.GONE) admobBanner.visibility = View.GONE
                }
            }
        }

        with(binding) {
            progressBar.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(this@BackupActivity, R.color.color_app_theme))
            progressBar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(this@BackupActivity, R.color.color_app_theme))
            fabLabel.setBackgroundTint(ContextCompat.getColor(this@BackupActivity, R.color.color_app_theme))
            fabLabel.setTextColor(ContextCompat.getColor(this@BackupActivity, R.color.white_color))
            backup.setTextColor(ContextCompat.getColor(this@BackupActivity, R.color.color_app_theme))
            progressTitle.setTextColor(ContextCompat.getColor(this@BackupActivity, R.color.black_color))
            progressSummary.setTextColor(ContextCompat.getColor(this@BackupActivity, R.color.drawer_title))

            toolbar.toolbar.setNavigationOnClickListener {
                onBackButtonClick()
            }

            // Same steps as the companion onCancelClick: stop the backup, then redraw and reload
            // the list.
            backupCancel.setOnClickListener {
                backupMessagesViewModel.stopBackup()
                loadLastBackup()
            }

            // Same action as the companion onBackupClick.
            fabLabel.setOnClickListener {
                backupMessagesViewModel.copyMessages()
            }

            restore.setOnClickListener {
                onRestoreClick()
            }

            // Stops the restore, then redraws from the progress flags and reloads the list.
            progressCancel.setOnClickListener {
                backupMessagesViewModel.stopRestore()
                loadLastBackup()
            }
        }
        // The adapter works on storageBackupList. Its first callback hands the chosen file to
        // ActionLambda(3, this, it); its second opens a confirmation dialog before a file is
        // deleted.
        backupAdapter =
            BackupFilesAdapter(
                this,
                storageBackupList,
                dateFormatter,
                {
                    ActionLambda(3, this, it).invoke()
                },
                { file ->
                    val dialogBuilder = Builder(this, R.style.MyAlertTheme)
                    // An empty RelativeLayout with 20px side and top margins is the dialog's view,
                    // so only the title and the two buttons carry content.
                    val dialogRootLayout = RelativeLayout(this)
                    dialogBuilder.setTitle(R.string.delete_backup)
                    val layoutParameters = RelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParameters.setMargins(20, 20, 20, 0)
                    dialogRootLayout.layoutParams = layoutParameters
                    dialogBuilder.setView(dialogRootLayout)
                    dialogBuilder.setPositiveButton("Ok") { _, _ ->
                        backupMessagesViewModel.deleteDownloadedFile(file.path)
                        backupAdapter.removeFile(file)
                        // Only on API 30 exactly is the file dialog closed after a delete; on
                        // other versions it stays open and shows the shorter list.
                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                            backupFilesDialog?.dismiss()
                        }
                    }
                    // Cancel only closes the confirmation dialog.
                    dialogBuilder.setNegativeButton("Cancel") { _, _ -> }
                    val b = dialogBuilder.create()
                    b.show()
                }
            )
    }

    override fun onResume() {
        // Runs before super.onResume, so the screen and the file list are redrawn on every return,
        // including returns from the role request and the folder picker.
        loadLastBackup()
        super.onResume()
    }
}
