package sms.app.messages.app.message.box.message.me.presenter.home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.datepicker.MaterialDatePicker
import sms.app.messages.app.message.box.message.me.activity.LambdaRouter
import sms.app.messages.app.message.box.message.me.widget.DialogDismissListener

/**
 * Asks for a range of days for the home screen's date filter. The range goes back to the caller
 * as RESULT_OK with "startDate" and "endDate" extras formatted dd-MM-yyyy (LambdaRouter, kind 9);
 * dismissing the picker finishes without a result.
 */
class DateRangePickerDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val restored = supportFragmentManager.findFragmentByTag("date_range_picker")
            as? MaterialDatePicker<androidx.core.util.Pair<Long, Long>>
        val picker = restored ?: MaterialDatePicker.Builder.dateRangePicker().build()
        val onRangePicked = LambdaRouter(this, 9)
        picker.addOnPositiveButtonClickListener { range -> onRangePicked.invoke(range) }
        picker.addOnDismissListener(DialogDismissListener(this, 1))
        if (restored == null) picker.show(supportFragmentManager, "date_range_picker")
    }

    companion object {
        const val STABILITY = 0
    }
}
