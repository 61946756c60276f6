/*
 * Base dialog fragment that inflates a view binding, keeps the root's margin layout params, and
 * applies them to the dialog and its window when it starts. The binding is created in onCreateView
 * and read in onStart, so it must exist before the dialog starts. Event bus registration lasts
 * from onViewCreated to onDestroyView, and sticky events reach onMessageEvent on the main thread.
 * Showing is routed to the main thread, and an IllegalStateException from it is logged rather than
 * thrown.
 */
package com.dalveren.spx.base.ui.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.dalveren.sc.common.bean.event.BaseEvent
import com.dalveren.sc.common.viewbinding.ViewBindingCreator
import com.dalveren.sc.common.viewbinding.ViewBindingHost
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.utils.CommonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment(), ViewBindingHost<T>,
    ViewBindingCreator<T> {
    private var marginParams: ViewGroup.MarginLayoutParams? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    private lateinit var viewBinding: T

    override fun getViewBinding() = viewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The FrameLayout is passed only as a parent, with attach set to false; with no context
        // the parent is null.
        viewBinding = createViewBinding(inflater, context?.let { FrameLayout(it) }, false)
        // Stays null when the root has no MarginLayoutParams; the window then keeps its own width
        // and height.
        marginParams = viewBinding.root.layoutParams as? ViewGroup.MarginLayoutParams
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with register in onViewCreated, so events stop arriving once the view is gone.
        EventBus.getDefault().unregister(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The external listener runs after the framework's own dismissal handling.
        dismissListener?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The binding root is placed in the dialog with the saved margin params each time the
            // fragment starts.
            it.setContentView(viewBinding.root, marginParams)
            it
        }?.window?.let {
            // Replaces the window's default background with a transparent one, so only the
            // content's own drawing shows.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.attributes = createWindowLayoutParams(it)
            it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener?) {
        this.dismissListener = dismissListener
    }

    override fun show(manager: FragmentManager, tag: String?) {
        when {
            // Off the main thread, the same show call is posted to the main thread; in both paths
            // a failed show, such as one after state is saved, is only logged.
            CommonUtils.isMainThread() -> {
                try {
                    super.show(manager, tag)
                } catch (exp: IllegalStateException) {
                    Logger2.info("BaseDialogFragment", "Failed to show dialog fragment.", exp)
                }
            }
            else -> {
                AndroidSchedulers.mainThread().scheduleDirect {
                    try {
                        super.show(manager, tag)
                    } catch (exp: IllegalStateException) {
                        Logger2.info("BaseDialogFragment", "Failed to show dialog fragment.", exp)
                    }
                }
            }
        }
    }

    /**
     * Starts from the window's current attributes, centres horizontally, and copies width and
     * height from the root's params, so a MATCH_PARENT width and WRAP_CONTENT height carry over
     * unchanged.
     */
    open fun createWindowLayoutParams(window: Window): WindowManager.LayoutParams {
        return WindowManager.LayoutParams().also {
            it.copyFrom(window.attributes)
            it.gravity = Gravity.CENTER_HORIZONTAL

            marginParams?.let { margin ->
                it.width = margin.width
                it.height = margin.height
            }
        }
    }

    fun isDialogShowing(): Boolean {
        // Returns false when no dialog exists yet.
        return dialog?.isShowing ?: false
    }

    /**
     * Because it is sticky, the latest posted event of a matching type is delivered as soon as the
     * fragment registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    open fun onMessageEvent(event: BaseEvent) {
        // Subclasses may override to handle events.
    }
}
