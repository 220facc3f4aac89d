package com.elronor.wego_core.report

/**
 * report type
 *
 * 1.report room
 * 2.report user
 * 3.report  moment
 * 4.report moment comment
 *
 */
enum class ReportType(val value: String) {
    /**
     * Values are string codes, not ordinals, so reordering keeps them.
     */
    ReportRoom("1"),
    ReportUser("2"),
    ReportMoment("3"),
    ReportMomentComment("4")
}
