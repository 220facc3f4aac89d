/*
 * Turns a tap on one dialog option into a result: the optionIndex fixed at construction picks a
 * value, stores it in the caller's resultRef, then dismisses the dialog. Every branch writes
 * before it calls dismiss, so anything run by the dismissal already sees the choice. The ref ends
 * up holding values of three different types (ItemType, LorradorFuncType, LorradorMenuType), so a
 * reader has to check the type before using it.
 */
package com.elronor.wego_web.activity

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.item.ItemType
import com.caltevex.dialog.LorradorFuncType
import com.caltevex.dialog.LorradorMenuType
import kotlin.jvm.internal.Ref

/**
 * One instance is made per clickable option, with only optionIndex differing between them.
 */
class MenuClickListener(
    val resultRef: Ref.ObjectRef<Any?>,
    val dialog: CustomDialog,
    val optionIndex: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // 0 is cancel. 1–4, 5–8 and 12–14 map to the same LorradorFuncType values in the same order.
        // 9–11 map to LorradorMenuType. Any other index, negatives included, yields LogoutType.
        when (optionIndex) {
            0 -> {
                // Only this branch stores an ItemType, and it is the value the caller gets for
                // cancel.
                resultRef.element = ItemType.Invalid //返回类型
                dialog.dismiss()
            }
            1 -> {
                resultRef.element = LorradorFuncType.LanguageType
                dialog.dismiss()
            }
            2 -> {
                resultRef.element = LorradorFuncType.FeedbackType
                dialog.dismiss()
            }
            3 -> {
                resultRef.element = LorradorFuncType.AccountType
                dialog.dismiss()
            }
            4 -> {
                resultRef.element = LorradorFuncType.LogoutType
                dialog.dismiss()
            }
            5 -> {
                resultRef.element = LorradorFuncType.LanguageType
                dialog.dismiss()
            }
            6 -> {
                resultRef.element = LorradorFuncType.FeedbackType
                dialog.dismiss()
            }
            7 -> {
                resultRef.element = LorradorFuncType.AccountType
                dialog.dismiss()
            }
            8 -> {
                resultRef.element = LorradorFuncType.LogoutType
                dialog.dismiss()
            }
            9 -> {
                resultRef.element = LorradorMenuType.RulesType
                dialog.dismiss()
            }
            // The names can collide across types. For example, 6 and 13 both store
            // LorradorFuncType.FeedbackType, while 10 stores LorradorMenuType.FeedbackType, which
            // does not compare equal to them.
            10 -> {
                resultRef.element = LorradorMenuType.FeedbackType
                dialog.dismiss()
            }
            11 -> {
                resultRef.element = LorradorMenuType.ExitType
                dialog.dismiss()
            }
            12 -> {
                resultRef.element = LorradorFuncType.LanguageType
                dialog.dismiss()
            }
            13 -> {
                resultRef.element = LorradorFuncType.FeedbackType
                dialog.dismiss()
            }
            14 -> {
                resultRef.element = LorradorFuncType.AccountType
                dialog.dismiss()
            }
            else -> {
                // Being the catch-all, this branch turns an unexpected index into LogoutType
                // rather than ItemType.Invalid.
                resultRef.element = LorradorFuncType.LogoutType
                dialog.dismiss()
            }
        }
    }
}
