/*
 * Function object that returns a new SudFSTAPPDecorator on every invoke.
 */
package com.caltevex.kit.model

import tech.sud.mgp.decorator.SudFSTAPPDecorator

internal object SudFSTAPPDecoratorFactory : () -> SudFSTAPPDecorator {
    override fun invoke(): SudFSTAPPDecorator {
        return SudFSTAPPDecorator()
    }
}
