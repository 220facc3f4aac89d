/*
 * Callbacks that SearchView uses to report a submitted keyword or a cancel tap.
 */
package com.elronor.wego_component.widget.search

interface SearchViewDelegate {
    fun onSearch(keyword:String)
    fun onCancel()
}
