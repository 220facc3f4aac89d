/*
 * Extension helpers that show and dismiss a DialogX WaitDialog from activities and fragments. The
 * text is either given directly or taken from a string resource that defaults to
 * R.string.waiting_text.
 */
package com.elronor.wego_framework.dialog

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.dialogs.WaitDialog
import com.elronor.wego_framework.R

fun AppCompatActivity.showWaitDialog(message:CharSequence){
    WaitDialog.show(this,message)
}
fun AppCompatActivity.showWaitDialog(@StringRes messageRes: Int = R.string.waiting_text) {
    WaitDialog.show(this, this.applicationContext.getString(messageRes))
}

fun AppCompatActivity.dismissWaitDialog() {
    WaitDialog.dismiss(this)
}

/**
 * AppCompatActivity also extends FragmentActivity. For an AppCompatActivity receiver, Kotlin picks
 * the more specific overloads above.
 */
fun FragmentActivity.showWaitDialog(@StringRes messageRes: Int = R.string.waiting_text) {
    WaitDialog.show(this, this.applicationContext.getString(messageRes))
}

fun FragmentActivity.dismissWaitDialog() {
    WaitDialog.dismiss(this)
}

fun Fragment.showWaitDialog(message:CharSequence){
    WaitDialog.show(message)
}
/**
 * Does nothing when the fragment is detached, because activity is then null.
 */
fun Fragment.dismissWaitDialog(){
    activity?.let {
        WaitDialog.dismiss(it)
    }
}
/**
 * requireActivity throws IllegalStateException when the fragment is not attached, so no dialog is
 * shown in that case.
 */
fun Fragment.showWaitDialog(@StringRes messageRes: Int = R.string.waiting_text) {
    WaitDialog.show(this.requireActivity().applicationContext.getString(messageRes))
}
