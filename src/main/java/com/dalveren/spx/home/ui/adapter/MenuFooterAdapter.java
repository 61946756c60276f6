/*
 * Binds footer menu entries to rows that show an icon, a title, an unread-count badge and, for two
 * upload menu keys, a tip icon that opens a timed guide bubble. A row click first notifies the
 * optional MenuItemClickListener. It then opens the entry's target, either by route path through
 * Router2 or by starting its activity class, with the entry's extra in a Bundle. removeDuplicate
 * swaps in a changed entry that shares a menu key with an existing row.
 */
package com.dalveren.spx.home.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.widget.adapter.list.BaseListAdapter;
import com.dalveren.sc.common.widget.adapter.list.ListViewHolder;
import com.dalveren.spx.home.bean.MenuDisplayEntity;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.userguide.bubble.BubbleOffset;
import com.dalveren.userguide.UserGuide;
import com.dalveren.userguide.core.GuideBuilder;
import com.dalveren.userguide.model.BubbleConfig;

import java.util.List;
import java.util.Objects;

public class MenuFooterAdapter extends BaseListAdapter<MenuDisplayEntity> {

  /**
   * Host fragment whose activity is looked up each time a bubble is requested, so no bubble
   * appears while that activity is missing or finishing.
   */
  public Fragment fragment;
  /**
   * Optional; while null, clicks only navigate. It is read at click time, so a listener set later
   * also applies to rows already bound.
   */
  public MenuItemClickListener clickListener;

  public MenuFooterAdapter(Fragment fragment) {
    // Passes null as the initial data; rows come from data set later through the base adapter.
    super(null, LayoutIds.item_menu_footer);
    this.fragment = fragment;
  }

  @Override
  public void convert(@NonNull ListViewHolder holder, MenuDisplayEntity item, int position) {
    // Re-reads the entry at this position from the adapter data; a null entry leaves the row as it
    // was.
    MenuDisplayEntity item1 = getItem(position);
    if (item1 == null) {
      return;
    }
    View view = holder.itemView;
    // Zero resource ids are skipped, leaving whatever icon or title the view already showed.
    if (item1.getIconResId() != 0) {
      ((ImageView) view.findViewById(HomeViewIds.iv_icon))
          .setImageDrawable(view.getContext().getDrawable(item1.getIconResId()));
    }
    if (item1.getTitleResId() != 0) {
      ((TextView) view.findViewById(HomeViewIds.tv_title))
          .setText(view.getContext().getString(item1.getTitleResId()));
    }
    int redDotCount = item1.getRedDotCount();
    TextView tvReddot = view.findViewById(HomeViewIds.tv_dot_count);
    // Counts above 99 show the ninety_nine_plus string (150 shows it), 1 to 99 show the number (7
    // shows "7"), and zero or negative hides the badge.
    if (redDotCount > 99) {
      tvReddot.setVisibility(View.VISIBLE);
      tvReddot.setText(view.getContext().getString(HomeStringIds.ninety_nine_plus));
    } else if (redDotCount > 0) {
      tvReddot.setVisibility(View.VISIBLE);
      tvReddot.setText(String.valueOf(redDotCount));
    } else {
      tvReddot.setVisibility(View.GONE);
    }

    // Only the two upload keys get the tip icon; other rows hide it and drop its listener, so a
    // recycled row does not keep a tip from an earlier entry.
    if ("new_personal/footer/upload_photo".equals(item.getMenuKey())
        || "new_personal/footer/upload_epod".equals(item.getMenuKey())) {
      ((ImageView) view.findViewById(HomeViewIds.iv_tip)).setVisibility(View.VISIBLE);
      ((ImageView) view.findViewById(HomeViewIds.iv_tip)).setOnClickListener(
          v -> {
            showUploadPhotoBubble(view.findViewById(HomeViewIds.iv_tip),
                view.getContext().getString(HomeStringIds.text_dialog_upload_photo_hint));
          });
    } else {
      ((ImageView) view.findViewById(HomeViewIds.iv_tip)).setVisibility(View.GONE);
      ((ImageView) view.findViewById(HomeViewIds.iv_tip)).setOnClickListener(null);
    }

    view.setOnClickListener(
        v -> {
          // The listener runs inside the try, so if it throws, navigation is skipped and only the
          // log line remains.
          try {
            if (clickListener != null) {
              clickListener.onItemClick(item1);
            }
            Bundle param = new Bundle();
            // The extra travels under "key_general_extra" on both paths; without one the Bundle is
            // empty.
            if (item1.getGeneralExtra() != null) {
              param.putSerializable("key_general_extra", item1.getGeneralExtra());
            }
            String targetRoutePath = item1.getTargetRoutePath();
            // Without a route path the target activity class is started directly
            if (TextUtils.isEmpty(targetRoutePath)) {
              Intent intent = new Intent(v.getContext(), item1.getTargetClass());
              intent.putExtras(param);
              v.getContext().startActivity(intent);
            } else {
              Router2.navigate(targetRoutePath, param);
            }
          } catch (Exception e) {
            // An exception from the listener, the Intent or the route is caught here and only
            // logged at debug level, so a bad target does not escape the click handler.
            LegacyLogUtils.logDebug("Start target failed! Please check!");
          }
        });
  }

  public void setClickListener(MenuItemClickListener listener) {
    this.clickListener = listener;
  }

  /**
   * Builds a guide bubble showing msg anchored to view, using the simple black bubble layout;
   * nothing is shown unless the fragment's activity exists and is not finishing.
   */
  public final void showUploadPhotoBubble(View view, String msg) {
    Activity activity = fragment.getActivity();
    if (activity != null && !activity.isFinishing()) {
      GuideBuilder builder = UserGuide.with(activity);
      builder.setLabel("SHOW_FOOTER_UPLOAD_PHOTO");

      BubbleConfig bubbleConfig = BubbleConfig.newInstance();
      bubbleConfig.setLayoutRes(LayoutIds.layout_simple_black_bubble, HomeViewIds.popup_bubble);
      // The bubble cannot be cancelled but dismisses itself after 5 * 1000 = 5000 ms.
      bubbleConfig.setCancelable(false);
      bubbleConfig.setAutoDismiss(true);
      bubbleConfig.setDuration(5 * 1000L);

      // Runs once the bubble layout is inflated: fills in the message text and hides the layout's
      // close button.
      bubbleConfig.setOnLayoutInflatedListener((bubbleView, guideBubble) -> {
        ((TextView) bubbleView.findViewById(HomeViewIds.tv_msg)).setText(msg);
        bubbleView.findViewById(HomeViewIds.iv_close).setVisibility(View.GONE);
      });

      bubbleConfig.setAnchor(view, new BubbleOffset(0, 1), 0, 16);

      builder.addGuidePage(bubbleConfig);
      builder.setAlwaysShow(true);
      builder.show();
    }
  }

  /**
   * Replaces the first entry whose menu key matches data's key (Objects.equals, so a null key
   * matches a null key) and that is not equal to data, then stops. A matching entry that already
   * equals data is passed over, and with no match the list is left unchanged.
   */
  public void removeDuplicate(MenuDisplayEntity data) {
    List<MenuDisplayEntity> items = getData();
    for (int i = 0; i < items.size(); i++) {
      MenuDisplayEntity item = items.get(i);
      if (Objects.equals(item.getMenuKey(), data.getMenuKey())) {
        if (!item.equals(data)) {
          setItem(data, i);
          break;
        }
      }
    }
  }
}
