package com.elronor.wego_framework.bugly

/**
 * SVGA 裁剪尺寸异常
 */
class SVGATrimSizeOfException(message: String) : BuglyRuntimeException(message, null)
