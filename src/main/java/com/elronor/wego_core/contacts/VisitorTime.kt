/*
 * Carries only a createDate and passes the VISIT_TIME ordinal to BaseVisitor.
 */
package com.elronor.wego_core.contacts

data class VisitorTime(val createDate: Long) : BaseVisitor(VisitorItemType.VISIT_TIME.ordinal)
