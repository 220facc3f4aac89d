/*
 * Serves relationship data about a target uid in two parallel flows, one for a single
 * RelationshipInfo and one for a list. Each get method checks an in-memory map, falls back to
 * persistent storage, sends whatever it found as a RelationshipEvent, even null, and requests
 * fresh data when forced or when nothing was found. On a successful response the update methods
 * fill the map and persistent storage, then send the same event type again.
 */
package com.elronor.wego_core.relationship.core

import com.lanvovo.core.event.AbstractBaseCore
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.cache.DemoCacheExtension
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.http.manager.OkHttpManager
import com.elronor.wego_core.relationship.bean.RelationshipInfo
import com.elronor.wego_core.relationship.event.RelationshipEvent
import com.elronor.wego_core.uri.UriProvider
import com.elronor.wego_framework.params.ParamsProvider
import com.drake.channel.sendEvent

/**
 * relationship core
 */
class RelationshipCoreImpl : AbstractBaseCore(), IRelationshipCore {

    /**
     * Memory cache keyed by the target uid. Entries are added only in updateRelationshipInfo's
     * success callback, never from the DemoCache fallback.
     */
    private val relationshipInfoMap: MutableMap<Long, RelationshipInfo> by lazy(LazyThreadSafetyMode.NONE) { mutableMapOf() }

    private val relationshipListInfoMap: MutableMap<Long, List<RelationshipInfo>> by lazy(LazyThreadSafetyMode.NONE) { mutableMapOf() }

    /**
     *  @param uid
     * @param force wether force upadate
     */
    override fun getRelationshipCache(uid: Long, force: Boolean) {
        // A value read from DemoCache is not written into relationshipInfoMap, so later calls keep
        // reading persistent storage until a server response arrives.
        var relationshipInfo = relationshipInfoMap.get(uid)
        if (relationshipInfo == null) {
            relationshipInfo = DemoCache.getRelationshipInfo(uid)
        }
        // The event goes out even when both caches miss. For example, a first call for uid 42
        // sends relationInfoUpdated(42, null) before any request starts.
        sendEvent(RelationshipEvent.relationInfoUpdated(uid, relationshipInfo), null)
        if (force || relationshipInfo == null) {
            updateRelationshipInfo(uid)
        }
    }

    /**
     * @param uid
     * @param force wether force upadate
     */
    override fun getRelationshipListCache(uid: Long, force: Boolean) {
        var relationshipListInfo = relationshipListInfoMap.get(uid)
        if (relationshipListInfo == null) {
            relationshipListInfo = DemoCacheExtension.getRelationshipListInfo(uid)
        }
        sendEvent(RelationshipEvent.relationListInfoUpdated(uid, relationshipListInfo), null)
        if (force || relationshipListInfo == null) {
            updateRelationshipListInfo(uid)
        }
    }

    /**
     * update relationship info
     */
    override fun updateRelationshipInfo(uid: Long) {
        val params = ParamsProvider.getDefaultParam()
        val ticket = CoreManager.getCore(IAuthCore::class.java).getTicket()
        params.put("ticket", ticket)
        params.put("uid", CoreManager.getCore(IAuthCore::class.java).getCurrentUid().toString())
        params.put("toUid", uid.toString())
        // The callback is typed by the expected payload, and only onSuccess is overridden here, so
        // the caches and listeners change only when a request succeeds.
        OkHttpManager.getInstance().getRequest(UriProvider.getRelationship(), params, object : HttpRequestCallBack<RelationshipInfo>() {
            override fun onSuccess(s: String, relationshipInfo: RelationshipInfo) {
                relationshipInfoMap.put(uid,relationshipInfo)
                DemoCache.saveRelationshipInfo(uid,relationshipInfo)
                sendEvent(RelationshipEvent.relationInfoUpdated(uid,relationshipInfo), null)
            }
        })

    }

    /**
     * update relationship list info
     */
    override fun updateRelationshipListInfo(uid: Long) {
        val params = ParamsProvider.getDefaultParam()
        val ticket = CoreManager.getCore(IAuthCore::class.java).getTicket()
        params.put("ticket", ticket)
        params.put("uid", CoreManager.getCore(IAuthCore::class.java).getCurrentUid().toString())
        params.put("toUid", uid.toString())
        // Only the list request carries this flag. Its other parameters match
        // updateRelationshipInfo.
        params.put("isDescending","false")
        OkHttpManager.getInstance().getRequest(UriProvider.getRelationshipList(), params, object : HttpRequestCallBack<List<RelationshipInfo>>() {
            override fun onSuccess(s: String, relationshipListInfo: List<RelationshipInfo>) {
                relationshipListInfoMap.put(uid,relationshipListInfo)
                DemoCacheExtension.saveRelationshipListInfo(uid,relationshipListInfo)
                sendEvent(RelationshipEvent.relationListInfoUpdated(uid,relationshipListInfo), null)
            }
        })

    }

}
