/*
 * Opens databases through an open helper whose callback is a SelfAdaptiveUpgradeCallback wrapping
 * the callback Room supplied. create copies the context, name and no-backup setting into a new
 * Configuration with the wrapping callback and hands it to delegateFactory, or to a new
 * FrameworkSQLiteOpenHelperFactory when that is null. The database class, name and fallback flag
 * are only passed through to the callback.
 */
package com.dalveren.sc.store.db.upgrade;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.dalveren.sc.store.db.base.BaseRoomDatabase;

import java.util.Objects;

public final class SelfAdaptiveUpgradeOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    @NonNull
    public final Class<? extends BaseRoomDatabase<?>> databaseClass;

    public final String databaseName;

    public final boolean fallbackToDestructive;

    /**
     * Public and mutable; it is read on each create call, so a change affects only helpers created
     * afterwards.
     */
    public SupportSQLiteOpenHelper.Factory delegateFactory;

    public SelfAdaptiveUpgradeOpenHelperFactory(
            @NonNull Class<? extends BaseRoomDatabase<?>> databaseClass,
            String databaseName,
            boolean fallbackToDestructive,
            SupportSQLiteOpenHelper.Factory delegateFactory) {
        this.databaseClass = Objects.requireNonNull(databaseClass);
        this.databaseName = databaseName;
        this.fallbackToDestructive = fallbackToDestructive;
        this.delegateFactory = delegateFactory;
    }

    @NonNull
    @Override
    public SupportSQLiteOpenHelper create(@NonNull SupportSQLiteOpenHelper.Configuration configuration) {
        // The callback gets databaseName from this factory, while the helper itself is named from
        // the incoming configuration.
        SupportSQLiteOpenHelper.Configuration newConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(new SelfAdaptiveUpgradeCallback(
                        configuration.callback, databaseClass, databaseName, fallbackToDestructive))
                .noBackupDirectory(configuration.useNoBackupDirectory)
                .build();
        SupportSQLiteOpenHelper.Factory factory = delegateFactory != null
                ? delegateFactory
                : new FrameworkSQLiteOpenHelperFactory();
        return factory.create(newConfig);
    }
}
