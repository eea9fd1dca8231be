/*
 * Runs as a coroutine body that decides whether the sub-category section of a FeedBackActivity is
 * shown. If the category list is empty, the sub-category title and list are both hidden. Otherwise
 * the category at the feedback adapter's selected position decides: both views are shown when its
 * sub-category collection is non-null and non-empty, and hidden otherwise. Every path that does
 * not throw ends by asking the feedback type adapter to redraw. A null binding at any read throws
 * the uninitialized-property exception instead of changing the views.
 */
package sms.app.messages.app.message.box.message.me.feedback;

import com.selrabex.common.utilities.feedback.presentation.feedback.model.FeedbackCategoryData;
import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sms.app.messages.app.message.box.message.me.databinding.ActivityFeedbackBinding;
import sms.app.messages.app.message.box.message.me.feedback2.FeedbackTypeAdapter;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;

public final class FeedbackSubCategoryVisibility extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeedBackActivity activity;

    public FeedbackSubCategoryVisibility(FeedBackActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FeedbackSubCategoryVisibility(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FeedbackSubCategoryVisibility) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        // This check runs first so that the index lookup below never runs on an empty list.
        if (FeedBackActivity.getCategoryList(this.activity).isEmpty()) {
            ActivityFeedbackBinding binding = FeedBackActivity.getBinding(activity);
            if (binding != null) {
                // 8 is View.GONE, which also removes the views from the layout space.
                binding.subCategoryTitle.setVisibility(8);
                // The binding is fetched again for the second view; each fetch has its own null
                // check.
                ActivityFeedbackBinding currentBinding = FeedBackActivity.getBinding(activity);
                if (currentBinding != null) {
                    currentBinding.subCategoryList.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ArrayList<FeedbackCategoryData> feedbackCategories = FeedBackActivity.getCategoryList(activity);
            FeedbackTypeAdapter feedbackTypeAdapter = FeedBackActivity.getFeedbackTypeAdapter(activity);
            // With no adapter, the first category is used. A selection of 2 reads the third entry.
            // The index is not range-checked, so a selection at or past the list size throws
            // IndexOutOfBoundsException.
            int selectedFeedback = feedbackTypeAdapter != null ? feedbackTypeAdapter.getSelectFeedback() : 0;

            Collection subCategories = feedbackCategories.get(selectedFeedback).getSubCategories();
            // A null sub-category collection counts as empty, so a category without sub-categories
            // hides the section.
            boolean isNotEmpty = subCategories != null && !subCategories.isEmpty();

            ActivityFeedbackBinding binding = FeedBackActivity.getBinding(activity);

            if (isNotEmpty) {
                if (binding != null) {
                    // 0 is View.VISIBLE.
                    binding.subCategoryTitle.setVisibility(0);
                    ActivityFeedbackBinding currentBinding = FeedBackActivity.getBinding(activity);
                    if (currentBinding != null) {
                        currentBinding.subCategoryList.setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                if (binding != null) {
                    binding.subCategoryTitle.setVisibility(8);
                    ActivityFeedbackBinding currentBinding = FeedBackActivity.getBinding(activity);
                    if (currentBinding != null) {
                        currentBinding.subCategoryList.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }

        // This runs on both the empty-list path and the non-empty path, so the adapter rebinds its
        // rows after every visibility change; a missing adapter is skipped.
        BaseAdapter baseAdapter = FeedBackActivity.getFeedbackTypeAdapter(activity);
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        }

        return Unit.INSTANCE;
    }
}
