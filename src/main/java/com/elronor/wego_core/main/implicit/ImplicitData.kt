/*
 * Pairs a payload of any type with a target type that defaults to TargetType.Live.
 */
package com.elronor.wego_core.main.implicit

data class ImplicitData<T>(
    val targetType: TargetType? = TargetType.Live,
    val data: T
)
