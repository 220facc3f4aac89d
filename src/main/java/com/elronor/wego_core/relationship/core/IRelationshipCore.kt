package com.elronor.wego_core.relationship.core

import com.lanvovo.core.event.IBaseCore

/**
 * relationship relationship
 */
interface IRelationshipCore : IBaseCore {

    /**
     * @param uid
     * @param force wether force upadate
     */
    fun getRelationshipCache(uid: Long, force: Boolean = false)

    /**
     * @param uid
     * @param force wether force upadate
     */
    fun getRelationshipListCache(uid: Long, force: Boolean = false)

    /**
     * update relationship info
     */
    fun updateRelationshipInfo(uid: Long)

    /**
     * update relationship list info
     */
    fun updateRelationshipListInfo(uid: Long)

}
