// Stand-in for OtpView (com.mukeshsolanki.OtpView), which no registry here serves: a one-line
// field for a short numeric code, drawn as an underlined EditText.
package com.mukeshsolanki

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class OtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        maxLines = 1
        inputType = InputType.TYPE_CLASS_NUMBER
    }
}
