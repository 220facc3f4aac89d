/*
 * Marker contract for the recent-session core; it adds nothing to IBaseCore.
 */
package com.elronor.wego_netease.login.recent

import com.lanvovo.core.event.IBaseCore

interface INetEaseMsgCore : IBaseCore
