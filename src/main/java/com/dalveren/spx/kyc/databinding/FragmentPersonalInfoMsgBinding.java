/*
 * Wraps the layout LayoutRes2.fragment_personal_info_msg, whose root must be a ScrollView, in a
 * holder. The holder exposes two ConstraintLayout containers and thirteen CustomTextField fields.
 * inflate inflates unattached, attaches manually when asked, and passes the root to bind. bind
 * checks seventeen ids in a fixed order and throws, naming the first absent one. The two barriers
 * it checks are required but not kept, so the instance holds the root, the containers and the text
 * fields.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;
import com.dalveren.spx.kyc.widget.CustomTextField;

public final class FragmentPersonalInfoMsgBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * clRg and clRne are exposed as whole containers, from ViewIds.cl_rg and ViewIds.cl_rne. Callers
   * can act on each group as a unit, separately from the text fields inside them.
   */
  @NonNull
  public final ConstraintLayout clRg;

  @NonNull
  public final ConstraintLayout clRne;

  /**
   * Each CustomTextField field maps to an id of the same name with a tv_ prefix. For example,
   * birthDate is tv_birth_date, registerUfRg is tv_register_uf_rg and rneExpireDate is
   * tv_rne_expire_date.
   */
  @NonNull
  public final CustomTextField birthDate;

  @NonNull
  public final CustomTextField cnpj;

  @NonNull
  public final CustomTextField countryOfRegion;

  @NonNull
  public final CustomTextField email;

  @NonNull
  public final CustomTextField fatherName;

  @NonNull
  public final CustomTextField gender;

  @NonNull
  public final CustomTextField motherName;

  @NonNull
  public final CustomTextField nationality;

  @NonNull
  public final CustomTextField registerUfRg;

  @NonNull
  public final CustomTextField registeredUfRne;

  @NonNull
  public final CustomTextField rgNumber;

  @NonNull
  public final CustomTextField rne;

  @NonNull
  public final CustomTextField rneExpireDate;

  /**
   * firstBarrier and secondBarrier are part of the signature only. They are not assigned, unlike
   * every other argument.
   */
  public FragmentPersonalInfoMsgBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clRg, @NonNull ConstraintLayout clRne,
      @NonNull Barrier firstBarrier, @NonNull Barrier secondBarrier,
      @NonNull CustomTextField birthDate, @NonNull CustomTextField cnpj,
      @NonNull CustomTextField countryOfRegion, @NonNull CustomTextField email,
      @NonNull CustomTextField fatherName, @NonNull CustomTextField gender,
      @NonNull CustomTextField motherName, @NonNull CustomTextField nationality,
      @NonNull CustomTextField registerUfRg, @NonNull CustomTextField registeredUfRne,
      @NonNull CustomTextField rgNumber, @NonNull CustomTextField rne,
      @NonNull CustomTextField rneExpireDate) {
    this.rootView = rootView;
    this.clRg = clRg;
    this.clRne = clRne;
    this.birthDate = birthDate;
    this.cnpj = cnpj;
    this.countryOfRegion = countryOfRegion;
    this.email = email;
    this.fatherName = fatherName;
    this.gender = gender;
    this.motherName = motherName;
    this.nationality = nationality;
    this.registerUfRg = registerUfRg;
    this.registeredUfRne = registeredUfRne;
    this.rgNumber = rgNumber;
    this.rne = rne;
    this.rneExpireDate = rneExpireDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInfoMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, with attachToRoot false. The explicit addView
    // that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutRes2.fragment_personal_info_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInfoMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // The two containers are checked before the barriers and the text fields. If cl_rne and
      // tv_email are both absent, the error names cl_rne.
      id = ViewIds.cl_rg;
      ConstraintLayout clRg = rootView.findViewById(id);
      if (clRg == null) {
        break missingId;
      }

      id = ViewIds.cl_rne;
      ConstraintLayout clRne = rootView.findViewById(id);
      if (clRne == null) {
        break missingId;
      }

      // A missing barrier aborts binding just like a missing text field, even though no barrier is
      // kept on the holder.
      id = ViewIds.first_barrier;
      Barrier firstBarrier = rootView.findViewById(id);
      if (firstBarrier == null) {
        break missingId;
      }

      id = ViewIds.second_barrier;
      Barrier secondBarrier = rootView.findViewById(id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = ViewIds.tv_birth_date;
      CustomTextField birthDate = rootView.findViewById(id);
      if (birthDate == null) {
        break missingId;
      }

      id = ViewIds.tv_cnpj;
      CustomTextField cnpj = rootView.findViewById(id);
      if (cnpj == null) {
        break missingId;
      }

      id = ViewIds.tv_country_of_region;
      CustomTextField countryOfRegion = rootView.findViewById(id);
      if (countryOfRegion == null) {
        break missingId;
      }

      id = ViewIds.tv_email;
      CustomTextField email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = ViewIds.tv_father_name;
      CustomTextField fatherName = rootView.findViewById(id);
      if (fatherName == null) {
        break missingId;
      }

      id = ViewIds.tv_gender;
      CustomTextField gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = ViewIds.tv_mother_name;
      CustomTextField motherName = rootView.findViewById(id);
      if (motherName == null) {
        break missingId;
      }

      id = ViewIds.tv_nationality;
      CustomTextField nationality = rootView.findViewById(id);
      if (nationality == null) {
        break missingId;
      }

      id = ViewIds.tv_register_uf_rg;
      CustomTextField registerUfRg = rootView.findViewById(id);
      if (registerUfRg == null) {
        break missingId;
      }

      id = ViewIds.tv_registered_uf_rne;
      CustomTextField registeredUfRne = rootView.findViewById(id);
      if (registeredUfRne == null) {
        break missingId;
      }

      id = ViewIds.tv_rg_number;
      CustomTextField rgNumber = rootView.findViewById(id);
      if (rgNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_rne;
      CustomTextField rne = rootView.findViewById(id);
      if (rne == null) {
        break missingId;
      }

      id = ViewIds.tv_rne_expire_date;
      CustomTextField rneExpireDate = rootView.findViewById(id);
      if (rneExpireDate == null) {
        break missingId;
      }

      // The cast requires a ScrollView root. A root of any other type throws ClassCastException
      // after all seventeen lookups succeeded.
      return new FragmentPersonalInfoMsgBinding((ScrollView) rootView, clRg, clRne, firstBarrier,
          secondBarrier, birthDate, cnpj, countryOfRegion, email, fatherName, gender, motherName,
          nationality, registerUfRg, registeredUfRne, rgNumber, rne, rneExpireDate);
    }
    // Example: if only tv_gender is absent, the lookups from cl_rg through tv_father_name succeed
    // and id is left at ViewIds.tv_gender. That resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
