/*
 * Copies the file at filePath into the public Downloads folder, naming it after the MMS part or,
 * if the part has no name, after the source file. When that name is already taken, it picks the
 * first free "name (n).ext" variant. Success or failure is reported by launching a separate
 * coroutine on the main scope, and failures are also logged.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import android.os.Environment;
import android.util.Log;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.collections.ArrayCopier;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import org.apache.commons.io.FilenameUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class SaveApkFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String filePath;
    public final MmsPart part;
    public final MmsPreviewAdapter adapter;

    public SaveApkFileTask(String str, MmsPart mmsPart, MmsPreviewAdapter mmsPreviewAdapter, Continuation continuation) {
        super(2, continuation);
        this.filePath = str;
        this.part = mmsPart;
        this.adapter = mmsPreviewAdapter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Rebuilds the task with the same path, part and adapter for the new continuation.
        return new SaveApkFileTask(this.filePath, this.part, this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SaveApkFileTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        File file = new File(this.filePath);
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!externalStoragePublicDirectory.exists()) {
            // The result of mkdirs is not checked, so a folder that still does not exist only
            // shows up later as an exception from the copy.
            externalStoragePublicDirectory.mkdirs();
        }
        String name = this.part.getName();
        // A null part name falls back to the source file's own name.
        if (name == null) {
            name = file.getName();
        }
        // Keep only the last path segment so the copy stays inside Downloads
        name = new File(name).getName();
        File file2 = new File(externalStoragePublicDirectory, name);
        // The destination is already taken, so a numbered name is derived rather than overwriting
        // it.
        if (file2.exists()) {
            Intrinsics.checkNotNullExpressionValue(name, "destinationFileName");
            this.adapter.getClass();
            // indexOfExtension gives the position of the last dot in the file name, or -1 if there
            // is none; for example, "app.apk" gives 3, so the extension is "apk" without its dot.
            int extensionIndex = FilenameUtils.indexOfExtension(name);
            String fileExtension;
            if (extensionIndex == -1) {
                fileExtension = "";
            } else {
                fileExtension = name.substring(extensionIndex + 1);
            }
            int length = name.length();
            // Any NUL character in the name throws here, outside the try blocks, so the exception
            // leaves invokeSuspend and no toast is launched.
            for (int j = 0; j < length; j++) {
                if (name.charAt(j) == '\0') {
                    throw new IllegalArgumentException("Null byte present in file/path name. There are no known legitimate use cases for such data, but several injection attacks may use it");
                }
            }
            String nameWithoutExtension = name;
            int baseNameEnd = FilenameUtils.indexOfExtension(name);
            if (baseNameEnd != -1) {
                nameWithoutExtension = name.substring(0, baseNameEnd);
            }
            // Find the first free "name (n).ext" in the Downloads folder
            int i = 1;
            // Candidates count up from 1 until one is free; for example, with "app.apk" and "app
            // (1).apk" both present, the loop tries "app (2).apk" and stops there if it is absent.
            String str = StringUtils.joinName(nameWithoutExtension, " (1).", fileExtension);
            while (new File(externalStoragePublicDirectory, str).exists()) {
                i++;
                str = nameWithoutExtension + " (" + i + ")." + fileExtension;
            }
            File file3 = new File(externalStoragePublicDirectory, str);
            try {
                // On success SaveApkContinuation is launched on the main scope; if the copy
                // throws, the message is logged and the error toast is launched instead.
                ArrayCopier.copyFile(file, file3, false, 6);
                CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new SaveApkContinuation(this.adapter, null), 3);
            } catch (Exception e) {
                Log.e("TAG", "saveApkFileToStorage:destinationFile " + e.getMessage());
                CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new SaveApkErrorToast(this.adapter, null), 3);
            }
        } else {
            try {
                // The name is free, so the file is copied directly and SaveApkSuccessToast is
                // launched on the main scope; if the copy throws, the message is logged and
                // SaveApkErrorCoroutine is launched instead.
                ArrayCopier.copyFile(file, file2, false, 6);
                CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new SaveApkSuccessToast(this.adapter, null), 3);
            } catch (Exception e2) {
                Log.e("TAG", "saveApkFileToStorage: " + e2.getMessage());
                CoroutineLauncher.launch(CoroutineScopes.getMainScope(), null, new SaveApkErrorCoroutine(this.adapter, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
