package com.peltedex.scorpius.common.utils.views

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic

/**
 * Caps a view's height at a share of deviceHeight and returns a minimum height for a second list.
 */
object BottomSheetHeight {

    @JvmStatic
    fun setBottomSheetHeight(
        deviceHeight: Int,
        configBottomSheet: ConstraintLayout?,
        headsetModuleRecyclerView: NestedScrollView
    ): Int {


        // Initialize main RecyclerView max height
        val mainRecyclerMaxPercentage = 0.85
        // toInt truncates: 2400 gives a cap of 2040.
        val dynamicMaxHeight = (deviceHeight * mainRecyclerMaxPercentage).toInt()

        // Initialize secondary RecyclerView minimum height
        val secondaryRecyclerPercentage = if (deviceHeight > 2000) 0.36 else 0.3
        // 36% only when deviceHeight is over 2000, else 30%; 2400 returns 864.
        val secondaryRecyclerDynamicMinHeight = (deviceHeight * secondaryRecyclerPercentage).toInt()

        val constraintSet = ConstraintSet()
        // clone copies the layout's current constraints, so applyTo changes only the max height; a
        // null layout fails here.
        constraintSet.clone(configBottomSheet)

        // Set max height for the main RecyclerView
        constraintSet.constrainMaxHeight(headsetModuleRecyclerView.id, dynamicMaxHeight)

        // Apply changes to the main ConstraintLayout
        constraintSet.applyTo(configBottomSheet)

        return secondaryRecyclerDynamicMinHeight
    }

    /**
     * Same rules with a 62% cap; exactly 2000 takes the 30% branch, giving cap 1240 and return
     * 600.
     */
    fun setBottomSheetHeight(
        deviceHeight: Int,
        configBottomSheet: ConstraintLayout?,
        headsetModuleRecyclerView: RecyclerView
    ): Int {

        // Initialize main RecyclerView max height
        val mainRecyclerMaxPercentage = 0.62
        val dynamicMaxHeight = (deviceHeight * mainRecyclerMaxPercentage).toInt()

        // Initialize secondary RecyclerView minimum height
        val secondaryRecyclerPercentage = if (deviceHeight > 2000) 0.36 else 0.3
        val secondaryRecyclerDynamicMinHeight = (deviceHeight * secondaryRecyclerPercentage).toInt()

        val constraintSet = ConstraintSet()
        constraintSet.clone(configBottomSheet)

        // Set max height for the main RecyclerView
        constraintSet.constrainMaxHeight(headsetModuleRecyclerView.id, dynamicMaxHeight)

        // Apply changes to the main ConstraintLayout
        constraintSet.applyTo(configBottomSheet)

        return secondaryRecyclerDynamicMinHeight
    }
}
