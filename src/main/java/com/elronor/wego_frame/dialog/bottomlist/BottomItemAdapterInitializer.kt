/*
 * Builds a fresh UserOperationBottomItemAdapter on each invocation and registers the given dialog
 * as its item click listener, so taps on list rows reach that dialog.
 */
package com.elronor.wego_frame.dialog.bottomlist

import com.elronor.wego_component.adapter.UserOperationBottomItemAdapter

internal class BottomItemAdapterInitializer(
        private val dialog: UserOperatorBottomDialog
) : () -> UserOperationBottomItemAdapter {

    override fun invoke(): UserOperationBottomItemAdapter =
            UserOperationBottomItemAdapter().apply {
                setOnItemClickListener(dialog)
            }
}
