/*
 * Function object that returns a new SudFSMMGDecorator on every invoke.
 */
package com.caltevex.kit.model

import tech.sud.mgp.decorator.SudFSMMGDecorator

internal object SudFSMMGDecoratorFactory : () -> SudFSMMGDecorator {
    override fun invoke(): SudFSMMGDecorator {
        return SudFSMMGDecorator()
    }
}
