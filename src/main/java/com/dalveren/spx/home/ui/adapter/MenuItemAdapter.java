/*
 * Renders a menu from MenuDisplayEntity rows whose item type picks the layout: plain and new-style
 * items, divider, space, plain and new-style switches, a hidden row and a custom-click item. Taps
 * reach the item click listener set in the constructor, which notifies the optional
 * MenuItemClickListener and then opens the entity's route or activity for types 0 and 7, or calls
 * the entity's own listener for type 6. For the two p2p switch keys and, in variant A2, the
 * contract key, convert installs itemView click handlers that act directly instead. refreshEntity,
 * replaceEntity and updateEntity swap a row, matched by menu key, for a new entity.
 */
package com.dalveren.spx.home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.BaseLayoutIds;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.TrackingUtils;
import com.dalveren.spx.base.widget.popup.CustomPopWindow;
import com.dalveren.spx.home.DimenRes;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.MenuDisplayEntity;
import com.dalveren.spx.home.manager.DriverContractManager;
import com.dalveren.spx.p2p.manager.P2PAutoAcceptManager;
import com.dalveren.spx.p2p.utils.P2POrderUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.List;
import java.util.Objects;

public class MenuItemAdapter extends BaseMultiItemQuickAdapter<MenuDisplayEntity, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Told about each non-null tapped item before any navigation; rows whose itemView click is
     * replaced in convert, such as the p2p switches and the A2 contract row, never reach it.
     */
    public MenuItemClickListener listener;

    public MenuItemAdapter(boolean showCampaignHint) {
        // Passes null as the initial data; the rows are set later through the base adapter.
        super(null);
        // Maps each item type to its layout; types 0 and 6 share item_menu_item, and the two
        // switch types and the hidden row use layouts from the base module.
        addItemType(0, LayoutIds.item_menu_item);
        addItemType(7, LayoutIds.item_menu_item_new);
        addItemType(1, LayoutIds.item_menu_divider);
        addItemType(2, LayoutIds.item_menu_space);
        addItemType(3, BaseLayoutIds.item_menu_switch);
        addItemType(8, LayoutIds.item_menu_switch_new);
        addItemType(4, BaseLayoutIds.item_menu_hide);
        addItemType(6, LayoutIds.item_menu_item);
        setOnItemClickListener(((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 20565, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            // getItem yields null for an out-of-range position, which every branch below checks
            // before use.
            MenuDisplayEntity menuDisplayModel = getItem(position);

            if (menuDisplayModel != null && listener != null) {
                listener.onItemClick(menuDisplayModel);
            }

            // Only types 0 and 7 navigate; switches, dividers, spaces and hidden rows do nothing
            // here besides notifying the listener.
            if (menuDisplayModel != null
                    && (menuDisplayModel.getItemType() == 0 || menuDisplayModel.getItemType() == 7)) {
                try {
                    // The general extra goes into the entity's own bundle when it has one,
                    // otherwise into this new empty bundle.
                    Bundle bundle = new Bundle();
                    if (menuDisplayModel.getBundle() != null) {
                        bundle = menuDisplayModel.getBundle();
                    }
                    if (menuDisplayModel.getGeneralExtra() != null) {
                        bundle.putSerializable("key_general_extra", menuDisplayModel.getGeneralExtra());
                    }
                    String routePath = menuDisplayModel.getTargetRoutePath();
                    // A null or empty route path means the row targets an Activity class directly;
                    // otherwise Router2 navigates to the path with the same bundle.
                    if (TextUtils.isEmpty(routePath)) {
                        Intent intent = new Intent(view.getContext(), menuDisplayModel.getTargetClass());
                        intent.putExtras(bundle);
                        view.getContext().startActivity(intent);
                    } else {
                        Router2.navigate(routePath, bundle);
                    }
                    // Opening order statistics sets personal guide flag 16, and putting the entity
                    // back with replaceEntity makes convert run again for that row so its tv_guide
                    // badge, checked against the same flag, is hidden.
                    if ("new_personal/order_statistics".equals(menuDisplayModel.getMenuKey())) {
                        CacheAccess.AppSettings.setPersonalGuideFlags(16, true);
                        replaceEntity(menuDisplayModel);
                    }
                } catch (Exception e) {
                    LegacyLogUtils.logDebug("Start target failed! Please check!");

                }
            }

            // Type 6 rows have no navigation target; they run the View click listener stored on
            // the entity.
            if (menuDisplayModel != null && menuDisplayModel.getItemType() == 6 && menuDisplayModel.getListener() != null) {
                menuDisplayModel.getListener().onClick(view);
            }
        }));
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MenuDisplayEntity item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 20558, new Class[]{BaseViewHolder.class, MenuDisplayEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both switch types are bound here and return early, so none of the item handling below
        // applies to them.
        if (item.getItemType() == 3 || item.getItemType() == 8) {
            // A zero resource id means no title, and the text is set to empty.
            if (item.getTitleResId() != 0) {
                helper.setText(HomeViewIds.tv_title, item.getTitleResId());
            } else {
                helper.setText(HomeViewIds.tv_title, "");
            }
            if (item.getIconResId() != 0) {
                helper.setBackgroundRes(HomeViewIds.iv_icon, item.getIconResId());
                helper.setVisible(HomeViewIds.iv_icon, true);
            }

            ImageView ivTip = helper.getView(HomeViewIds.iv_tip);
            Switch switchItem = helper.getView(HomeViewIds.switch_item);
            // The switch mirrors the entity's stored state on each bind; the handlers below keep
            // the entity and the switch in step.
            switchItem.setChecked(item.isSwitchEnable());

            // For the push-notification switch, a row tap asks for confirmation first; the switch
            // flips, the entity updates, the event is tracked and the manager is told only when
            // the user presses OK.
            if ("new_personal/switch_p2p_pn".equals(item.getMenuKey())) {
                ivTip.setVisibility(View.GONE);
                helper.itemView.setOnClickListener(view -> {
                    if (PatchProxy.proxy(new Object[]{switchItem, item, view}, null, changeQuickRedirect, true, 20562, new Class[]{Switch.class, MenuDisplayEntity.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The checked state is captured at tap time, so the message and the confirm
                    // action both use the state before the tap: for example, checked true shows
                    // the close message and confirming sets push state false.
                    boolean isChecked = switchItem.isChecked();
                    new FluentDialog(view.getContext(), LayoutIds.dialog_notify_normal_new)
                            .setText(HomeViewIds.tv_title, HomeStringIds.title_notification)
                            .setText(HomeViewIds.tv_message, isChecked ? HomeStringIds.msg_p2p_close_notification
                                    : HomeStringIds.msg_p2p_open_notification)
                            .setText(HomeViewIds.tv_cancel, HomeStringIds.cancel)
                            .setText(HomeViewIds.tv_confirm, HomeStringIds.ok)
                            .setViewVisibility(HomeViewIds.divider_button, View.VISIBLE)
                            .setOnClickListener(HomeViewIds.tv_cancel, null)
                            .setOnClickListener(HomeViewIds.tv_confirm, v -> {
                                if (PatchProxy.proxy(new Object[]{switchItem, new Byte(isChecked ? (byte) 1 : (byte) 0), item, v}, null, changeQuickRedirect, true, 20563, new Class[]{Switch.class, boolean.class, MenuDisplayEntity.class, View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                switchItem.setChecked(!isChecked);
                                item.setSwitchEnable(switchItem.isChecked());
                                TrackingUtils.logEvent(switchItem.isChecked() ? "p2p_main_page_allocation_on"
                                        : "p2p_main_page_allocation_off");
                                P2PAutoAcceptManager.getInstance().setPushState(!isChecked);
                            }).show();
                });
            } else if ("new_personal/switch_p2p_auto_accept".equals(item.getMenuKey())) {
                ivTip.setVisibility(View.VISIBLE);
                ivTip.setOnClickListener(view -> {
                    if (PatchProxy.proxy(new Object[]{helper, view}, null, changeQuickRedirect, true, 20561, new Class[]{BaseViewHolder.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Context context = view.getContext();
                    CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                            .setContentView(P2POrderUtils.createAutoAcceptDistancePopup(context))
                            .setFocusable(true)
                            .build();
                    // The popup is placed above the row: its top is the row's screen top minus the
                    // popup height, moved down 10dp; for example, a row top of 800px, a 300px
                    // popup and 10dp equal to 30px give yOff 530.
                    int px12 = context.getResources().getDimensionPixelSize(DimenRes.activity_horizontal_margin);
                    int yOff = ViewUtils.getViewScreenTop(helper.itemView) - popWindow.getPopupHeight() + ViewUtils.dp2px(context, 10.0F);
                    TrackingUtils.logEvent("p2p_main_page_auto_accept_detail");
                    popWindow.showAtLocation(ViewUtils.getActivity(view), helper.itemView, Gravity.START | Gravity.TOP, px12, yOff);
                });
                helper.itemView.setOnClickListener(view -> {
                    if (PatchProxy.proxy(new Object[]{switchItem, item, view}, null, changeQuickRedirect, true, 20560, new Class[]{Switch.class, MenuDisplayEntity.class, View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    boolean selected = !switchItem.isChecked();
                    // When the server config forces auto-accept, turning it off is refused with a
                    // toast and nothing changes; turning it on is still allowed.
                    if (P2PAutoAcceptManager.getInstance().getServerConfig().isForceAutoAccept() && !selected) {
                        ToastUtils.showShortToast(HomeStringIds.p2p_msg_force_auto_accept_turned_on);
                        return;
                    }

                    switchItem.setChecked(selected);
                    item.setSwitchEnable(selected);
                    TrackingUtils.logEvent(switchItem.isChecked() ? "p2p_main_page_accept_on"
                            : "p2p_main_page_accept_off");
                    P2PAutoAcceptManager.getInstance().setAutoAcceptState(selected);
                });

            }
            // Switch rows leave here, so the menu-key tag at the end of convert is not set for
            // them.
            return;
        }
        if (item.getItemType() == 0 || item.getItemType() == 7) {
            if (item.getTitleResId() != 0) {
                helper.setText(HomeViewIds.tv_title, item.getTitleResId());
            } else {
                helper.setText(HomeViewIds.tv_title, "");
            }

            // The arrow only appears on rows without an icon; setGone(id, false) makes the view
            // GONE.
            if (item.getIconResId() != 0) {
                helper.setBackgroundRes(HomeViewIds.iv_icon, item.getIconResId());
                helper.setVisible(HomeViewIds.iv_icon, true);
                helper.setGone(HomeViewIds.iv_arrow, false);
            } else {
                helper.setGone(HomeViewIds.iv_icon, false);
                helper.setVisible(HomeViewIds.iv_arrow, true);
            }

            // An empty or null hint removes the right-hand hint text entirely instead of showing a
            // blank view.
            if (!TextUtils.isEmpty(item.getRightHintText())) {
                helper.setText(HomeViewIds.tv_right_hint, item.getRightHintText());
                helper.setVisible(HomeViewIds.tv_right_hint, true);
            } else {
                helper.setGone(HomeViewIds.tv_right_hint, false);
            }

            View redDot = helper.getView(HomeViewIds.view_red_dot);
            redDot.setVisibility(item.isShowRedDot() ? View.VISIBLE : View.GONE);

            ImageView rightIcon = (ImageView) helper.getView(HomeViewIds.iv_right_icon);
            if (item.getRightDrawableResId() != 0) {
                rightIcon.setVisibility(View.VISIBLE);
                rightIcon.setImageResource(item.getRightDrawableResId());
            } else {
                rightIcon.setVisibility(View.GONE);
            }

            // The guide badge stays on the order statistics row until the click handler in the
            // constructor sets personal guide flag 16.
            if ("new_personal/order_statistics".equals(item.getMenuKey()) && !CacheAccess.AppSettings.isPersonalGuideShown(16)) {
                helper.setVisible(HomeViewIds.tv_guide, true);
            } else {
                helper.setGone(HomeViewIds.tv_guide, false);
            }

            // The count badge shows on the covid center row only for a positive red dot count,
            // formatted into the invalid_count string.
            if ("new_personal/covid_center".equals(item.getMenuKey()) && item.getRedDotCount() > 0) {
                helper.setVisible(HomeViewIds.cl_count, true);
                helper.setText(HomeViewIds.tv_count_hint,
                        helper.itemView.getContext().getString(HomeStringIds.invalid_count, item.getRedDotCount()));
            } else {
                helper.setGone(HomeViewIds.cl_count, false);
            }
            // Only in variant A2 does the contract row get its own click handler and badge; in
            // other variants convert installs no click handler for this row.
            if ("new_personal/setting/my_contract".equals(item.getMenuKey())) {
                if (AppEnvironment.isVariantA2()) {
                    boolean signContract = DriverContractManager.getInstance().isContractPending();
                    // The pending badge appears when isContractPending is false, and a tap then
                    // opens the contract main page; when it is true the tap opens the review page.
                    if (!signContract) {
                        helper.setVisible(HomeViewIds.cl_count, true);
                        helper.setText(HomeViewIds.tv_count_hint, HomeStringIds.title_pending);
                    }
                    helper.itemView.setOnClickListener(view -> {
                        if (PatchProxy.proxy(new Object[]{new Byte(signContract ? (byte) 1 : (byte) 0), view}, null, changeQuickRedirect, true, 20559, new Class[]{boolean.class, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (signContract) {
                            DriverContractManager.getInstance().openContractReview(view.getContext());
                        } else {
                            DriverContractManager.getInstance().openContractMain(view.getContext());
                        }
                    });
                }
            } else {
                // Sends the tap on to the item click listener, subtracting the header count so the
                // position indexes the data list rather than the RecyclerView.
                helper.itemView.setOnClickListener(view -> {
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(this, view, helper.getLayoutPosition() - getHeaderLayoutCount());
                    }
                });
                // The covid center row keeps the count badge set above; every other row here has
                // it removed.
                if (!"new_personal/covid_center".equals(item.getMenuKey())) {
                    helper.setGone(HomeViewIds.cl_count, false);
                }
            }
        }

        // Type 6 rows only get title, icon and arrow; their click is handled by the entity
        // listener in the constructor.
        if (item.getItemType() == 6) {
            if (item.getTitleResId() != 0) {
                helper.setText(HomeViewIds.tv_title, item.getTitleResId());
            } else {
                helper.setText(HomeViewIds.tv_title, "");
            }

            if (item.getIconResId() != 0) {
                helper.setBackgroundRes(HomeViewIds.iv_icon, item.getIconResId());
                helper.setVisible(HomeViewIds.iv_icon, true);
            } else {
                helper.setGone(HomeViewIds.iv_icon, false);
            }

            // Only the tob_profile row hides its arrow; setGone takes a visibility flag, so all
            // other type 6 rows show it.
            boolean hideArrow = "new_personal/setting/tob_profile".equals(item.getMenuKey());
            helper.setGone(HomeViewIds.iv_arrow, !hideArrow);
        }
        // Types 1, 2 and 4 get nothing from convert but this tag of their menu key.
        helper.itemView.setTag(item.getMenuKey());
    }

    public void setListener(MenuItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * When attached to a RecyclerView the update is posted to run on the next animation frame
     * instead of inside the current call; when detached it runs at once.
     */
    public void refreshEntity(@NonNull MenuDisplayEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 20555, new Class[]{MenuDisplayEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getRecyclerView() != null) {
            getRecyclerView().postOnAnimation(() -> {
                if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 20564, new Class[]{MenuDisplayEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                updateEntity(entity);
            });
        } else {
            updateEntity(entity);
        }
    }

    /**
     * Replaces the first row with the same menu key even when the two entities are equal, so that
     * row is always rebound; nothing happens when no key matches.
     */
    public void replaceEntity(MenuDisplayEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 20557, new Class[]{MenuDisplayEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        List<MenuDisplayEntity> list = getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMenuKey().equals(entity.getMenuKey())) {
                setData(i, entity);
                break;
            }
        }
    }

    /**
     * Unlike replaceEntity, this compares keys with Objects.equals, so null keys match each other,
     * and leaves a row alone when the new entity equals it.
     */
    public final void updateEntity(@NonNull MenuDisplayEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 20556, new Class[]{MenuDisplayEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        List<MenuDisplayEntity> originList = getData();
        for (int i = 0; i < originList.size(); i++) {
            MenuDisplayEntity displayEntity = originList.get(i);
            if (Objects.equals(displayEntity.getMenuKey(), entity.getMenuKey())) {
                // An equal row does not stop the loop: the search goes on through later rows with
                // the same key, and only the first one that differs is replaced.
                if (!displayEntity.equals(entity)) {
                    setData(i, entity);
                    break;
                }
            }
        }
    }
}
