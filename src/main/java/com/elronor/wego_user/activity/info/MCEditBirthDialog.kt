package com.elronor.wego_user.activity.info

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.DatePicker
import android.widget.TextView
import com.calvenor.android.R
import java.time.LocalDate
import java.time.Period

/**
 * Birthday picker of the profile editor. It opens on [age] (a "yyyy-MM-dd" birth date; today when
 * absent); confirm hands the picked date and the age it gives to [onPicked], which
 * returns whether the dialog closes.
 */
class MCEditBirthDialog(
    context: Context,
    private val age: String?,
    private val onPicked: (LocalDate?, Int) -> Boolean
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_dialog_edit_birth)
        val picker = findViewById<DatePicker>(R.id.birth_date_picker)
        val start = age?.let { LocalDate.parse(it) } ?: LocalDate.now()
        // DatePicker counts months from 0, LocalDate from 1.
        picker.updateDate(start.year, start.monthValue - 1, start.dayOfMonth)
        picker.maxDate = System.currentTimeMillis()
        findViewById<TextView>(R.id.birth_cancel_text_view).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.birth_confirm_text_view).setOnClickListener {
            val date = LocalDate.of(picker.year, picker.month + 1, picker.dayOfMonth)
            if (onPicked(date, Period.between(date, LocalDate.now()).years)) dismiss()
        }
    }
}
