package decoration

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.elronor.wego_component.decoration.SpacingDecoration

/**
 * Spacing of the agency details room grid (two columns): 8dp between rooms and at the outer edges.
 */
class AgencyItemDecoration(context: Context) :
    SpacingDecoration(SizeUtils.dp2px(8f), SizeUtils.dp2px(8f), true)
