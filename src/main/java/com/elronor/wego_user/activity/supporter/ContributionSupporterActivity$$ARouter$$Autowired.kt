/*
 * Sets a ContributionSupporterActivity's userId from its launch intent during ARouter injection.
 */
package com.elronor.wego_user.activity.supporter

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills ContributionSupporterActivity's @Autowired userId (whose supporters are shown) from its intent. */
public class `ContributionSupporterActivity$$ARouter$$Autowired` : ISyringe {
  public override fun inject(target: Any?) {
    val substitute: ContributionSupporterActivity = target as? ContributionSupporterActivity
      ?: throw IllegalStateException("The target that needs to be injected must be ContributionSupporterActivity, please check your code!")
    // A null intent or a missing userId extra skips the assignment, leaving the field as it was.
    substitute.getIntent()?.getStringExtra("userId")?.let { substitute.userId = it }
  }
}
