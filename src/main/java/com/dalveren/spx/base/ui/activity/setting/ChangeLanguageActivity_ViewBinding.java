/*
 * Connects ChangeLanguageActivity's nine radio button fields to views in the inflated layout and
 * routes their clicks to onViewClicked. The constructor runs the same four steps for each id: find
 * the view, cast it and assign it to the activity field, keep it in a field of this object, and
 * attach a click listener. unbind reverses this: it drops the activity reference, nulls the
 * activity's fields and removes each listener, so the views stop calling back into the activity. A
 * binding can be cleared only once.
 */
package com.dalveren.spx.base.ui.activity.setting;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ViewIds;

public class ChangeLanguageActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The constructor sets this and unbind nulls it. A null value means the bindings are already
   * cleared, and unbind uses that to refuse a second call.
   */
  public ChangeLanguageActivity target;

  /**
   * Each view field keeps its view so that unbind can still remove the listener after the
   * activity's own field has been nulled.
   */
  public View englishView;

  public View indonesiaView;

  public View malaysiaView;

  public View thailandView;

  public View vietnamView;

  public View philippinesView;

  public View traditionalChineseView;

  public View brazilView;

  public View mexicoView;

  /**
   * Must run on the UI thread, because it reads views and attaches listeners to them.
   */
  @UiThread
  public ChangeLanguageActivity_ViewBinding(ChangeLanguageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the layout
    // has no view with this id, and castView throws one if the view is not a RadioButton. A layout
    // that lacks any button therefore fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, ViewIds.rb_set_english, "field 'mRbSetEnglish' and method 'onViewClicked'");
    target.mRbSetEnglish = Utils.castView(view, ViewIds.rb_set_english, "field 'mRbSetEnglish'", RadioButton.class);
    englishView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on debounced views until the
    // main thread re-enables them after the current click. A fast double tap therefore opens only
    // one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This calls the constructor's target parameter, captured by the listener, not
        // this.target. The callback would still reach the activity after unbind nulls the field,
        // which is why unbind also removes every listener.
        target.onViewClicked(clickedView);
      }
    });
    // Same four steps for the next id. The description strings are used only in the exception
    // thrown when a view is missing or has the wrong type.
    view = Utils.findRequiredView(source, ViewIds.rb_set_indonesia, "field 'mRbSetIndonesia' and method 'onViewClicked'");
    target.mRbSetIndonesia = Utils.castView(view, ViewIds.rb_set_indonesia, "field 'mRbSetIndonesia'", RadioButton.class);
    indonesiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.rb_set_malaysia, "field 'mRbSetMalaysia' and method 'onViewClicked'");
    target.mRbSetMalaysia = Utils.castView(view, ViewIds.rb_set_malaysia, "field 'mRbSetMalaysia'", RadioButton.class);
    malaysiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.rb_set_thailand, "field 'mRbSetThailand' and method 'onViewClicked'");
    target.mRbSetThailand = Utils.castView(view, ViewIds.rb_set_thailand, "field 'mRbSetThailand'", RadioButton.class);
    thailandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.rb_set_vietnam, "field 'mRbSetVietnam' and method 'onViewClicked'");
    target.mRbSetVietnam = Utils.castView(view, ViewIds.rb_set_vietnam, "field 'mRbSetVietnam'", RadioButton.class);
    vietnamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.rb_set_philippines, "field 'mRbSetPhilippines' and method 'onViewClicked'");
    target.mRbSetPhilippines = Utils.castView(view, ViewIds.rb_set_philippines, "field 'mRbSetPhilippines'", RadioButton.class);
    philippinesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.rb_set_traditional_chinese, "field 'mRbSetTraditionalChinese' and method 'onViewClicked'");
    target.mRbSetTraditionalChinese = Utils.castView(view, ViewIds.rb_set_traditional_chinese, "field 'mRbSetTraditionalChinese'", RadioButton.class);
    traditionalChineseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.rb_set_brazil, "field 'mRbSetBrazil' and method 'onViewClicked'");
    target.mRbSetBrazil = Utils.castView(view, ViewIds.rb_set_brazil, "field 'mRbSetBrazil'", RadioButton.class);
    brazilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.rb_set_mexico, "field 'mRbSetMexico' and method 'onViewClicked'");
    target.mRbSetMexico = Utils.castView(view, ViewIds.rb_set_mexico, "field 'mRbSetMexico'", RadioButton.class);
    mexicoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Returns early when a Robust patch has handled the call.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13311, new Class[0], void.class).isSupported) {
      return;
    }
    ChangeLanguageActivity target = this.target;
    // A second unbind throws here instead of failing with a NullPointerException on the view
    // fields, which were nulled on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared first, so the binding counts as released before any field is
    // touched.
    this.target = null;

    target.mRbSetEnglish = null;
    target.mRbSetIndonesia = null;
    target.mRbSetMalaysia = null;
    target.mRbSetThailand = null;
    target.mRbSetVietnam = null;
    target.mRbSetPhilippines = null;
    target.mRbSetTraditionalChinese = null;
    target.mRbSetBrazil = null;
    target.mRbSetMexico = null;

    // Listeners are removed before the view references are dropped. Each listener holds the
    // activity, so leaving one set would keep the activity reachable through its view.
    englishView.setOnClickListener(null);
    englishView = null;
    indonesiaView.setOnClickListener(null);
    indonesiaView = null;
    malaysiaView.setOnClickListener(null);
    malaysiaView = null;
    thailandView.setOnClickListener(null);
    thailandView = null;
    vietnamView.setOnClickListener(null);
    vietnamView = null;
    philippinesView.setOnClickListener(null);
    philippinesView = null;
    traditionalChineseView.setOnClickListener(null);
    traditionalChineseView = null;
    brazilView.setOnClickListener(null);
    brazilView = null;
    mexicoView.setOnClickListener(null);
    mexicoView = null;
  }
}
