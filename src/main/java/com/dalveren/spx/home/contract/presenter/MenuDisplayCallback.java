/*
 * Bridges proof events for one menu entity: a group change becomes a footer item added through the
 * presenter, with the entity, group type and timestamp passed straight through. Item progress and
 * status changes are relayed to ProofListeners with this callback as the source. Both references
 * are set once in the constructor and never replaced.
 */
package com.dalveren.spx.home.contract.presenter;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.dalveren.spx.home.bean.MenuDisplayEntity;
import com.dalveren.spx.proof.ProofFile;
import com.dalveren.spx.proof.ProofListeners;
import com.dalveren.spx.proof.ProofListener;

public final class MenuDisplayCallback implements ProofListener {
  public final ConfigurableNewMenuPresenter presenter;
  public final MenuDisplayEntity menuEntity;

  public MenuDisplayCallback(
      ConfigurableNewMenuPresenter presenter, MenuDisplayEntity menuEntity) {
    this.presenter = presenter;
    this.menuEntity = menuEntity;
  }

  @Override
  public final void onGroupChanged(int groupType, int groupTimestamp) {
    presenter.addFooterItem(menuEntity, groupType, groupTimestamp);
  }

  @MainThread
  @Override
  public void onItemProgress(
      @NonNull ProofFile file, int processedCount, int totalCount) {
    ProofListeners.notifyItemProgress(this, file, processedCount, totalCount);
  }

  @MainThread
  @Override
  public void onItemStatusChanged(@NonNull ProofFile file, int newStatus) {
    ProofListeners.notifyItemStatus(this, file, newStatus);
  }
}
