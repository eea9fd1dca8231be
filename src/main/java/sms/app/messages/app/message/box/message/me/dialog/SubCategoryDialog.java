/*
 * Shows a plain AlertDialog list whose title is the category's name and whose rows are its
 * subcategory names. The list is built fresh on each show() call.
 */
package sms.app.messages.app.message.box.message.me.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.selrabex.common.utilities.feedback.presentation.feedback.model.FeedbackCategoryData;
import com.selrabex.common.utilities.feedback.presentation.feedback.model.FeedbackSubCategoryData;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Lists the subcategories of the chosen feedback category; a tap hands the subcategory's name and
 * id to onSelected (the feedback screen fills its subcategory field with them) and closes the list.
 */
public final class SubCategoryDialog {
    private final Context context;
    private final FeedbackCategoryData category;
    private final Function2<? super String, ? super String, ?> onSelected;

    public SubCategoryDialog(Context context, FeedbackCategoryData category,
                             Function2<? super String, ? super String, ?> onSelected) {
        this.context = context;
        this.category = category;
        this.onSelected = onSelected;
    }

    public final void show() {
        List<FeedbackSubCategoryData> subCategories = category.getSubCategories();
        // With a null or empty list nothing is shown, and onSelected is never called.
        if (subCategories == null || subCategories.isEmpty()) return;
        String[] names = new String[subCategories.size()];
        // names[i] comes from subCategories.get(i), so the row index which in the click handler
        // maps straight back to the same subcategory. For example, tapping the third row gives
        // which = 2.
        for (int i = 0; i < names.length; i++) names[i] = subCategories.get(i).getName();
        new AlertDialog.Builder(context)
                .setTitle(category.getName())
                .setItems(names, (dialog, which) -> {
                    FeedbackSubCategoryData picked = subCategories.get(which);
                    // Arguments go name first, then id; the callback's return value is ignored.
                    onSelected.invoke(picked.getName(), picked.getId());
                    dialog.dismiss();
                })
                .show();
    }
}
