/*
 * Declares a core component that exposes the app's business AppDatabase.
 */
package com.elronor.wego_core.room.core.init

import com.lanvovo.core.event.IBaseCore
import com.elronor.wego_core.room.manager.AppDatabase

interface IRoomInitCore : IBaseCore {

  /**
   * 业务db
   */
  fun database(): AppDatabase

}
