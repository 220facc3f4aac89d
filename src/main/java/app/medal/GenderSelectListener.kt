/*
 * Click handler for a two-option gender picker: mode 0 selects male and any other mode selects
 * female, writing the choice into the shared Ref so the code holding that Ref can read it later.
 * Each click gives the chosen avatar the highlight stroke color and shows its check mark. It gives
 * the other avatar the plain stroke color and hides that one's check mark with GONE, so the two
 * options always end in opposite states.
 */
package app.medal

import com.blankj.utilcode.util.ColorUtils
import android.content.res.ColorStateList
import android.view.View
import com.elronor.wego_core.user.bean.Gender
import com.calvenor.android.R
import app.databinding2.DialogUserGenderBinding
import kotlin.jvm.internal.Ref

internal class GenderSelectListener(
    private val genderRef: Ref.ObjectRef<Gender?>,
    private val binding: DialogUserGenderBinding,
    private val mode: Int,
) : View.OnClickListener {
    /**
     * The clicked view is ignored; the result depends only on the mode fixed at construction.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                genderRef.element = Gender.Male
                // A ColorStateList with a single empty state set matches every state, so the
                // stroke keeps this one color whether pressed, focused or not.
                binding.maleImageView.setStrokeColor(
                    ColorStateList(
                        arrayOf(intArrayOf()), intArrayOf(
                            ColorUtils.getColor(
                                R.color.color_ff31ff99
                            )
                        )
                    )
                )
                binding.maleSelectImageView.visibility = View.VISIBLE

                binding.femaleImageView.setStrokeColor(
                    ColorStateList(
                        arrayOf(intArrayOf()), intArrayOf(
                            ColorUtils.getColor(
                                R.color.color_ff97a8a4
                            )
                        )
                    )
                )
                binding.femaleSelectImageView.visibility = View.GONE
            }
            else -> {
                genderRef.element = Gender.Female
                binding.femaleImageView.setStrokeColor(
                    ColorStateList(
                        arrayOf(intArrayOf()), intArrayOf(
                            ColorUtils.getColor(
                                R.color.color_ff31ff99
                            )
                        )
                    )
                )
                binding.femaleSelectImageView.visibility = View.VISIBLE

                binding.maleImageView.setStrokeColor(
                    ColorStateList(
                        arrayOf(intArrayOf()), intArrayOf(
                            ColorUtils.getColor(
                                R.color.color_ff97a8a4
                            )
                        )
                    )
                )
                binding.maleSelectImageView.visibility = View.GONE
            }
        }
    }
}
