/*
 * Binds the language-selection layout: a LinearLayout root with a title, a RadioGroup and nine
 * radio buttons, one for each language option. inflate builds the view tree and hands it to bind.
 * bind looks up all eleven children by id, the title first, then the nine buttons, then the group,
 * and builds the holder only once every lookup succeeds. The first missing id ends binding with a
 * NullPointerException that names that resource.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityChangeLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ActivityChangeLanguageBinding(@NonNull LinearLayout root,
      @NonNull ScCommonTitle commonTitle, @NonNull CusRadioButton rbSetBrazil,
      @NonNull CusRadioButton rbSetEnglish, @NonNull CusRadioButton rbSetIndonesian,
      @NonNull CusRadioButton rbSetMalay, @NonNull CusRadioButton rbSetMexico,
      @NonNull CusRadioButton rbSetPhilippines, @NonNull CusRadioButton rbSetThailand,
      @NonNull CusRadioButton rbSetTraditionalChinese, @NonNull CusRadioButton rbSetVietnamese,
      @NonNull RadioGroup rgSelectLanguage) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root that bind
    // expects; attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.activity_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // Each lookup writes the id before searching, so if this one fails the message names
      // rb_set_brazil even when later buttons are also missing.
      id = ViewIds.rb_set_brazil;
      CusRadioButton rbSetBrazil = rootView.findViewById(id);
      if (rbSetBrazil == null) {
        break missingId;
      }

      id = ViewIds.rb_set_english;
      CusRadioButton rbSetEnglish = rootView.findViewById(id);
      if (rbSetEnglish == null) {
        break missingId;
      }

      // The id searched is rb_set_indonesia, which differs from the local name; renaming either
      // side must keep the layout id in step.
      id = ViewIds.rb_set_indonesia;
      CusRadioButton rbSetIndonesian = rootView.findViewById(id);
      if (rbSetIndonesian == null) {
        break missingId;
      }

      // In the same way, the layout id here is rb_set_malaysia.
      id = ViewIds.rb_set_malaysia;
      CusRadioButton rbSetMalay = rootView.findViewById(id);
      if (rbSetMalay == null) {
        break missingId;
      }

      id = ViewIds.rb_set_mexico;
      CusRadioButton rbSetMexico = rootView.findViewById(id);
      if (rbSetMexico == null) {
        break missingId;
      }

      id = ViewIds.rb_set_philippines;
      CusRadioButton rbSetPhilippines = rootView.findViewById(id);
      if (rbSetPhilippines == null) {
        break missingId;
      }

      id = ViewIds.rb_set_thailand;
      CusRadioButton rbSetThailand = rootView.findViewById(id);
      if (rbSetThailand == null) {
        break missingId;
      }

      id = ViewIds.rb_set_traditional_chinese;
      CusRadioButton rbSetTraditionalChinese = rootView.findViewById(id);
      if (rbSetTraditionalChinese == null) {
        break missingId;
      }

      // The layout id here is rb_set_vietnam.
      id = ViewIds.rb_set_vietnam;
      CusRadioButton rbSetVietnamese = rootView.findViewById(id);
      if (rbSetVietnamese == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under the root, so the buttons above are found at
      // any depth, whether or not they sit inside this group.
      id = ViewIds.rg_select_language;
      RadioGroup rgSelectLanguage = rootView.findViewById(id);
      if (rgSelectLanguage == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which matches the lookup order above;
      // swapping two CusRadioButton arguments would still compile.
      return new ActivityChangeLanguageBinding((LinearLayout) rootView, commonTitle, rbSetBrazil,
          rbSetEnglish, rbSetIndonesian, rbSetMalay, rbSetMexico, rbSetPhilippines, rbSetThailand,
          rbSetTraditionalChinese, rbSetVietnamese, rgSelectLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
