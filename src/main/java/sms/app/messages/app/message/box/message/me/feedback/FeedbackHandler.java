/*
 * A one-argument callback class that the feedback activity uses for many small jobs, each picked
 * by the mode given at construction. Modes 0 and 1 react to category selection and attachment
 * removal, and modes 2, 3 and 5 handle clicks for image picking, the sub-category dialog and
 * submit. Modes 4 and 7, and any mode outside 0–8, forward text results; mode 6 loads the category
 * list and mode 8 reports a failure. Every mode reads and writes the activity's shared state
 * through its static accessors: the category list, the adapter's selected index, the attachment
 * list and the view binding.
 */
package sms.app.messages.app.message.box.message.me.feedback;

import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.internal.Intrinsics;
import android.Manifest;
import android.os.Build;
import android.view.View;

import com.selrabex.common.utilities.feedback.presentation.feedback.model.FeedbackCategoryData;
import com.selrabex.common.utilities.feedback.presentation.feedback.model.FeedbackCategoryResponse;
import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.core.app.ActivityCompat;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.koin.ModuleLambda;
import sms.app.messages.app.message.box.message.me.koin.DispatchedFunction0;
import sms.app.messages.app.message.box.message.me.ssync.PermissionUtils;
import sms.app.messages.app.message.box.message.me.dialog.SubCategoryDialog;
import sms.app.messages.app.message.box.message.me.library.Callbacks;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.text.StringsKt;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;

public final class FeedbackHandler extends Lambda implements Function1 {
    /**
     * Fixed at construction; invoke and both helpers switch on it, so each instance serves a
     * single role.
     */
    public final int mode;
    public final FeedBackActivity activity;

    public FeedbackHandler(FeedBackActivity activity, int mode) {
        super(1);

        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Mode 4 goes to onTextResult, and mode 7 calls onResultReceived, ignoring the string without
     * null-checking it. Every other mode goes to onMessageResult; from invoke, that means modes
     * outside 0–8.
     */
    public final void handleText(String string) {
        switch (mode) {
            case 4:
                Intrinsics.checkNotNullParameter(string, "it");
                FeedBackActivity.onTextResult(activity, string);
                break;
            case 7:
                activity.onResultReceived();
                break;
            default:
                Intrinsics.checkNotNullParameter(string, "it");
                FeedBackActivity.onMessageResult(activity, string);
                break;
        }
    }

    /**
     * Modes 2 and 3 have their own branches; every other mode runs the submit flow, which from
     * invoke means mode 5.
     */
    public final void onClick(View view) {
        switch (mode) {
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                // With access already granted the picker opens directly. Otherwise the permission
                // for the platform level is requested with request code 100: READ_MEDIA_IMAGES
                // from Android 13 (TIRAMISU) on, READ_EXTERNAL_STORAGE before it.
                if (PermissionUtils.hasStoragePermission(activity)) {
                    activity.openImagePicker();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 100);
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                }
                break;
            case 3:
                {
                    Intrinsics.checkNotNullParameter(view, "it");
                    // The selected index falls back to 0 when no adapter exists, and the size
                    // check keeps get() in range. For example, with 3 categories an index of 3 or
                    // more skips the dialog.
                    if (FeedBackActivity.getFeedbackCategories(activity).size() > (FeedBackActivity.getMAdapter(activity) != null ? FeedBackActivity.getMAdapter(activity).getSelectFeedback() : 0)) {
                        Collection subCategories = ((FeedbackCategoryData) FeedBackActivity.getFeedbackCategories(activity).get(FeedBackActivity.getMAdapter(activity) != null ? FeedBackActivity.getMAdapter(activity).getSelectFeedback() : 0)).getSubCategories();
                        // Only a category with at least one sub-category opens the dialog; a null
                        // or empty list does nothing.
                        if (!(subCategories == null || subCategories.isEmpty())) {
                            Object obj = FeedBackActivity.getFeedbackCategories(activity).get(FeedBackActivity.getMAdapter(activity) != null ? FeedBackActivity.getMAdapter(activity).getSelectFeedback() : 0);
                            Intrinsics.checkNotNullExpressionValue(obj, "feedbackCategories[mAdapter?.selectFeedback ?: 0]");
                            // The dialog's callback is FeedbackDialogHandler in mode 0, which puts
                            // the picked title and id back on the form.
                            new SubCategoryDialog(activity, (FeedbackCategoryData) obj, new FeedbackDialogHandler(activity, 0)).show();
                            break;
                        }
                    }
                    break;
                }
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                String str3;
                String str;
                // Checks run in this order: network, category list, sub-category, message text.
                // The first one that fails picks the message shown at the end, and nothing is
                // sent.
                if (activity.isNetworkAvailable(activity)) {
                    if (!FeedBackActivity.getFeedbackCategories(activity).isEmpty()) {
                        CharSequence text = FeedBackActivity.getBinding(activity).subCategoryInput.getText();
                        CharSequence str2 = FeedBackActivity.getBinding(activity).messageInput.getText();
                        String obj2 = StringsKt.trim((CharSequence) text.toString()).toString();
                        String obj3 = StringsKt.trim((CharSequence) String.valueOf(str2)).toString();
                        Collection subCategories2 = ((FeedbackCategoryData) FeedBackActivity.getFeedbackCategories(activity).get(FeedBackActivity.getMAdapter(activity) != null ? FeedBackActivity.getMAdapter(activity).getSelectFeedback() : 0)).getSubCategories();
                        // A sub-category is only required when the selected category has some.
                        // With none, the input may be empty; otherwise a blank trimmed input lands
                        // in the "select your request category" branch.
                        if (((subCategories2 == null || subCategories2.isEmpty()) ? 1 : 0) != 0 || !(obj2.length() == 0)) {
                            // The message was trimmed above, so whitespace alone counts as empty.
                            if (!(obj3.length() != 0)) {
                                str3 = activity.getString(R.string.lib_feedback_please_enter_your_opinion);
                                str = "getString(R.string.lib_f\u2026lease_enter_your_opinion)";
                            } else {
                                // Entries matched by ModuleLambda.emptyStringCheck2 are removed
                                // first, so the image count in the event label is taken after this
                                // filter.
                                CollectionsKt.removeAll(FeedBackActivity.getImageList(activity), ModuleLambda.emptyStringCheck2);
                                Function3 eventCallback = Callbacks.getEventCallback();
                                String name = ((FeedbackCategoryData) FeedBackActivity.getFeedbackCategories(activity).get(FeedBackActivity.getMAdapter(activity) != null ? FeedBackActivity.getMAdapter(activity).getSelectFeedback() : 0)).getName();
                                // For example, a category named "App Crash" with 2 images gives
                                // the label "app_crash_2", and a null name gives "_2". Locale.ROOT
                                // keeps the lowercase result independent of the device language.
                                String categoryName = (name == null ? "" : name).toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(categoryName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                                eventCallback.invoke("hlp_fdbck_submit", "click", StringsKt.replace(categoryName, " ", "_", false) + "_" + FeedBackActivity.getImageList(activity).size());
                                // Progress is made visible before the launch so it is up while the
                                // IO work runs. The compressor gets a DispatchedFunction0 carrying
                                // the trimmed message, and the return skips the message display
                                // below.
                                FeedBackActivity.getBinding(activity).progressView.setVisibility(0);
                                CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new FeedBackAttachmentCompressor(activity, new DispatchedFunction0(1, activity, obj3)), 3);
                                return;
                            }
                        } else {
                            str3 = activity.getString(R.string.lib_feedback_please_select_your_request_category);
                            str = "getString(R.string.lib_f\u2026ct_your_request_category)";
                        }
                    } else {
                        str3 = activity.getResources().getString(R.string.lib_feedback_feed_back_cat_not_available);
                        str = "resources.getString(R.st\u2026d_back_cat_not_available)";
                    }
                }
                else {
                    str3 = activity.getResources().getString(R.string.lib_feedback_network_not_available);
                    str = "resources.getString(R.st\u2026ck_network_not_available)";
                }
                // Each failed check reaches here with its own message resource, and showMessage
                // displays it.
                Intrinsics.checkNotNullExpressionValue(str3, str);
                FeedBackActivity.showMessage(activity, str3);
                return;
        }
    }

    /**
     * The cast on value must match the mode: Boolean for 0, Number for 1, View for 2, 3 and 5, a
     * category response for 6, Throwable for 8 and String otherwise. Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object value) {
        boolean isEmpty;

        switch (mode) {
            case 0:
                // A true value clears the sub-category text and id; visibility then follows the
                // currently selected category either way.
                if (((Boolean) value)) {
                    FeedBackActivity.getBinding(activity).subCategoryInput.setText("");
                    FeedBackActivity.setSubCategoryId(activity, "");
                }
                Collection subCategories3 = ((FeedbackCategoryData) FeedBackActivity.getFeedbackCategories(activity).get(FeedBackActivity.getMAdapter(activity) != null ? FeedBackActivity.getMAdapter(activity).getSelectFeedback() : 0)).getSubCategories();
                if (subCategories3 == null || subCategories3.isEmpty()) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }

                // The layout and the input are toggled together, so the field disappears for
                // categories without sub-categories. In that case the submit check also skips the
                // sub-category requirement.
                if (!isEmpty) {
                    FeedBackActivity.getBinding(activity).subCategoryLayout.setVisibility(View.VISIBLE);
                    FeedBackActivity.getBinding(activity).subCategoryInput.setVisibility(View.VISIBLE);
                } else {
                    FeedBackActivity.getBinding(activity).subCategoryLayout.setVisibility(View.GONE);
                    FeedBackActivity.getBinding(activity).subCategoryInput.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 1:
                // Casting to Number and calling intValue selects remove(int), so value is treated
                // as a position, not as an element to find.
                FeedBackActivity.getImageList(activity).remove(((Number) value).intValue());
                BaseAdapter previewAdapter = FeedBackActivity.getFeedbackPreviewAdapter(activity);

                // The adapter is refreshed right after removal, before the list may be cleared or
                // padded below.
                previewAdapter.notifyDataChanged();

                // a list holding only the empty "add" slot counts as having no attachments
                if (FeedBackActivity.getImageList(activity).isEmpty()) {
                    isEmpty = true;
                } else if (FeedBackActivity.getImageList(activity).size() == 1) {
                    Iterator it = FeedBackActivity.getImageList(activity).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            isEmpty = true;
                            break;
                        }
                        if (!(((String) it.next()).length() == 0)) {
                            isEmpty = false;
                            break;
                        }
                    }
                } else {
                    isEmpty = false;
                }


                // For example, removing the only image from ["img", ""] leaves [""], which counts
                // as empty. The list is then cleared, and the empty-state view replaces the
                // attachment list.
                if (isEmpty) {
                    FeedBackActivity.getImageList(activity).clear();
                    FeedBackActivity.getBinding(activity).emptyStateView.setVisibility(View.VISIBLE);
                    FeedBackActivity.getBinding(activity).attachmentList.setVisibility(View.GONE);
                } else if (FeedBackActivity.getImageList(activity).size() < 5) {
                    // add an empty "add" slot again if none is left
                    if (FeedBackActivity.getImageList(activity) instanceof Collection && FeedBackActivity.getImageList(activity).isEmpty()) {
                        isEmpty = false;
                    } else {
                        // The scan stops at the first empty string; finding one means an add slot
                        // already exists.
                        Iterator it2 = FeedBackActivity.getImageList(activity).iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                isEmpty = false;
                                break;
                            }
                            if ((((String) it2.next()).length() == 0)) {
                                isEmpty = true;
                                break;
                            }
                        }

                    }
                    // Only lists under 5 entries get here. Removing one of five images leaves four
                    // with no empty entry, so "" is appended and the adapter refreshed again.
                    if (!isEmpty) {
                        FeedBackActivity.getImageList(activity).add("");

                        BaseAdapter previewAdapter2 = FeedBackActivity.getFeedbackPreviewAdapter(activity);

                        previewAdapter2.notifyDataChanged();
                    }

                }
                return Unit.INSTANCE;
            case 2:
                onClick((View) value);
                return Unit.INSTANCE;
            case 3:
                onClick((View) value);
                return Unit.INSTANCE;
            case 4:
                handleText((String) value);
                return Unit.INSTANCE;
            case 5:
                onClick((View) value);
                return Unit.INSTANCE;
            case 6:
                FeedbackCategoryResponse feedbackCategoryResponse = (FeedbackCategoryResponse) value;
                CoroutineDispatcher coroutineDispatcher2 = Dispatchers.getMain();
                // Progress is hidden for every response, including null or failed ones, before the
                // status is checked.
                CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(coroutineDispatcher2), null, new HideSubmitProgressCoroutine(activity, null), 3);
                // Only a status equal to Boolean.TRUE replaces the categories; a null response,
                // null status or false leaves the previous list in place.
                if (Intrinsics.areEqual(feedbackCategoryResponse != null ? feedbackCategoryResponse.getStatus() : null, Boolean.TRUE)) {
                    ArrayList data = feedbackCategoryResponse.getData();
                    // A null data list becomes an empty ArrayList, so later size and isEmpty calls
                    // never receive null.
                    FeedBackActivity.setFeedbackCategories(activity, data == null ? new ArrayList() : data);
                    if (FeedBackActivity.getMAdapter(activity) != null) {
                        FeedBackActivity.getMAdapter(activity).setFeedbackData(FeedBackActivity.getFeedbackCategories(activity));
                    }
                    // The visibility update is posted only after the new list is stored and passed
                    // to the adapter.
                    CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(coroutineDispatcher2), null, new FeedbackSubCategoryVisibility(activity, null), 3);
                }
                return Unit.INSTANCE;
            case 7:
                handleText((String) value);
                return Unit.INSTANCE;
            case 8:
                Throwable th = (Throwable) value;
                // The throwable is handed to FeedbackErrorHandler on the main dispatcher instead
                // of being handled on the calling thread.
                CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, new FeedbackErrorHandler(activity, th, null), 3);
                return Unit.INSTANCE;
            default:
                handleText((String) value);
                return Unit.INSTANCE;
        }
    }
}
