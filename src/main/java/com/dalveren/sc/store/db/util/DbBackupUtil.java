/*
 * Copies a SQLite database file and its -shm and -wal side files between the app's database path
 * and a per-user Backup folder in external app storage, in the direction the int type picks.
 * copyDatabase works out all six paths and makes the folder. It then copies the main file through
 * copyFile and the side files through copySideFile. It returns the current time on success and -1
 * on a failure or an unknown type.
 */
package com.dalveren.sc.store.db.util;

import android.content.Context;

import com.dalveren.sc.logger.api.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class DbBackupUtil {
    private static final String TAG = "DbCopyUtil";
    /**
     * Type codes for copyDatabase; DbRecoveryUtil passes the literals 1 and 2, so these values
     * must not change.
     */
    private static final int BACKUP = 1;
    private static final int RESTORE = 2;

    public static long copyDatabase(Context context, int type, String databaseName, long userId) {
        File dbFile = context.getDatabasePath(databaseName);
        File shmFile = context.getDatabasePath(databaseName + "-shm");
        File walFile = context.getDatabasePath(databaseName + "-wal");

        // Backups live at <external files>/database-ext/<userId>/Backup/, so each user id has its
        // own set; a folder that cannot be made shows up later as an IOException in the copy, and
        // so as -1.
        File dbDir = getBackupDir(context, userId);
        File backupDir = new File(dbDir, "Backup");
        if (!backupDir.exists()) {
            backupDir.mkdirs();
        }
        // Backup names copy the live names, e.g. a database "app.db" maps to Backup/app.db,
        // Backup/app.db-shm and Backup/app.db-wal.
        File bkFile = new File(backupDir, dbFile.getName());
        File bkShmFile = new File(backupDir, shmFile.getName());
        File bkWalFile = new File(backupDir, walFile.getName());
        if (BACKUP == type) {
            try {
                bkFile.createNewFile();
                bkShmFile.createNewFile();
                bkWalFile.createNewFile();
                // The main file goes first, so if it is missing FileInputStream throws before any
                // side file is copied, and the method returns -1.
                copyFile(dbFile, bkFile);
                copySideFile(shmFile, bkShmFile);
                copySideFile(walFile, bkWalFile);
                Logger2.error(TAG, "backup ok! 备份文件名：" + bkFile.getName() + "\t" + type);
                // The timestamp is taken after the last copy has completed.
                return System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.error(TAG, "backup fail! 备份文件名：" + bkFile.getName());
            }
        } else if (RESTORE == type) {
            try {
                // Overwrites the live files with the backup; copyFile opens the source before the
                // target, so without a main backup file it throws before touching the live
                // database.
                copyFile(bkFile, dbFile);
                copySideFile(bkShmFile, shmFile);
                copySideFile(bkWalFile, walFile);
                Logger2.debug(TAG, "restore success! 数据库文件名：" + dbFile.getName() + "\t");
                return System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.error(TAG, "restore fail! 数据库文件名：" + dbFile.getName());
            }
        }
        // Reached after a caught failure, or when type is neither BACKUP nor RESTORE.
        return -1;
    }

    /**
     * Copies the whole source through channel transfer; FileOutputStream truncates the target
     * first. An IOException, a missing source included, reaches the caller.
     */
    public static void copyFile(File from, File to) throws IOException {
        try (
                FileChannel fromChannel = new FileInputStream(from).getChannel();
                FileChannel toChannel = new FileOutputStream(to).getChannel()
        ) {
            /*
                Channel拷贝（文件复制等）
             */
            fromChannel.transferTo(0, fromChannel.size(), toChannel);
        }
    }

    /** A -shm or -wal file is missing outside WAL mode; its copy is then emptied to match. */
    private static void copySideFile(File from, File to) throws IOException {
        if (from.exists()) {
            copyFile(from, to);
        } else {
            new FileOutputStream(to).close();
        }
    }

    /**
     * Creates both folder levels as needed; e.g. userId 42 gives <external files>/database-ext/42,
     * and copyDatabase adds Backup below it.
     */
    public static File getBackupDir(Context context, long userId) {
        String dbDir = String.valueOf(userId);
        File appExternalDir = context.getExternalFilesDir("database-ext");
        if (!appExternalDir.exists()) {
            appExternalDir.mkdirs();
        }
        File middleDir = new File(appExternalDir, dbDir);
        if (!middleDir.exists()) {
            middleDir.mkdirs();
        }
        return middleDir;
    }
}
