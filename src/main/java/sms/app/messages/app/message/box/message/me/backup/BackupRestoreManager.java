/*
 * Manages SMS backup and restore. It lists backups that are either files in a fixed Downloads
 * folder or documents in a tree whose URI is stored in preferences. It reads a chosen backup as
 * JSON and hands its messages to a RestoreMessagesJob on a coroutine scope, reporting progress
 * through two LiveData objects. The static helpers take the manager as their first argument so
 * that job classes in this package can read and change its private state, such as the progress
 * LiveData, handlers, runnables and the two volatile stop flags. appPreference must be assigned
 * before any method that reads preferences runs.
 */
package sms.app.messages.app.message.box.message.me.backup;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.provider.Telephony;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import sms.app.messages.app.message.box.message.base_module.model.Backup;
import sms.app.messages.app.message.box.message.base_module.model.BackupFile;
import sms.app.messages.app.message.box.message.base_module.model.BackupMetadata;
import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.utils.GsonExtensionsKt;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import sms.app.messages.app.message.box.message.me.sorting.ConversationMapping;
import sms.app.messages.app.message.box.message.me.documents.TreeDocument;
import androidx.documentfile.provider.DocumentFile;
import sms.app.messages.app.message.box.message.me.io.CursorCloser;
import sms.app.messages.app.message.box.message.me.dispatch.DispatchCallback;
import sms.app.messages.app.message.box.message.me.paywall.EventDefaults;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import sms.app.messages.app.message.box.message.me.lambdas.MultiLambda;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.activity.LambdaRouter;
import sms.app.messages.app.message.box.message.me.events.EmptyRecordC;
import sms.app.messages.app.message.box.message.me.model.BackupMessage;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.data.DataSource;
import sms.app.messages.app.message.box.message.me.data.SyncMarker;
import sms.app.messages.app.message.box.message.me.mappers.CursorToSingleMessage;
import sms.app.messages.app.message.box.message.me.transport.MessageTransport;
import kotlin.text.Charsets;
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;

public final class BackupRestoreManager implements BackupRepository {
    private final Context context;
    private final ContentResolver contentResolver;
    private final ConversationRepository conversationRepository;
    private final SyncMarker syncRepo;
    private final MessagesRepository messageRepository;
    private final CursorToSingleMessage cursorToSingleMessage;
    /**
     * Both progress LiveData objects start as IndeterminateProgressState. restoreBackup moves the
     * restore progress to InitialStateValue, and RestoreResetJob later moves it to
     * ActiveIndeterminateState.
     */
    private final MutableLiveData<ProgressState> backupProgressLiveData;
    private final MutableLiveData<ProgressState> restoreProgressLiveData;
    /**
     * Set by stopBackup and cleared by resetStopBackupFlag. It is volatile so that a write on one
     * thread is seen by code polling isStopBackupRequested on another.
     */
    private volatile boolean stopBackupFlag;
    private Handler finishHandler;
    private Runnable finishRunnable;
    private Handler stopHandler;
    private Runnable myRunnable;
    /**
     * Follows the same pattern as stopBackupFlag, through stop, isStopRequested and resetStopFlag.
     */
    private volatile boolean stopFlag;
    /**
     * Public and assigned from outside the class; getAppPreference and restoreBackup throw an
     * uninitialized-property exception while it is still null.
     */
    public AppPreference appPreference;
    private static final String BACKUP_DIRECTORY;
    public static final int INITIAL_INDEX;

    static {
        INITIAL_INDEX = 0;
        // Resolved once when the class loads; listLocalBackups reads only this folder, the public
        // Downloads directory plus "/messages/Backups".
        BACKUP_DIRECTORY = StringUtils.concat(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getPath(), "/messages/Backups");
    }

    /**
     * Each dependency is checked for null up front, so a missing one fails here with its parameter
     * name rather than later inside a job.
     */
    public BackupRestoreManager(Context context, ContentResolver contentResolver, ConversationRepository conversationRepository, SyncMarker syncRepo, MessagesRepository messageRepository, CursorToSingleMessage cursorToSingleMessage) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Intrinsics.checkNotNullParameter(conversationRepository, "conversationRepository");
        Intrinsics.checkNotNullParameter(syncRepo, "syncRepo");
        Intrinsics.checkNotNullParameter(messageRepository, "messageRepository");
        Intrinsics.checkNotNullParameter(cursorToSingleMessage, "cursorToSingleMessage");
        this.context = context;
        this.contentResolver = contentResolver;
        this.conversationRepository = conversationRepository;
        this.syncRepo = syncRepo;
        this.messageRepository = messageRepository;
        this.cursorToSingleMessage = cursorToSingleMessage;
        this.backupProgressLiveData = new MutableLiveData<>(new IndeterminateProgressState());
        this.restoreProgressLiveData = new MutableLiveData<>(new IndeterminateProgressState());
    }

    /**
     * Static accessors like this one take the manager explicitly so that code outside the class,
     * such as RestoreResetJob, can reach its private fields.
     */
    public static final MutableLiveData getBackupProgressLiveData(BackupRestoreManager manager) {
        return manager.backupProgressLiveData;
    }

    public static final boolean isStopBackupRequested(BackupRestoreManager manager) {
        return manager.stopBackupFlag;
    }

    public static final void resetStopBackupFlag(BackupRestoreManager manager) {
        manager.stopBackupFlag = false;
    }

    public static final Runnable getFinishRunnable(BackupRestoreManager manager) {
        return manager.finishRunnable;
    }

    public static final Runnable getMyRunnable(BackupRestoreManager manager) {
        return manager.myRunnable;
    }

    public static final MutableLiveData getRestoreProgressLiveData(BackupRestoreManager manager) {
        return manager.restoreProgressLiveData;
    }

    public static final boolean isStopRequested(BackupRestoreManager manager) {
        return manager.stopFlag;
    }

    public static final void setFinishHandler(BackupRestoreManager manager, Handler finishHandler) {
        manager.finishHandler = finishHandler;
    }

    public static final Handler getStopHandler(BackupRestoreManager manager) {
        return manager.stopHandler;
    }

    public static final void clearFinishRunnable(BackupRestoreManager manager) {
        manager.finishRunnable = null;
    }

    public static final void clearMyRunnable(BackupRestoreManager manager) {
        manager.myRunnable = null;
    }

    public static final void resetStopFlag(BackupRestoreManager manager) {
        manager.stopFlag = false;
    }

    public static final void setStopHandler(BackupRestoreManager manager, Handler stopHandler) {
        manager.stopHandler = stopHandler;
    }

    /**
     * Looks in the system SMS provider for rows whose address, body, date_sent and date all equal
     * the backup message's, and passes each matching row to a LambdaRouter that holds the found
     * flag. The result is that flag, which stays false unless a row handler sets it. Exceptions
     * from the query or the row loop are swallowed, so a failed lookup answers with whatever the
     * flag holds at that point.
     */
    public static final boolean isMessageInSystem(BackupRestoreManager manager, BackupMessage backupMsg) {

        String address = backupMsg.getAddress();
        String body = backupMsg.getBody();
        String sentTimeStr = String.valueOf(backupMsg.getDateSent());
        String timeStr = String.valueOf(backupMsg.getDate());

        // The arguments follow the order of the placeholders; for a message with date_sent 1000
        // and date 2000 they are the address, the body, "1000" and "2000".
        String[] selectionArgs = { address, body, sentTimeStr, timeStr };
        String selection = "address = ? AND body = ? AND date_sent = ? AND date = ?";

        BooleanRef found = new BooleanRef();
        Context context = manager.context;
        Uri uri = Telephony.Sms.CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(uri, "CONTENT_URI");
        String[] projection = new String[] { "_id" };
        LambdaRouter lambdaRouter = new LambdaRouter(found, 3);
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, null);
            if (cursor != null) {
                try {
                    Cursor rows = cursor;
                    if (rows.moveToFirst()) {
                        while (true) {
                            lambdaRouter.invoke(rows);
                            if (!rows.moveToNext()) {
                                break;
                            }
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    try {
                        // The cursor is closed with the original throwable attached before it
                        // propagates; the outer catch then swallows it, so only a non-Exception
                        // Throwable such as an Error leaves the method.
                        throw th;
                    } catch (Throwable th2) {
                        CursorCloser.closeFinally(cursor, th);
                        throw th2;
                    }
                }
                CursorCloser.closeFinally(cursor, null);
            }
        } catch (Exception unused) {
        }
        return found.element;
    }

    /**
     * Writes the given snippet and date onto the Telephony.Threads row whose _id equals threadId.
     * If the provider throws, the error is logged and the call returns normally.
     */
    public static final void updateSnippetInSystem(BackupRestoreManager manager, String snippet, long date, long threadId) {
        ContentValues values = new ContentValues();
        values.put("snippet", snippet);
        values.put("date", Long.valueOf(date));
        try {
            String[] selectionArgs = {String.valueOf(threadId)};
            manager.context.getContentResolver().update(Telephony.Threads.CONTENT_URI, values, "_id = ?", selectionArgs);
        } catch (Exception e) {
            Log.e("MessageAppLog", "updateSnippetInSystem: snippet not update " + e.getMessage());
        }
    }

    /**
     * Gathers the messages of one conversation through repeated getMessages calls and passes the
     * combined list once to a DispatchCallback built with the manager and the conversation.
     */
    public static final void collectConversationMessages(BackupRestoreManager manager, Conversation conversation) {
        long id = conversation.getId();
        DispatchCallback callback = new DispatchCallback(18, manager, conversation);
        ArrayList list = new ArrayList<>();
        int offset = 0;
        try {
            // Messages are loaded in pages of 300 until a short page is returned
            ArrayList page;
            do {
                page = manager.messageRepository.getMessages(id, offset);
                list.addAll(page);
                offset += 300;
            } while (page.size() >= 300);
        } catch (Exception e) {
            // Whatever was loaded before the failure is still handed on
        }
        callback.invoke(list);
    }

    public static final Handler getFinishHandler(BackupRestoreManager manager) {
        return manager.finishHandler;
    }

    public static final Context getContext(BackupRestoreManager manager) {
        return manager.context;
    }

    public static final MessagesRepository getMessageRepository(BackupRestoreManager manager) {
        return manager.messageRepository;
    }

    public static final CursorToSingleMessage getCursorToSingleMessage(BackupRestoreManager manager) {
        return manager.cursorToSingleMessage;
    }

    /**
     * Reads each entry of the backup folder in full as UTF-8 text and parses it as BackupMetadata,
     * pairing its message count with the file's path, modification time and length. listFiles
     * returns null for a missing or unreadable folder, which is treated as an empty one. The list
     * is sorted with a ConversationMapping comparator before it is returned.
     */
    public static final List listLocalBackups(BackupRestoreManager manager) {
        File[] files = new File(BACKUP_DIRECTORY).listFiles();
        if (files == null) {
            files = new File[0];
        }
        ArrayList<BackupFile> list = new ArrayList<>();
        for (File file : files) {
            BackupFile backupFile = null;
            try {
                String json = kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
                BackupMetadata metadata = GsonExtensionsKt.getGson().fromJson(json, BackupMetadata.class);
                String path = file.getPath();
                long lastModified = file.lastModified();
                int messageCount = metadata.getMessageCount();
                long length = file.length();
                backupFile = new BackupFile(path, lastModified, messageCount, length);
            } catch (Exception e) {
                // Files that are not readable backups are skipped
            }
            if (backupFile != null) {
                list.add(backupFile);
            }
        }
        return CollectionUtils.sortedWith(list, new ConversationMapping(13));
    }

    public static final ConversationRepository getConversationRepository(BackupRestoreManager manager) {
        return manager.conversationRepository;
    }

    /**
     * Lists the children of the document tree stored under downloadUri and reads each child in
     * full as a Backup to get its message count. If the preference is missing or appPreference is
     * unset, the exception is printed and an empty list returned. A child whose stream opens as
     * null is still listed with a count of 0, while a child that fails to read or parse is left
     * out. Unlike listLocalBackups, the result is not sorted.
     */
    public static final ArrayList listDocumentBackups(BackupRestoreManager manager) {
        ArrayList<BackupFile> list = new ArrayList<>();
        DocumentFile[] entries;
        try {
            Context context = manager.context;
            String downloadUriStr = manager.getAppPreference().getString("downloadUri");
            Uri uri;
            if (downloadUriStr != null) {
                uri = Uri.parse(downloadUriStr);
            } else {
                uri = null;
            }
            // A null URI throws here and is caught below, giving an empty result.
            Intrinsics.checkNotNull(uri);
            // buildDocumentUriUsingTree with the tree's own document id gives the URI of the
            // tree's root document, which is wrapped in a TreeDocument and listed.
            entries = new TreeDocument(null, context,
                    DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri)))
                    .listFiles();
        } catch (Exception e) {
            e.printStackTrace();
            return list;
        }
        try {
            for (DocumentFile entry : entries) {
                try {
                    // Timestamp and size come from the document entry itself.
                    InputStream stream = manager.context.getContentResolver().openInputStream(entry.getUri());
                    BufferedReader reader;
                    if (stream != null) {
                        InputStreamReader streamReader = new InputStreamReader(stream, Charsets.UTF_8);
                        // InputStreamReader is not a BufferedReader subclass, so this always wraps
                        // it in an 8192-character buffer.
                        reader = ((Object) streamReader instanceof BufferedReader) ? (BufferedReader) (Object) streamReader : new BufferedReader(streamReader, 8192);
                    } else {
                        reader = null;
                    }
                    String json = null;
                    if (reader != null) {
                        try {
                            json = kotlin.io.TextStreamsKt.readText(reader);
                        } catch (Throwable th) {
                            // Closes the reader with the failure attached, then rethrows; an
                            // Exception is caught by the per-entry handler below and that entry is
                            // skipped.
                            CursorCloser.closeFinally(reader, th);
                            throw th;
                        }
                    }
                    CursorCloser.closeFinally(reader, null);
                    Backup backup;
                    if (json != null) {
                        backup = GsonExtensionsKt.getGson().fromJson(json, Backup.class);
                    } else {
                        backup = null;
                    }
                    String uriString = entry.getUri().toString();
                    long lastModified = entry.lastModified();
                    int messageCount = backup != null ? backup.getMessageCount() : 0;
                    long length = entry.length();
                    list.add(new BackupFile(uriString, lastModified, messageCount, length));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns appPreference, or throws Kotlin's uninitialized-property exception naming it when it
     * has not been assigned.
     */
    public final AppPreference getAppPreference() {
        AppPreference appPrefs = appPreference;
        if (appPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreference");
            throw null;
        }
        return appPrefs;
    }

    public final MutableLiveData<ProgressState> getBackupProgress() {
        return backupProgressLiveData;
    }

    /**
     * Starts a restore from backupLocation. It publishes InitialStateValue on the restore
     * LiveData, posts an EmptyRecordC event, reads and parses the whole backup on the calling
     * thread, then launches RestoreMessagesJob with the backup, its message count, a fresh counter
     * and both device ids. It calls LiveData.setValue, so it must be called on the main thread.
     */
    public final void restoreBackup(String backupLocation, LifecycleOwner lifecycleOwner) {
        try {
            MessageTransport transport = MessageTransport.RESTORE;
            LifecycleOwner owner = lifecycleOwner;
            // The owner is checked before any state changes, so a null owner fails before progress
            // is reset or the event is posted.
            Intrinsics.checkNotNullParameter(owner, "lifecycleOwner");
            this.restoreProgressLiveData.setValue(new InitialStateValue());
            EventBus.getDefault().post(new EmptyRecordC());

            int sdkInt = Build.VERSION.SDK_INT;

            ContentResolver contentResolver = this.contentResolver;

            Backup backup = null;
            boolean readFromStoredUri = false;

            // On API 30 and above with a non-empty downloadUri, backupLocation is treated as a
            // content URI string. Otherwise, including on every older device, it is a plain file
            // path; on API 29, for example, the stored URI is ignored and File(backupLocation) is
            // read.
            if (sdkInt >= 30) {

                AppPreference appPrefs = this.appPreference;
                if (appPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appPreference");
                    throw null;
                }
                String hasStoredUriStr = appPrefs.getString("downloadUri");
                boolean isUriNullOrEmpty = hasStoredUriStr == null || hasStoredUriStr.length() == 0;
                readFromStoredUri = !isUriNullOrEmpty;
            }

            if (readFromStoredUri) {
                Uri targetUri = Uri.parse(backupLocation);

                // openInputStream may return null, which leaves backup null and passes a size of 0
                // to the job.
                InputStream inputStream = contentResolver.openInputStream(targetUri);

                BufferedReader reader = null;
                if (inputStream != null) {
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charsets.UTF_8);
                    reader = ((Object) inputStreamReader instanceof BufferedReader) ? (BufferedReader) (Object) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
                }

                String jsonContent = null;
                if (reader != null) {
                    try {
                        BufferedReader r = reader;
                        jsonContent = kotlin.io.TextStreamsKt.readText(r);
                    } catch (Throwable th) {
                        // The finally block closes the reader with the throwable attached; the
                        // throwable then reaches the outer catch and leaves restoreBackup
                        // unchanged.
                        try {
                            throw th;
                        } finally {
                            CursorCloser.closeFinally(reader, th);
                        }
                    }
                }

                String json = jsonContent;
                CursorCloser.closeFinally(reader, null);
                if (json != null) {
                    backup = GsonExtensionsKt.getGson().fromJson(json, Backup.class);
                }
            } else {

                File fileToRead = new File(backupLocation);
                String jsonContent2 = kotlin.io.FilesKt.readText(fileToRead, kotlin.text.Charsets.UTF_8);
                // A missing or unreadable file throws here, and the outer catch rethrows it, so no
                // job is launched.
                Object backupData = GsonExtensionsKt.getGson().fromJson(jsonContent2, Backup.class);
                backup = (Backup) backupData;
            }

            List messages;
            // size stays 0 when there is no backup or it has no message list; a backup holding 250
            // messages passes 250.
            int size = 0;
            if (backup != null && (messages = backup.getMessages()) != null) {
                size = messages.size();
            }
            IntRef counter = new IntRef();

            // Both ids fall back to "" rather than null when absent; androidId comes from
            // Settings.Secure's android_id entry for this device.
            String uniqueDeviceId = "";
            String androidId = "";

            if (backup != null) {
                String uniqueId = backup.getUniqueDeviceId();
                if (uniqueId != null) {
                    uniqueDeviceId = uniqueId;
                }
            }

            ContentResolver resolver = this.context.getContentResolver();
            String storedAndroidId = Settings.Secure.getString(resolver, "android_id");
            if (storedAndroidId != null) {
                androidId = storedAndroidId;
            }

            // The job runs on the shared scope from CoroutineScopes.getScope, and each restore
            // gets its own new counter.
            CoroutineLauncher.launch(CoroutineScopes.getScope(), null,
                    new RestoreMessagesJob(backup, this, uniqueDeviceId, androidId, counter, size, transport, null),
                    3);
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked exceptions from the file and stream reads leave this
            // method, which declares none, without wrapping them.
            throw sneakyThrow(undeclared);
        }
    }

    public final MutableLiveData<ProgressState> getRestoreProgress() {
        return restoreProgressLiveData;
    }

    /**
     * Only sets the flag, which stays set until resetStopBackupFlag clears it; code reading
     * isStopBackupRequested decides when to act on it.
     */
    public final void stopBackup() {
        stopBackupFlag = true;
    }

    /**
     * Clears the data source's callbacks, installs a progress callback and a finish callback bound
     * to this manager, and starts syncMessages with true. It then calls runSync with
     * MessageTransport.SYNC. syncRepo must be a DataSource at runtime, or the casts throw
     * ClassCastException. BackupResultJob calls this after every backup result.
     */
    public final void startMessageSync() {
        ((DataSource) this.syncRepo).clearCallbacks();
        SyncMarker syncRepo = this.syncRepo;
        MultiLambda progressCallback = new MultiLambda(this, 19);
        ((DataSource) syncRepo).setProgressCallback(progressCallback);
        SyncMarker syncRepo1 = this.syncRepo;
        LambdaRouter finishCallback = new LambdaRouter(this, 4);
        EventDefaults defaults = EventDefaults.DEFAULT;
        ((DataSource) syncRepo1).syncMessages(true, finishCallback, defaults);
        CursorCloser.runSync(this.syncRepo, MessageTransport.SYNC);
    }

    /**
     * Sets stopFlag, which stays set until resetStopFlag; readers go through isStopRequested.
     */
    public final void stop() {
        stopFlag = true;
    }

    public static final String getBackupDirectory() {
        return BACKUP_DIRECTORY;
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
