package com.elronor.wego_component.base.activity.select_person

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the route arguments into BaseSelectPersonFragment's lateinit fields.
 */
class `BaseSelectPersonFragment$$ARouter$$Autowired` : ISyringe {

    // Copies the route arguments into the fragment's fields.
    override fun inject(target: Any?) {
        // Any other target type throws IllegalStateException.
        val substitute: BaseSelectPersonFragment<*, *, *> = target as? BaseSelectPersonFragment<*, *, *>
            ?: throw IllegalStateException("The target that needs to be injected must be BaseSelectPersonFragment, please check your code!")
        // A missing key or null value leaves funcLabel unassigned.
        substitute.arguments?.getString("funcLabel")?.let { substitute.funcLabel = it }
    }
}
