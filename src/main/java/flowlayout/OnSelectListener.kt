package flowlayout

/**
 * Selection listener of RtlTagFlowLayout (setOnSelectListener stores none).
 */
interface OnSelectListener
