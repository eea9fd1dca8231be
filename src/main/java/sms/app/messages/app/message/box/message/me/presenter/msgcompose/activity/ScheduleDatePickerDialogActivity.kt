package sms.app.messages.app.message.box.message.me.presenter.msgcompose.activity

import android.app.DatePickerDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.util.Calendar
import sms.app.messages.app.message.box.message.me.compose.DatePickerSetListener
import sms.app.messages.app.message.box.message.me.compose.ScheduleCancelListener

/**
 * Asks for the day and then the time of a scheduled message. The picked moment goes back to the
 * caller as RESULT_OK with epoch milliseconds in the "dateandtime" extra (TimePickerConfirmListener);
 * cancelling or dismissing either picker finishes without a result.
 */
class ScheduleDatePickerDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same Calendar seeds the time picker and receives the chosen date and time.
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(
            this,
            DatePickerSetListener(calendar, this),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // A message cannot be scheduled for a day already past.
        dialog.datePicker.minDate = calendar.timeInMillis
        // Action 0 is the date picker's cancel; the time picker uses 1.
        dialog.setOnCancelListener(ScheduleCancelListener(this, 0))
        dialog.show()
    }

    companion object {
        const val REQUEST_CODE = 0
        const val STABILITY = 0
    }
}
