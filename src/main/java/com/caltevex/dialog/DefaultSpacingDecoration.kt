/*
 * Creates a new SpacingDecoration on each call from 2.5 dp and 0 dp converted to pixels.
 */
package com.caltevex.dialog

import com.elronor.wego_component.decoration.SpacingDecoration
import com.elronor.wego_core.dimens.Dimens

private object DefaultSpacingDecoration : Function0<SpacingDecoration> {
    override fun invoke(): SpacingDecoration = SpacingDecoration(Dimens.dp2px(2.5f), Dimens.dp2px(0f), false)
}
