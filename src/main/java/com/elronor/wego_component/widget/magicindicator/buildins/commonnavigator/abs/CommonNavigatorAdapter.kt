package com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.abs

import android.content.Context
import android.database.DataSetObservable
import android.database.DataSetObserver

/** Supplies the tabs and the indicator of a CommonNavigator. */
abstract class CommonNavigatorAdapter {
    private val observable = DataSetObservable()

    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    abstract fun getIndicator(context: Context): IPagerIndicator?

    /** The share of the width a tab takes in adjust mode. */
    open fun getTitleWeight(context: Context, index: Int): Float = 1f

    fun registerDataSetObserver(observer: DataSetObserver) = observable.registerObserver(observer)

    fun unregisterDataSetObserver(observer: DataSetObserver) = observable.unregisterObserver(observer)

    fun notifyDataSetChanged() = observable.notifyChanged()
}
