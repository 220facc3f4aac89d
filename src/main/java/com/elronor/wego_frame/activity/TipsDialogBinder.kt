/*
 * Fills a CustomDialog with one of three layouts (plain tips, scrolling tips, or a two-button
 * custom notice), chosen by the variant field that each constructor sets. The first constructor
 * fixes variant at 18, which matches no case, so it always yields the custom notice. The second
 * takes the caller's variant. Cases 0 to 17 all set the same title, content, confirm text and
 * confirm colour. They differ only in which layout they bind and which click listener, with which
 * int code, goes on the confirm button. Every confirm listener receives the shouldMorePlay holder,
 * so a caller who passed its own holder shares it with that listener.
 */
package com.elronor.wego_frame.activity

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding
import com.elronor.wego_component.databinding.DialogLayoutTipsBinding
import com.elronor.wego_component.databinding.DialogScrollLayoutTipsBinding
import com.elronor.wego_component.ext.visible
import com.elronor.wego_frame.fragment.frame.FlagDismissClickListener
import com.elronor.wego_frame.fragment.frame.WalletNavigateListener
import com.caltevex.activity.ludo.DialogDismissClickListener
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Holds only display data and flags. No view is touched until DialogX calls onBind with the
 * inflated layout.
 */
class TipsDialogBinder : OnBindView<CustomDialog> {
    /**
     * In the tips layouts this is the body text. In the custom notice it goes to tipsTextView
     * instead.
     */
    private val content: String?
    private val confirmText: String?
    private val title: String?
    private val shouldMorePlay: Ref.BooleanRef
    /**
     * Set only by the first constructor, always with a String or null. The second constructor
     * leaves it null.
     */
    private var isReceived: Serializable? = null
    /**
     * In the tips layouts, 0 selects the blue confirm view and 1 the pink one, and other values
     * match neither. In the custom notice it is passed to WalletNavigateListener instead.
     */
    private val confirmStyle: Int
    // Selects which layout is bound and which confirm action is attached
    private var variant = 0

    /**
     * Builds the custom-notice form. The layout must hold the views of
     * DialogLayoutCustomNoticeBinding, and shouldMorePlay is a flag of its own.
     */
    constructor(
        content: String,
        confirmText: String,
        title: String,
        isReceived: String?,
        layoutId: Int,
        confirmStyle: Int
    ) : super(layoutId) {
        // 18 lies outside the cases 0 to 17 in onBind, so this form always reaches the else
        // branch.
        variant = 18
        this.shouldMorePlay = Ref.BooleanRef()
        this.isReceived = isReceived
        this.confirmStyle = confirmStyle
        this.content = content
        this.confirmText = confirmText
        this.title = title
    }

    /**
     * Tips form. Variants 0 to 17 pick a tips case, while any other value falls to the
     * custom-notice branch with isReceived still null.
     */
    constructor(
        content: String?,
        confirmText: String?,
        title: String?,
        shouldMorePlay: Ref.BooleanRef?,
        resId: Int,
        variant: Int
    ) : super(resId) {
        this.variant = variant
        // Fixed at 0, so every tips dialog built this way takes the blue confirm style.
        confirmStyle = 0
        this.content = content
        this.confirmText = confirmText
        this.title = title
        // A null argument is swapped for a new holder so the listeners never get null. A caller
        // that passed null then has no reference to that new holder.
        this.shouldMorePlay = shouldMorePlay ?: Ref.BooleanRef()
    }

    /**
     * For variants 0 to 17, title must not be null because each case dereferences it with !!, and
     * this constructor accepts a null title. A blank title leaves titleTextView at whatever
     * visibility the layout gives it.
     */
    override fun onBind(dialog: CustomDialog, v: View) {
        var binding: DialogScrollLayoutTipsBinding
        var binding2: DialogLayoutTipsBinding
        var binding3: DialogLayoutCustomNoticeBinding
        // Mapping from variant to layout and listener code: 0 and 1 use the plain layout with
        // ConfirmClickListener codes 1 and 2. Cases 2, 3, 10 and 11 use the scroll layout with
        // FlagDismissClickListener codes 2, 3, 15 and 16. Cases 4 to 9 use the plain layout with
        // FlagDismiss codes 5 to 10, and 12 to 14 use codes 17 to 19. Case 15 uses code 25, and
        // cases 16 and 17 use DialogDismissClickListener codes 0 and 2.
        when (variant) {
            0 -> {
                binding2 = DialogLayoutTipsBinding.bind(v)
                // The blue view gets confirmStyle == 0 and the pink view gets confirmStyle == 1,
                // so at most one of the two conditions is true.
                visible(binding2.confirmStyleBlueTextView, confirmStyle == 0)
                visible(binding2.confirmStylePinkTextView, confirmStyle == 1)
                binding2.contentTextView.setText(content)
                binding2.confirmTextView.setText(confirmText)
                // The title view is made visible only here, and only when the title has a
                // non-whitespace character. For example, " " leaves it untouched.
                if (title!!.isNotBlank()) {
                    binding2.titleTextView.setVisibility(View.VISIBLE)
                    binding2.titleTextView.setText(title)
                }
                // Code 1 is the only thing that sets this case apart from case 1, which passes
                // code 2.
                binding2.confirmTextView.setOnClickListener(ConfirmClickListener(shouldMorePlay, dialog, 1))
            }

            1 -> {
                binding2 = DialogLayoutTipsBinding.bind(v)
                visible(binding2.confirmStyleBlueTextView, confirmStyle == 0)
                visible(binding2.confirmStylePinkTextView, confirmStyle == 1)
                binding2.contentTextView.setText(content)
                binding2.confirmTextView.setText(confirmText)
                if (title!!.isNotBlank()) {
                    binding2.titleTextView.setVisibility(View.VISIBLE)
                    binding2.titleTextView.setText(title)
                }
                binding2.confirmTextView.setOnClickListener(ConfirmClickListener(shouldMorePlay, dialog, 2))
            }

            2 -> {
                // Scrolling layout. It is filled exactly like the plain one, since both bindings
                // expose the same view ids.
                binding = DialogScrollLayoutTipsBinding.bind(v)
                visible(binding.confirmStyleBlueTextView, confirmStyle == 0)
                visible(binding.confirmStylePinkTextView, confirmStyle == 1)
                binding.contentTextView.setText(content)
                binding.confirmTextView.setText(confirmText)
                if (title!!.isNotBlank()) {
                    binding.titleTextView.setVisibility(View.VISIBLE)
                    binding.titleTextView.setText(title)
                }
                // The same code 2 is also passed by case 1, but there to ConfirmClickListener, a
                // different class.
                binding.confirmTextView.setOnClickListener(FlagDismissClickListener(shouldMorePlay, dialog, 2))
            }

            3 -> {
                binding = DialogScrollLayoutTipsBinding.bind(v)
                visible(binding.confirmStyleBlueTextView, confirmStyle == 0)
                visible(binding.confirmStylePinkTextView, confirmStyle == 1)
                binding.contentTextView.setText(content)
                binding.confirmTextView.setText(confirmText)
                if (title!!.isNotBlank()) {
                    binding.titleTextView.setVisibility(View.VISIBLE)
                    binding.titleTextView.setText(title)
                }
                binding.confirmTextView.setOnClickListener(FlagDismissClickListener(shouldMorePlay, dialog, 3))
            }

            4 -> {
                binding2 = DialogLayoutTipsBinding.bind(v)
                visible(binding2.confirmStyleBlueTextView, confirmStyle == 0)
                visible(binding2.confirmStylePinkTextView, confirmStyle == 1)
                binding2.contentTextView.setText(content)
                binding2.confirmTextView.setText(confirmText)
                if (title!!.isNotBlank()) {
                    binding2.titleTextView.setVisibility(View.VISIBLE)
                    binding2.titleTextView.setText(title)
                }
                // For cases 4 to 9 the code is variant + 1, so 4 gives 5 and 9 gives 10. Code 4 is
                // never passed.
                binding2.confirmTextView.setOnClickListener(FlagDismissClickListener(shouldMorePlay, dialog, 5))
            }

            5 -> {
                binding2 = DialogLayoutTipsBinding.bind(v)
                visible(binding2.confirmStyleBlueTextView, confirmStyle == 0)
                visible(binding2.confirmStylePinkTextView, confirmStyle == 1)
                binding2.contentTextView.setText(content)
                binding2.confirmTextView.setText(confirmText)
                if (title!!.isNotBlank()) {
                    binding2.titleTextView.setVisibility(View.VISIBLE)
                    binding2.titleTextView.setText(title)
                }
                binding2.confirmTextView.setOnClickListener(FlagDismissClickListener(shouldMorePlay, dialog, 6))
            }

            6 -> {
                binding2 = DialogLayoutTipsBinding.bind(v)
                visible(binding2.confirmStyleBlueTextView, confirmStyle == 0)
                visible(binding2.confirmStylePinkTextView, confirmStyle == 1)
                binding2.contentTextView.setText(content)
                binding2.confirmTextView.setText(confirmText)
                if (title!!.isNotBlank()) {
                    binding2.titleTextView.setVisibility(View.VISIBLE)
                    binding2.titleTextView.setText(title)
                }
                binding2.confirmTextView.setOnClickListener(FlagDismissClickListener(shouldMorePlay, dialog, 7))
            }

            7 -> {
                binding2 = DialogLayoutTipsBinding.bind(v)
                visible(binding2.confirmStyleBlueTextView, confirmStyle == 0)
                visible(binding2.confirmStylePinkTextView, confirmStyle == 1)
                binding2.contentTextView.setText(content)
                binding2.confirmTextView.setText(confirmText)
                if (title!!.isNotBlank()) {
                    binding2.titleTextView.setVisibility(View.VISIBLE)
                    binding2.titleTextView.setText(title)
                }
                // 7 + 1 = 8.
                binding2.confirmTextView.setOnClickListener(FlagDismissClickListener(shouldMorePlay, dialog, 8))
            }

            8 -> {
                binding2 = DialogLayoutTipsBinding.bind(v)
                visible(binding2.confirmStyleBlueTextView, confirmStyle == 0)
                visible(binding2.confirmStylePinkTextView, confirmStyle == 1)
                binding2.contentTextView.setText(content)
                binding2.confirmTextView.setText(confirmText)
                if (title!!.isNotBlank()) {
                    binding2.titleTextView.setVisibility(View.VISIBLE)
                    binding2.titleTextView.setText(title)
                }
                binding2.confirmTextView.setOnClickListener(FlagDismissClickListener(shouldMorePlay, dialog, 9))
            }

            9 -> {
                binding2 = DialogLayoutTipsBinding.bind(v)
                visible(binding2.confirmStyleBlueTextView, confirmStyle == 0)
                visible(binding2.confirmStylePinkTextView, confirmStyle == 1)
                binding2.contentTextView.setText(content)
                binding2.confirmTextView.setText(confirmText)
                if (title!!.isNotBlank()) {
                    binding2.titleTextView.setVisibility(View.VISIBLE)
                    binding2.titleTextView.setText(title)
                }
                // Last case of the variant + 1 run. Case 10 jumps to the scroll layout and code
                // 15.
                binding2.confirmTextView.setOnClickListener(FlagDismissClickListener(shouldMorePlay, dialog, 10))
            }

            10 -> {
                binding = DialogScrollLayoutTipsBinding.bind(v)
                visible(binding.confirmStyleBlueTextView, confirmStyle == 0)
                visible(binding.confirmStylePinkTextView, confirmStyle == 1)
                binding.contentTextView.setText(content)
                binding.confirmTextView.setText(confirmText)
                if (title!!.isNotBlank()) {
                    binding.titleTextView.setVisibility(View.VISIBLE)
                    binding.titleTextView.setText(title)
                }
                // Cases 10 and 11 pass variant + 5, giving 15 and 16.
                binding.confirmTextView.setOnClickListener(FlagDismissClickListener(shouldMorePlay, dialog, 15))
            }

            11 -> {
                binding = DialogScrollLayoutTipsBinding.bind(v)
                visible(binding.confirmStyleBlueTextView, confirmStyle == 0)
                visible(binding.confirmStylePinkTextView, confirmStyle == 1)
                binding.contentTextView.setText(content)
                binding.confirmTextView.setText(confirmText)
                if (title!!.isNotBlank()) {
                    binding.titleTextView.setVisibility(View.VISIBLE)
                    binding.titleTextView.setText(title)
                }
                binding.confirmTextView.setOnClickListener(FlagDismissClickListener(shouldMorePlay, dialog, 16))
            }

            12 -> {
                binding2 = DialogLayoutTipsBinding.bind(v)
                visible(binding2.confirmStyleBlueTextView, confirmStyle == 0)
                visible(binding2.confirmStylePinkTextView, confirmStyle == 1)
                binding2.contentTextView.setText(content)
                binding2.confirmTextView.setText(confirmText)
                if (title!!.isNotBlank()) {
                    binding2.titleTextView.setVisibility(View.VISIBLE)
                    binding2.titleTextView.setText(title)
                }
                // Cases 12 to 14 also pass variant + 5, giving 17 to 19.
                binding2.confirmTextView.setOnClickListener(FlagDismissClickListener(shouldMorePlay, dialog, 17))
            }

            13 -> {
                binding2 = DialogLayoutTipsBinding.bind(v)
                visible(binding2.confirmStyleBlueTextView, confirmStyle == 0)
                visible(binding2.confirmStylePinkTextView, confirmStyle == 1)
                binding2.contentTextView.setText(content)
                binding2.confirmTextView.setText(confirmText)
                if (title!!.isNotBlank()) {
                    binding2.titleTextView.setVisibility(View.VISIBLE)
                    binding2.titleTextView.setText(title)
                }
                binding2.confirmTextView.setOnClickListener(FlagDismissClickListener(shouldMorePlay, dialog, 18))
            }

            14 -> {
                binding2 = DialogLayoutTipsBinding.bind(v)
                visible(binding2.confirmStyleBlueTextView, confirmStyle == 0)
                visible(binding2.confirmStylePinkTextView, confirmStyle == 1)
                binding2.contentTextView.setText(content)
                binding2.confirmTextView.setText(confirmText)
                if (title!!.isNotBlank()) {
                    binding2.titleTextView.setVisibility(View.VISIBLE)
                    binding2.titleTextView.setText(title)
                }
                binding2.confirmTextView.setOnClickListener(FlagDismissClickListener(shouldMorePlay, dialog, 19))
            }

            15 -> {
                binding2 = DialogLayoutTipsBinding.bind(v)
                visible(binding2.confirmStyleBlueTextView, confirmStyle == 0)
                visible(binding2.confirmStylePinkTextView, confirmStyle == 1)
                binding2.contentTextView.setText(content)
                binding2.confirmTextView.setText(confirmText)
                if (title!!.isNotBlank()) {
                    binding2.titleTextView.setVisibility(View.VISIBLE)
                    binding2.titleTextView.setText(title)
                }
                // Case 15 breaks the variant + 5 pattern with code 25 rather than 20.
                binding2.confirmTextView.setOnClickListener(FlagDismissClickListener(shouldMorePlay, dialog, 25))
            }

            16 -> {
                binding2 = DialogLayoutTipsBinding.bind(v)
                visible(binding2.confirmStyleBlueTextView, confirmStyle == 0)
                visible(binding2.confirmStylePinkTextView, confirmStyle == 1)
                binding2.contentTextView.setText(content)
                binding2.confirmTextView.setText(confirmText)
                if (title!!.isNotBlank()) {
                    binding2.titleTextView.setVisibility(View.VISIBLE)
                    binding2.titleTextView.setText(title)
                }
                // A different listener class from the cases above. Cases 16 and 17 give it codes 0
                // and 2.
                binding2.confirmTextView.setOnClickListener(DialogDismissClickListener(shouldMorePlay, dialog, 0))
            }

            17 -> {
                binding2 = DialogLayoutTipsBinding.bind(v)
                visible(binding2.confirmStyleBlueTextView, confirmStyle == 0)
                visible(binding2.confirmStylePinkTextView, confirmStyle == 1)
                binding2.contentTextView.setText(content)
                binding2.confirmTextView.setText(confirmText)
                if (title!!.isNotBlank()) {
                    binding2.titleTextView.setVisibility(View.VISIBLE)
                    binding2.titleTextView.setText(title)
                }
                // Last tips case. Any variant above 17 or below 0 goes to the custom notice below.
                binding2.confirmTextView.setOnClickListener(DialogDismissClickListener(shouldMorePlay, dialog, 2))
            }

            else -> {
                // In the custom notice the fields change roles: content fills tipsTextView,
                // confirmText labels the cancel button, title labels the confirm button, and
                // isReceived fills contentTextView.
                binding3 = DialogLayoutCustomNoticeBinding.bind(v)
                binding3.tipsTextView.setText(this.content)
                binding3.cancelTextView.setText(confirmText)
                // Cancel only dismisses the dialog. No listener receives shouldMorePlay in this
                // branch.
                binding3.cancelTextView.setOnClickListener { dialog.dismiss() }
                binding3.confirmTextView.setText(title)
                // Here confirmStyle is handed to the listener rather than choosing a colour.
                binding3.confirmTextView.setOnClickListener(WalletNavigateListener(dialog, confirmStyle))
                // The cast holds because only the first constructor writes this field, and it
                // writes a String?. In a dialog built by the second constructor the value is null.
                binding3.contentTextView.setText(isReceived as String?)
            }
        }
    }
}
