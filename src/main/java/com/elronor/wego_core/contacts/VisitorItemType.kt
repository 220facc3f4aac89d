/*
 * Item kinds; Visitor and VisitorTime pass their ordinals to BaseVisitor.
 */
package com.elronor.wego_core.contacts

enum class VisitorItemType {
	VISIT_TIME,
	VISITOR_INFO,
}
