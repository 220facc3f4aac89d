/*
 * Numeric target kinds; rooms default to Live and agencies to Agency.
 */
package com.elronor.wego_core.main.implicit

enum class TargetType(val value: Int) {
    Invalid(0),
    Live(1),
    Agency(2)
}
