/*
 * A dialog offering network diagnosis. onCreateView inflates the binding and stores it, and
 * onViewCreated then wires its two views. Tapping the message starts the diagnosis task activity
 * with the app key and a help string and then dismisses; tapping cancel only dismisses.
 * newInstance is the way to create the dialog.
 */
package com.dalveren.spx.login.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.netdiagnosis.ui.NetDiagnosisTaskActivity;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.databinding.DialogNetworkDiagnosisBinding;
import com.dalveren.spx.base.utils.EnvManager;

public class NetworkDiagnosisDialogFragment extends DialogFragment {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Set in onCreateView; setupClickListeners dereferences it, so it works only after onCreateView
    * has run.
    */
   public DialogNetworkDiagnosisBinding binding;

   @Override
   @Nullable
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // When a patch handles this call, the view it returns is used and no binding is created.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 15733, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
      if (result.isSupported) {
         return (View)result.result;
      } else {
         // Inflated without a parent container; the root is returned to DialogFragment as the
         // dialog's content.
         this.binding = DialogNetworkDiagnosisBinding.inflate(inflater);
         return this.binding.getRoot();
      }
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 15734, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
         this.setupClickListeners();
      }
   }

   public final void setupClickListeners() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15735, new Class[0], Void.TYPE).isSupported) {
         this.binding.message.setOnClickListener((v) -> {
            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15737, new Class[]{View.class}, Void.TYPE).isSupported) {
               // getContext is null once the fragment is detached; the launch is then skipped, but
               // the dialog is still dismissed.
               if (this.getContext() != null) {
                  // The help text is resolved from the current context's resources each time the
                  // message is tapped.
                  NetDiagnosisTaskActivity.start(this.getContext(), EnvManager.getAppKey(), this.getContext().getString(StringResourceIds.network_diagnosis_help));
               }

               this.dismiss();
            }
         });
         this.binding.cancel.setOnClickListener((v) -> {
            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15736, new Class[]{View.class}, Void.TYPE).isSupported) {
               this.dismiss();
            }
         });
      }
   }

   public static NetworkDiagnosisDialogFragment newInstance() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15732, new Class[0], NetworkDiagnosisDialogFragment.class);
      // Creates the fragment with no arguments bundle, so the dialog carries no per-instance
      // state.
      return result.isSupported ? (NetworkDiagnosisDialogFragment)result.result : new NetworkDiagnosisDialogFragment();
   }
}
