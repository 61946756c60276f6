package com.dalveren.spx.kyc.basicinfo.state

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.dalveren.spx.base.widget.text.StepView

/**
 * Keeps the flow's current step state in one process-wide object. goForward and goBack delegate to
 * that state and then swap in the state for the neighbouring step, while pendingState records
 * where initState should start when it is next called with a new pager and step view. initState
 * must run before any other call, because currentState is lateinit.
 */
object BasicInfoStateManager {

    private lateinit var currentState: BasicInfoState

    // 1001: middle step, 1002: final step, anything else: first step
    private var pendingState: Int = 0

    private var reversed: Boolean = false

    fun isReversed() = reversed

    fun setReversed(isReversed: Boolean) { reversed = isReversed }

    fun getCurrentState(): BasicInfoState = currentState

    fun setCurrentState(state: BasicInfoState) { currentState = state }

    fun setPendingState(stateStep: Int) { pendingState = stateStep }

    private fun updatePendingState() {
        // This runs before updateState, so it maps the step just left to the code of the step
        // entered: 0 gives 1001, 1 gives 1002, and 2 gives 1000, which initState treats as the
        // first step.
        pendingState = when (getCurrentState().getStepIndex()) {
            0 -> 1001
            1 -> 1002
            2 -> 1000
            else -> 0
        }
    }

    private fun updateState(isForward: Boolean) {
        setCurrentState(
            when (getCurrentState().getStepIndex()) {
                // Back from 0 keeps the same state, since FirstStepState.goBack finishes the
                // activity; forward from 2 also keeps it, after FinalStepState has left the flow.
                0 -> if (isForward) MiddleStepState(getCurrentState().viewPager, getCurrentState().stepView)
                else getCurrentState()
                1 -> if (isForward) FinalStepState(getCurrentState().viewPager, getCurrentState().stepView)
                else FirstStepState(getCurrentState().viewPager, getCurrentState().stepView)
                2 -> if (isForward) getCurrentState()
                else MiddleStepState(getCurrentState().viewPager, getCurrentState().stepView)
                else -> getCurrentState()
            },
        )
    }

    fun initState(viewPager: ViewPager2, stepView: StepView) {
        when (pendingState) {
            0, 1000 -> { setCurrentState(FirstStepState(viewPager, stepView)) }
            1001 -> setCurrentState(MiddleStepState(viewPager, stepView))
            1002 -> setCurrentState(FinalStepState(viewPager, stepView))
            else -> setCurrentState(FirstStepState(viewPager, stepView))
        }
    }

    fun goForward(activity: FragmentActivity) {
        getCurrentState().goForward(activity)
        updatePendingState()
        updateState(true)
    }

    fun goBack(activity: FragmentActivity) {
        getCurrentState().goBack(activity)
        // pendingState is left unchanged, so a later initState resumes at the step last entered by
        // goForward, even after moving back.
        updateState(false)
    }
}
