/*
 * Shows the language choices for the app's current environment, checks the stored language, and
 * asks for confirmation before switching. onCreate inflates the layout, binds the radio buttons
 * through ButterKnife and calls refreshLanguageOptions. A click on any button reaches
 * onViewClicked, which maps the button to a language code and opens showChangeLanguageDialog.
 * Confirming hands that code to LanguageUtils, and declining re-runs refreshLanguageOptions so the
 * checked button matches the stored language again. Every method first asks Robust's PatchProxy
 * whether a patch handles the call, and if so it returns without running its own body.
 */
package com.dalveren.spx.base.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.widget.dialog.CustomDialog;

public class ChangeLanguageActivity extends BaseActivity {
    // Hot-fix redirect, looked up by name by Robust.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * ChangeLanguageActivity_ViewBinding fills these public fields when ButterKnife.bind runs and
     * sets them back to null in its unbind. They can only be used between the bind in onCreate and
     * the unbind in onDestroy.
     */
    @BindView(ViewIds.rb_set_english)
    public RadioButton mRbSetEnglish;
    @BindView(ViewIds.rb_set_indonesia)
    public RadioButton mRbSetIndonesia;
    @BindView(ViewIds.rb_set_malaysia)
    public RadioButton mRbSetMalaysia;
    @BindView(ViewIds.rb_set_thailand)
    public RadioButton mRbSetThailand;
    @BindView(ViewIds.rb_set_vietnam)
    public RadioButton mRbSetVietnam;
    @BindView(ViewIds.rb_set_philippines)
    public RadioButton mRbSetPhilippines;
    @BindView(ViewIds.rb_set_traditional_chinese)
    public RadioButton mRbSetTraditionalChinese;

    @BindView(ViewIds.rb_set_brazil)
    public RadioButton mRbSetBrazil;

    @BindView(ViewIds.rb_set_mexico)
    public RadioButton mRbSetMexico;

    /**
     * Holds the handle returned by ButterKnife.bind. It stays null if a patch handled onCreate
     * instead of this body, which is why onDestroy checks it before unbinding.
     */
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13302,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        // The ActivityLifecycleManager begin and end calls enclose super.onCreate, the layout, the
        // binding and the first refresh, so all of that setup happens between the two calls.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_change_language);
        // Binding must follow setContentView because the binding looks each radio button up in the
        // inflated layout and fails if one is missing. refreshLanguageOptions reads the bound
        // fields, so it must come after this.
        unbinder = ButterKnife.bind(this);

        refreshLanguageOptions();
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Restore language selection.
     */
    public final void refreshLanguageOptions() {
        // Returns early when a Robust patch has handled the call; the same guard opens every
        // method in this class.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13303, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Show the language option of the current region
        switch (AppEnvironment.getEnvType()) {
            // This switch only makes buttons visible and never hides any. Several env types share
            // a button: for example, 7 and 12 both reveal mRbSetTraditionalChinese. An env type
            // not listed, such as 6, leaves every visibility as the layout set it, and
            // mRbSetEnglish is never touched here.
            case 1:
                mRbSetIndonesia.setVisibility(View.VISIBLE);
                break;
            case 2:
                mRbSetMalaysia.setVisibility(View.VISIBLE);
                break;
            case 3:
                mRbSetThailand.setVisibility(View.VISIBLE);
                break;
            case 5:
                mRbSetVietnam.setVisibility(View.VISIBLE);
                break;
            case 4:
                mRbSetPhilippines.setVisibility(View.VISIBLE);
                break;
            case 7:
            case 12:
                mRbSetTraditionalChinese.setVisibility(View.VISIBLE);
                break;
            case 8:
            case 9:
                mRbSetBrazil.setVisibility(View.VISIBLE);
                break;
            case 10:
            case 11:
                mRbSetMexico.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // The stored code is compared with the same strings that onViewClicked passes to the
        // dialog, so a confirmed choice is checked again on the next visit. "en", and any code not
        // listed, falls to the default and checks mRbSetEnglish. A switch on a String throws
        // NullPointerException if the value is null.
        String language = LanguageUtils.getStoredLanguage();
        switch (language) {
            case "id":
                mRbSetIndonesia.setChecked(true);
                break;
            case "my":
                mRbSetMalaysia.setChecked(true);
                break;
            case "th":
                mRbSetThailand.setChecked(true);
                break;
            case "vn":
                mRbSetVietnam.setChecked(true);
                break;
            case "ph":
                mRbSetPhilippines.setChecked(true);
                break;
            case "zh-TW":
                mRbSetTraditionalChinese.setChecked(true);
                break;
            case "br":
                mRbSetBrazil.setChecked(true);
                break;
            case "es-MX":
                mRbSetMexico.setChecked(true);
                break;
            default:
                mRbSetEnglish.setChecked(true);
                break;
        }
    }

    /**
     * Show change language dialog.
     */
    public final void showChangeLanguageDialog(final String language) {
        if (PatchProxy.proxy(new Object[]{language}, this, changeQuickRedirect, false, 13306,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // The dialog is final so that both button listeners below can dismiss it.
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(getResources().getString(StringResourceIds.change_language));
        dialog.setTitleColor(getResources().getColor(ColorRes2.font_color));
        dialog.setTitleSize(20);
        dialog.setMessage(getResources().getString(StringResourceIds.confirm_update_language));
        dialog.setMessageColor(getResources().getColor(ColorRes2.split_vertical_line_color));
        dialog.setMessageSize(16);
        dialog.setIcon(getResources().getDrawable(DrawableRes2.icon_yes));
        // Yes dismisses the dialog and then passes this activity and the chosen code to
        // changeAppLanguage. For example, tapping mRbSetTraditionalChinese and confirming passes
        // "zh-TW".
        dialog.setPositiveButton(
                getResources().getString(StringResourceIds.yes),
                new CustomDialog.OnPositiveClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        LanguageUtils.changeAppLanguage(ChangeLanguageActivity.this, language, true);
                    }
                });
        dialog.setNegativeButton(
                getResources().getString(StringResourceIds.no),
                new CustomDialog.OnNegativeClickListener() {
                    @Override
                    public void onClick() {
                        // Tapping a radio button has already checked it. Declining therefore
                        // re-reads the stored language and checks its button again, which undoes
                        // the visible choice.
                        refreshLanguageOptions();
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13304, new Class[0],
                void.class).isSupported) {
            return;
        }
        // super.onDestroy runs first, then the binding clears the fields and removes the click
        // listeners. The null check covers a patched onCreate that never assigned unbinder.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Each id listed here must also be handled in onViewClicked. The binding class attaches to
     * each of these nine views a click listener that calls this method.
     */
    @OnClick({
        ViewIds.rb_set_english,
        ViewIds.rb_set_indonesia,
        ViewIds.rb_set_malaysia,
        ViewIds.rb_set_thailand,
        ViewIds.rb_set_vietnam,
        ViewIds.rb_set_philippines,
        ViewIds.rb_set_traditional_chinese,
        ViewIds.rb_set_brazil,
        ViewIds.rb_set_mexico,
    })
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13305, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // Each button id maps to the same code that refreshLanguageOptions compares against; for
        // example, rb_set_brazil gives "br". An id not listed does nothing.
        int viewId = view.getId();
        if (viewId == ViewIds.rb_set_english) {
            showChangeLanguageDialog("en");
        } else if (viewId == ViewIds.rb_set_indonesia) {
            showChangeLanguageDialog("id");
        } else if (viewId == ViewIds.rb_set_malaysia) {
            showChangeLanguageDialog("my");
        } else if (viewId == ViewIds.rb_set_thailand) {
            showChangeLanguageDialog("th");
        } else if (viewId == ViewIds.rb_set_vietnam) {
            showChangeLanguageDialog("vn");
        } else if (viewId == ViewIds.rb_set_philippines) {
            showChangeLanguageDialog("ph");
        } else if (viewId == ViewIds.rb_set_traditional_chinese) {
            showChangeLanguageDialog("zh-TW");
        } else if (viewId == ViewIds.rb_set_brazil) {
            showChangeLanguageDialog("br");
        } else if (viewId == ViewIds.rb_set_mexico) {
            showChangeLanguageDialog("es-MX");
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13308, new Class[0],
                void.class).isSupported) {
            return;
        }
        // As in onCreate, the superclass call sits between the matching ActivityLifecycleManager
        // begin and end calls; onRestart and onResume follow the same pattern.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13309, new Class[0],
                void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13310, new Class[0],
                void.class).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
