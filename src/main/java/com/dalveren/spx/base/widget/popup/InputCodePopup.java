/*
 * A full-width popup collects a reply text plus attached photos and passes both to a confirm
 * listener. The constructor wires the views: a text watcher keeps the count label and the confirm
 * button in step with the text, and the confirm button and the keyboard's editor actions both
 * route to submit. The image layout's selection callback rebuilds the photos list. submit checks
 * that the photo files still exist before calling the listener and closing. Dismissal clears the
 * text and the photos and reloads the empty image layout, and show3 dims the window and raises the
 * keyboard after a short delay.
 */
package com.dalveren.spx.base.widget.popup;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalveren.android.picturepicker.api.ImageSelectionCallback;
import com.dalveren.android.picturepicker.utils.ImageCompressUtils;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.common.widget.listener.TextWatcherDefaults;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复消息 popup
 *
 */
public class InputCodePopup extends BasePopup {

  public TextView confirmView;
  public EditText inputEdit;
  public TextView countView;
  public ImageView closeView;
  public OnCodeConfirmListener confirmListener;
  public ShowImagesLayout imagesLayout;

  /**
   * When true, the confirm button stays enabled and submit proceeds even with no text.
   */
  public boolean allowEmpty = false;
  /**
   * Replaced wholesale by the image layout's selection callback and cleared on dismiss.
   */
  public ArrayList<ExtraPhotoInfoBean> photos = new ArrayList<>();

  public InputCodePopup(Activity context) {
    super(context, LayoutIds.popup_common_input_code, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);

    // Needed so the soft keyboard can appear for the popup; the resize mode lets the content
    // shrink above the keyboard.
    setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    TextView titleView = findView(ViewIds.tv_title);
    closeView = findView(ViewIds.iv_close);
    inputEdit = findView(ViewIds.et_reply);
    confirmView = findView(ViewIds.tv_confirm);
    countView = findView(ViewIds.tv_reply_count);
    imagesLayout = findView(ViewIds.image_picker_layout);
    closeView.setOnClickListener(v -> closePopup());
    confirmView.setOnClickListener(v -> submit());
    inputEdit.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        // The 255 is only label text; nothing here limits the length, so 12 typed characters show
        // as "12/255".
        String count = s.length() + "/255";
        countView.setText(count);
        updateConfirmEnabled(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextWatcherDefaults.beforeTextChanged(this, s, start, count, after);
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextWatcherDefaults.onTextChanged(this, s, start, before, count);
      }
    });
    inputEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
    inputEdit.setOnEditorActionListener((v, actionId, event) -> {
      // Send, done, next or any Enter key event submits; returning true consumes the action so the
      // editor does nothing more with it.
      if (actionId == EditorInfo.IME_ACTION_SEND
          || actionId == EditorInfo.IME_ACTION_DONE
          || actionId == EditorInfo.IME_ACTION_NEXT
          || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
        submit();
        return true;
      }
      return false;
    });
    // reset input and photos when dismissed
    setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        // Clearing the text fires the watcher, which resets the label to "0/255" and disables
        // confirm unless allowEmpty is set.
        inputEdit.setText("");
        photos.clear();
        loadImagesIntoLayout();
        setWindowAlpha(1f);
      }
    });

    // image picker
    imagesLayout.setImageChangeListener(new ImageSelectionCallback() {
      @Override
      public void onItemSelected(ShowImagesLayout.ImageInfo info) {
      }

      @Override
      public void onSelectionChanged(List<ShowImagesLayout.ImageInfo> data,
          List<ShowImagesLayout.ImageInfo> extraData, int sortIndex) {
        // A fresh list is built from the whole current selection on every change, so removed
        // images drop out; null entries are skipped.
        photos = new ArrayList<>();
        for (ShowImagesLayout.ImageInfo item : data) {
          if (item == null) {
            continue;
          }
          String imageDestPath = ImageCompressUtils.getImagePath(getContext(), item.getUri());
          // A photo whose own coordinate is invalid gets the last known location instead.
          boolean isValidPosition = LocationUtils
              .isValidCoordinate(item.getLat(), item.getLng());
          ExtraPhotoInfoBean photo = new ExtraPhotoInfoBean(
              imageDestPath,
              isValidPosition ? item.getLat() : LocationUtils.getLastLatitude(),
              isValidPosition ? item.getLng() : LocationUtils.getLastLongitude(),
              item.getShootingTime(),
              item.getSortIndex());
          photos.add(photo);
        }
      }

      @Override
      public void onSizeChanged(int sizeList, int cachedSize) {
      }
    });

    loadImagesIntoLayout();
  }

  /**
   * Dims the window to 0.7, makes the popup focusable so the edit can take input, and shows it.
   * After 50 ms it focuses the edit, moves the cursor to the end and opens the keyboard.
   */
  public void show3() {
    setWindowAlpha(0.7f);
    setFocusable(true);
    show();
    inputEdit.postDelayed(() -> {
      inputEdit.requestFocus();
      inputEdit.setSelection(inputEdit.getText().length());
      ViewUtils.showSoftInput(inputEdit);
    }, 50L);
  }

  public final void updateConfirmEnabled(CharSequence string) {
    confirmView.setEnabled(allowEmpty || !TextUtils.isEmpty(string));
  }

  @Override
  public void onDismiss() {
    ViewUtils.hideSoftInput(inputEdit);
    super.onDismiss();
  }

  // 提交
  public final void submit() {
    // The check uses the untrimmed text, so input of only spaces passes and is delivered as ""
    // after the trim.
    if (!allowEmpty && TextUtils.isEmpty(inputEdit.getText())) {
      return;
    }
    String content = inputEdit.getText().toString().trim();

    // With no missing files, the listener gets the text and a copy of the photos and the popup
    // closes. Otherwise the missing images are removed from the layout and a toast is shown, and
    // the popup stays open.
    ArrayList<Integer> indexes = ImageFileUtil.findMissingPhotoIndices(photos);
    if (indexes.size() == 0) {
      if (confirmListener != null) {
        // A copy is passed because closePopup runs the dismiss listener, which clears photos
        // itself.
        confirmListener.onConfirm(content, new ArrayList<>(photos));
      }
      closePopup();
    } else {
      ImageFileUtil.removeImages(indexes, imagesLayout,0);
      ToastUtils.showShortToast(StringResourceIds.hint_photos_not_found);
    }
  }

  public final void closePopup() {
    ViewUtils.hideSoftInput(inputEdit);
    dismiss();
  }

  /**
   * Mirrors photos into the layout, carrying only each image path.
   */
  public final void loadImagesIntoLayout() {
    List<ShowImagesLayout.ImageInfo> imageInfoList = new ArrayList<>();
    for (ExtraPhotoInfoBean obj : photos) {
      imageInfoList.add(new ShowImagesLayout.ImageInfo(obj.getImagePath()));
    }
    imagesLayout.setImageList(imageInfoList, false);
  }

  public void setConfirmListener(OnCodeConfirmListener confirmListener) {
    this.confirmListener = confirmListener;
  }

  public interface OnCodeConfirmListener {

    /**
     * on code confirm
     *
     * @param input trimmed input text
     * @param imageList selected photos
     */
    void onConfirm(String input, ArrayList<ExtraPhotoInfoBean> imageList);
  }

  /**
   * The popup is created right away, and withConfirmListener returns that popup rather than the
   * builder.
   */
  public static class InputCodePopupBuilder {

    public InputCodePopup popup;

    public InputCodePopupBuilder(Activity activity) {
      popup = new InputCodePopup(activity);
    }

    public InputCodePopup withConfirmListener(OnCodeConfirmListener listener) {
      popup.setConfirmListener(listener);
      return popup;
    }
  }
}
