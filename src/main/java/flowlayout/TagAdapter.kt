package flowlayout

import android.view.View

/**
 * Items of a tag flow layout: the layout asks for one view per item and checks the pre-selected
 * positions after building them.
 */
abstract class TagAdapter<T>(list: List<T>?) {
    val items: List<T>? = list
    val selectedPositions: HashSet<Int> = HashSet()

    abstract fun createTagView(t: T): View
}
