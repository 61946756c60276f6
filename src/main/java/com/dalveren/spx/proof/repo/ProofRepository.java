/*
 * Holds one shared Room database holder for proof data. getInstance normally returns the instance
 * held by the nested SingletonHolder class, but a supported Robust patch result replaces it. The
 * holder builds the database in createDBInternal through UpgradeSqlUtils.
 */
package com.dalveren.spx.proof.repo;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.store.db.impl.RoomDatabaseHolder;
import com.dalveren.sc.store.db.upgrade.UpgradeSqlUtils;

public final class ProofRepository {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Every caller of getDatabaseHolder shares this one holder, because the repository itself is a
	 * singleton. allowMainThreadQueries stops Room from throwing when a query runs on the UI
	 * thread.
	 */
	public final RoomDatabaseHolder<Object, ProofPersistentDatabase> database = new RoomDatabaseHolder<Object, ProofPersistentDatabase>() {
		@NonNull
		@Override
		public ProofPersistentDatabase createDBInternal() {
			return UpgradeSqlUtils.createRoomBuilder(AppContextHolder.getContext(), ProofPersistentDatabase.class, "room_general_persistent.db", true).allowMainThreadQueries().build();
		}
	};

	public ProofRepository() {
	}

	public static ProofRepository getInstance() {
		// When the patch proxy reports isSupported, its result is returned in place of the
		// singleton.
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9476, new Class[0], ProofRepository.class);
		return proxy.isSupported ? (ProofRepository) proxy.result : SingletonHolder.getInstance();
	}

	/**
	 * INSTANCE is built when this nested class is first initialized, which the JVM does once, in a
	 * thread-safe way.
	 */
	public static class SingletonHolder {
		public static final ProofRepository INSTANCE = new ProofRepository();

		public static ProofRepository getInstance() {
			return INSTANCE;
		}
	}

	@NonNull
	public RoomDatabaseHolder<Object, ProofPersistentDatabase> getDatabaseHolder() {
		return database;
	}
}
