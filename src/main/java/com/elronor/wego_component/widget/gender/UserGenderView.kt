/*
 * Shows a gender badge on a text view: every overload uses the female icon and background only for
 * Gender.Female and the male ones for any other value. The overloads differ only in the text they
 * set: a given number, nothing at all, or an age worked out from a birthday string.
 */
package com.elronor.wego_component.widget.gender

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.TimeUtils
import com.elronor.wego_component.R
import com.elronor.wego_component.ext.setDrawableLeft
import com.elronor.wego_core.user.bean.Gender

import java.util.Date

class UserGenderView : AppCompatTextView {

    constructor(context: Context) : this(context, null) {

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    /**
     * The number is shown as-is as the badge text.
     */
    fun setupUserGenderView(gender: Gender, number: Int) {
        text = number.toString()
        setDrawableLeft(if (gender == Gender.Female) R.drawable.ic_user_gender_female else R.drawable.ic_user_gender_male)
        setBackgroundResource(
            if (gender == Gender.Female) R.drawable.shape_user_female_background
            else R.drawable.shape_user_male_background
        )
    }

    /**
     * Leaves whatever text the view already has, changing only the icon and background.
     */
    fun setupUserGenderView(gender: Gender) {
        setDrawableLeft(if (gender == Gender.Female) R.drawable.ic_user_gender_female else R.drawable.ic_user_gender_male)
        setBackgroundResource(
            if (gender == Gender.Female) R.drawable.shape_user_female_background
            else R.drawable.shape_user_male_background
        )
    }

    fun setupUserGenderView(genderEnumValue: Int?, birthday: String?) {
        // Stays "-" when the birthday is null or empty.
        var age = "-"
        birthday?.takeIf { it.isNotEmpty() }?.let {
            val currYear = TimeUtils.date2String(Date(), "yyyy").toInt()
            // Only the year part before the first "-" is used, so month and day are ignored: a
            // year part 30 below the current year always shows "30". A year part that is not an
            // integer makes toInt throw NumberFormatException.
            age = (currYear - it.split("-")[0].toInt()).toString()
        }
        text = age
        // Only 1 and 2 map to a real gender. Null or any other value becomes Invalid, which still
        // gets the male icon and background.
        val gender = when (genderEnumValue) {
            1 -> Gender.Male
            2 -> Gender.Female
            else -> Gender.Invalid
        }
        setDrawableLeft(if (gender == Gender.Female) R.drawable.ic_user_gender_female else R.drawable.ic_user_gender_male)
        setBackgroundResource(
            if (gender == Gender.Female) R.drawable.shape_user_female_background
            else R.drawable.shape_user_male_background
        )
    }

}
