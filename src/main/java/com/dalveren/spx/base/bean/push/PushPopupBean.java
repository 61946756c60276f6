package com.dalveren.spx.base.bean.push;

/**
 * One in-app push popup: the icon, title and content it shows, and what happens when it is
 * clicked or dismissed. Both listeners may stay null.
 */
public class PushPopupBean {

  public interface OnClickListener {
    void onClick();
  }

  public interface OnDismissListener {
    void onDismiss();
  }

  private int icon;
  private String title;
  private String content;
  private OnClickListener onClickListener;
  private OnDismissListener onDismissListener;

  public int getIcon() {
    return icon;
  }

  public void setIcon(int icon) {
    this.icon = icon;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public OnClickListener getOnClickListener() {
    return onClickListener;
  }

  public void setOnClickListener(OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
  }

  public OnDismissListener getOnDismissListener() {
    return onDismissListener;
  }

  public void setOnDismissListener(OnDismissListener onDismissListener) {
    this.onDismissListener = onDismissListener;
  }
}
