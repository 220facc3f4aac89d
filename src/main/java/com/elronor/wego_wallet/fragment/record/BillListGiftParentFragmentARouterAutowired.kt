/*
 * Copies the "billType" string from a BillListGiftParentFragment's argument Bundle into its
 * billType field when ARouter injects the fragment.
 */
package com.elronor.wego_wallet.fragment.record

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_core.wallet.bean.RecordPage

public class `BillListGiftParentFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // If the target is of any other type, checkNotNull throws IllegalStateException.
    val substitute: BillListGiftParentFragment? = target as? BillListGiftParentFragment
    checkNotNull(substitute) {
      "The target that needs to be injected must be BillListGiftParentFragment, please check your code!"
    }
    val fragmentArgs: Bundle? = substitute.getArguments()
    if (fragmentArgs != null) {
      if (fragmentArgs.containsKey("billType")) {
        // If the key is missing or its value is null, billType stays unset.
        fragmentArgs.getString("billType")?.let { substitute.billType = it }
      }
    }
    if (fragmentArgs != null) {
      val recordPage: RecordPage? = fragmentArgs.getParcelable<RecordPage>("recordPage")
    }
  }
}
