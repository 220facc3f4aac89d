/*
 * Holds one process-wide Room database file, wego-client.db, built on first access; its queries
 * and transactions run on ThreadKit's pool executor, and main-thread queries are allowed.
 */
package com.elronor.wego_core.room.core.helper

import androidx.room.Room
import com.elronor.wego_core.room.manager.AppDatabase
import com.elronor.wego_framework.constants.GlobalConfig
import com.elronor.wego_framework.thread.ThreadKit

object RoomDatabaseHelper {

  /**
   * With SYNCHRONIZED, threads that race on first access share a single build.
   */
  val _database by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    Room.databaseBuilder(
      GlobalConfig.appContext,
      AppDatabase::class.java,
      "wego-client.db"
    ).allowMainThreadQueries()
      .setQueryExecutor(ThreadKit.getThreadPool().getExecutor())
      .setTransactionExecutor(ThreadKit.getThreadPool().getExecutor())
      .build()
  }



}
