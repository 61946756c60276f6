/*
 * Asks a server which offline web packages are current and brings the local copies into line. It
 * compares each remote entry with PackageInfoCache, then downloads, verifies, merges and unzips
 * packages that are missing, expired or older. getLatestPackage, postLatestPackage, preCheck and
 * prefetch each send a request through NetworkClient, and the two latest-package replies go
 * through onLatestReply. Every path that finds work ends in downloadModule. checkResourceState and
 * needsUpdate decide whether a download happens, and isInsideDir keeps target directories under
 * the owa base dir. The static pendingUrls list is shared by all instances, so a given URL is
 * never downloaded twice at once.
 */
package com.dalveren.offlinepackage.core;

import androidx.annotation.NonNull;

import com.dalveren.bsdiff.BSDiff;
import com.dalveren.offlinepackage.DownloadCallback;
import com.dalveren.offlinepackage.OfflineConfig;
import com.dalveren.offlinepackage.OfflineManager;
import com.dalveren.offlinepackage.bean.OfflinePackageBundleZip;
import com.dalveren.offlinepackage.bean.OfflinePackageInfo;
import com.dalveren.offlinepackage.bean.OfflinePackageReplyInfo;
import com.dalveren.offlinepackage.bean.OfflinePreCheckEntity;
import com.dalveren.offlinepackage.bean.OfflinePreCheckResponseEntity;
import com.dalveren.offlinepackage.bean.OfflineResult;
import com.dalveren.offlinepackage.bean.PrefetchReplyData;
import com.dalveren.offlinepackage.bean.PrefetchReplyInfo;
import com.dalveren.offlinepackage.download.DownloadListener;
import com.dalveren.offlinepackage.download.DownloadManager2;
import com.dalveren.offlinepackage.network.NetworkClient;
import com.dalveren.offlinepackage.network.ResponseCallback;
import com.dalveren.offlinepackage.pool.ThreadManager;
import com.dalveren.offlinepackage.resource.PackageInfoCache;
import com.dalveren.offlinepackage.resource.ResourceCache;
import com.dalveren.offlinepackage.resource.ResourceState;
import com.dalveren.offlinepackage.thread.ThreadManager2;
import com.dalveren.offlinepackage.utils.JsonUtils;
import com.dalveren.offlinepackage.utils.Md5Utils;
import com.dalveren.offlinepackage.utils.file.FileUtils;
import com.dalveren.offlinepackage.utils.file.FileWriteUtils;
import com.dalveren.sz.log.SZLogger;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;

public class OfflinePackageUpdater {

    /**
     * 进入download队列的url集合
     */
    private static final CopyOnWriteArrayList<String> pendingUrls = new CopyOnWriteArrayList<>();

    /**
     * 请求获取离线包版本信息
     */
    public void getLatestPackage(@NonNull String url, String moduleName, String params, final int delay, final DownloadCallback listener) {
        // postAsync returns without waiting for the reply. On success the parsed reply goes to
        // onLatestReply tagged with moduleName. On failure the code and message are logged and
        // passed on to listener.onError.
        NetworkClient.getInstance().postAsync(url, params,
                OfflinePackageReplyInfo.class, new ResponseCallback<OfflinePackageReplyInfo>() {
                    @Override
                    public void onSuccess(Request request, Response response, OfflinePackageReplyInfo info) {
                        onLatestReply(request, response, info, moduleName, delay, listener);
                    }

                    @Override
                    public void onFailure(Request request, int code, String message) {
                        SZLogger.logError("code: " + code + ", msg: " + message);
                        if (listener != null) {
                            listener.onError(request, code, message);
                        }
                    }
                });
    }

    /**
     * 请求获取离线包版本信息
     */
    public void postLatestPackage(@NonNull String url, String moduleName, String params, final int delay, final DownloadCallback listener) {
        // Handles the reply exactly as getLatestPackage does; the only difference is that it calls
        // postSync instead of postAsync.
        NetworkClient.getInstance().postSync(url, params,
                OfflinePackageReplyInfo.class, new ResponseCallback<OfflinePackageReplyInfo>() {
                    @Override
                    public void onSuccess(Request request, Response response, OfflinePackageReplyInfo info) {
                        onLatestReply(request, response, info, moduleName, delay, listener);
                    }

                    @Override
                    public void onFailure(Request request, int code, String message) {
                        SZLogger.logError("code: " + code + ", msg: " + message);
                        if (listener != null) {
                            listener.onError(request, code, message);
                        }
                    }
                });
    }

    /**
     * 预检请求，删除过期的离线包并下载需要更新的离线包
     */
    public void preCheck(String url, String params, final DownloadCallback listener) {

        NetworkClient.getInstance().postAsync(url, params, OfflinePreCheckResponseEntity.class, new ResponseCallback<OfflinePreCheckResponseEntity>() {
            @Override
            public void onSuccess(Request request, Response response, OfflinePreCheckResponseEntity entity) {
                if (entity != null) {
                    OfflinePreCheckEntity data = entity.getData();
                    if (data != null) {
                        if (listener != null) {
                            // Success with code 0 is reported before the expired cleanup and
                            // update downloads run, so the listener does not learn whether those
                            // later steps worked.
                            listener.onSuccess(request, response, new OfflineResult(0, "pre check success"));
                        }

                        if (data.getExpired_apps() != null) {
                            // For each expired module that is in the cache, the version dir is
                            // deleted only if it resolves inside the base dir. The module is still
                            // removed from the cache and marked expired in ResourceCache even when
                            // the deletion was refused.
                            for (String module : data.getExpired_apps()) {
                                final OfflinePackageInfo info = PackageInfoCache.getInstance().getInfo(module);
                                if (info == null) {
                                    continue;
                                }
                                String packageDir = PackagePaths.getVersionDir(OfflineManager.getInstance().getAppContext(), OfflineManager.getInstance().getConfig().getRootDir(), info);
                                String baseDir = PackagePaths.getBaseDir(OfflineManager.getInstance().getAppContext(), OfflineManager.getInstance().getConfig().getRootDir());
                                if (isInsideDir(baseDir, packageDir)) {
                                    FileUtils.deleteDirectory(packageDir);
                                } else {
                                    SZLogger.logError("package dir is outside of base dir, module name is: " + module);
                                }
                                PackageInfoCache.getInstance().remove(module);
                                ResourceCache.getInstance().setExpired(module, true);
                            }
                            // After the loop, record.json is deleted and rewritten from the
                            // remaining cache map, so the on-disk record no longer lists the
                            // expired modules. This runs whenever the expired list is non-null,
                            // even if it is empty.
                            String recordPath = PackagePaths.getRecordPath(OfflineManager.getInstance().getAppContext(), OfflineManager.getInstance().getConfig().getRootDir());
                            FileUtils.deleteFile(recordPath);
                            FileWriteUtils.writeString(recordPath, JsonUtils.toJson(PackageInfoCache.getInstance().getInfoMap()));
                        }
                        if (data.getUpdate_apps() != null) {
                            // Update downloads from a pre-check happen only when isEnabled returns
                            // true, that is, when a config exists and its client provider is in
                            // debug mode.
                            if (isEnabled()) {
                                final List<OfflinePackageInfo> tmp = data.getUpdate_apps();
                                if (tmp != null && tmp.size() > 0) {
                                    // The per-module checks are handed to ThreadManager's SINGLE
                                    // executor so the network callback returns without waiting for
                                    // them. Only modules whose state needsUpdate accepts are
                                    // downloaded.
                                    ThreadManager.get(ThreadManager.Type.SINGLE).execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            for (OfflinePackageInfo pi : tmp) {
                                                final ResourceState state = checkResourceState(pi);
                                                if (needsUpdate(state)) {
                                                    downloadModule(pi);
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    } else {
                        // A reply without data still reports onSuccess, but with code -1 and the
                        // same message text, so callers must look at the code rather than the
                        // message.
                        if (listener != null) {
                            listener.onSuccess(request, response, new OfflineResult(-1, "pre check success"));
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onSuccess(request, response, new OfflineResult(-1, "pre check success"));
                    }
                }
            }

            @Override
            public void onFailure(Request request, int code, String message) {
                if (listener != null) {
                    listener.onError(request, code, message);
                }
            }
        });
    }

    /**
     * 对外开放的prefetch方法，可由外部主动触发，预下载需要更新的包
     *
     * @param url              url
     * @param params           params
     * @param prefetchListener prefetchListener
     */
    public void prefetch(@NonNull String url, String params, final DownloadCallback prefetchListener, final DownloadCallback pulledListener) {
        // pulledListener is accepted but not passed into the callback below.
        NetworkClient.getInstance().postAsync(url, params, PrefetchReplyInfo.class, new ResponseCallback<PrefetchReplyInfo>() {
            @Override
            public void onSuccess(Request request, Response response, PrefetchReplyInfo prefetchReplyInfo) {

                if (prefetchListener != null) {
                    // Code 0 is reported as soon as any reply arrives, before the reply body is
                    // inspected.
                    prefetchListener.onSuccess(request, response, new OfflineResult(0, "prefetch success"));
                }

                if (prefetchReplyInfo != null) {
                    PrefetchReplyData prefetchReplyData = prefetchReplyInfo.getPrefetchReplyData();
                    if (prefetchReplyData != null) {
                        final List<OfflinePackageInfo> tmp = prefetchReplyData.getInfoList();
                        // Same per-module update loop as in preCheck, but with no isEnabled gate.
                        if (tmp != null && tmp.size() > 0) {
                            ThreadManager.get(ThreadManager.Type.SINGLE).execute(new Runnable() {
                                @Override
                                public void run() {
                                    for (OfflinePackageInfo pi : tmp) {
                                        final ResourceState state = checkResourceState(pi);
                                        if (needsUpdate(state)) {
                                            downloadModule(pi);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(Request request, int code, String message) {
                SZLogger.logError("code: " + code + ", msg: " + message);
                if (prefetchListener != null) {
                    prefetchListener.onError(request, code, message);
                }
            }
        });
    }

    /**
     * Maps the remote entry against the cached local one. A missing local copy gives EXPRIED, and
     * remote.isExpired() is only consulted when a local copy exists. Otherwise the versions
     * decide: local 5 against remote 7 gives NEEDDOWNLOAD, while local 7 against remote 5 or 7
     * gives AVAILABLE.
     */
    private ResourceState checkResourceState(final OfflinePackageInfo remote) {
        final PackageInfoCache cache = PackageInfoCache.getInstance();
        final OfflinePackageInfo local = cache.getInfo(remote.getModuleName());
        ResourceState state;
        if (local == null) {
            state = ResourceState.EXPRIED;
        } else {
            if (remote.isExpired()) {
                state = ResourceState.EXPRIED;
            } else {
                long localVersion = local.getVersion();
                long remoteVersion = remote.getVersion();
                if (localVersion >= remoteVersion) {
                    state = ResourceState.AVAILABLE;
                } else {
                    state = ResourceState.NEEDDOWNLOAD;
                }
            }
        }
        return state;
    }

    private boolean isExpired(ResourceState state) {
        // Comparing ordinals here matches comparing the enum constants directly.
        return state.ordinal() == ResourceState.EXPRIED.ordinal();
    }

    private boolean needsUpdate(ResourceState state) {
        // True for any state whose ordinal is below AVAILABLE's. The result therefore depends on
        // the declaration order inside ResourceState, and reordering its constants changes which
        // states trigger downloads.
        return state.ordinal() < ResourceState.AVAILABLE.ordinal();
    }

    private void onLatestReply(Request request, Response response,
                               final OfflinePackageReplyInfo info, String moduleName, final int delay, final DownloadCallback listener) {
        final OfflinePackageInfo taskInfo = info.getData();

        if (taskInfo != null) {
            // The caller's moduleName overwrites whatever the reply carried, so the cache lookup,
            // paths and stored info all use the requested key.
            taskInfo.setModuleName(moduleName);
            final ResourceState state = checkResourceState(taskInfo);
            if (listener != null) {
                // The code is -1 when the state is EXPRIED (including when there is no local copy)
                // and 0 otherwise. The reply info is attached either way.
                listener.onSuccess(request, response, new OfflineResult(isExpired(state) ? -1 : 0, "getLatestOfflinePackage success", taskInfo));
            }
            // The update decision runs on ThreadManager2, and a needed download is scheduled on
            // the SCHEDULED executor. The delay is in seconds, so a delay of 30 starts
            // downloadModule 30 seconds later.
            ThreadManager2.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (needsUpdate(state)) {
                        ThreadManager.get(ThreadManager.Type.SCHEDULED).schedule2(new Runnable() {
                            @Override
                            public void run() {
                                downloadModule(taskInfo);
                            }
                        }, delay, TimeUnit.SECONDS);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onSuccess(request, response, new OfflineResult(-1, "getLatestOfflinePackage return data null"));
            }
        }
    }

    /**
     * Validates the entry, claims its URL in pendingUrls and starts the download. A diff package
     * is then checked, patched onto the local full.zip, checked again and unzipped. A full package
     * is checked and unzipped. The cache is updated only after every check passes; failures are
     * only logged and leave the old cache entry in place.
     */
    private void downloadModule(final OfflinePackageInfo remote) {
        SZLogger.logInfo("start process module : " + remote.getModuleName());
        final PackageInfoCache cache = PackageInfoCache.getInstance();
        final OfflinePackageInfo local = cache.getInfo(remote.getModuleName());
        // A diff package needs a local full package to patch. With no local entry there is nothing
        // to merge, so processing stops.
        if (local == null && remote.isDiff()) {
            SZLogger.logObject("there are not package to merge, module name is: " + remote.getModuleName());
            return;
        }
        final OfflinePackageBundleZip pkg = remote.getBundleZip();
        if (pkg == null) {
            SZLogger.logObject("bundleZip is null");
            return;
        }
        final String downloadUrl = pkg.getUrl();

        final String md5 = pkg.getMd5();
        final String etag = pkg.getEtag();

        OfflineConfig config = OfflineManager.getInstance().getConfig();
        // The target is base/<module>/<version>. It is refused if the module name or version would
        // make it resolve outside the base dir, for example a name containing "..".
        String saveDir = PackagePaths.getVersionDir(OfflineManager.getInstance().getAppContext(), config.getRootDir(), remote);
        String baseDir = PackagePaths.getBaseDir(OfflineManager.getInstance().getAppContext(), config.getRootDir());
        if (!isInsideDir(baseDir, saveDir)) {
            SZLogger.logError("save dir is outside of base dir, module name is: " + remote.getModuleName());
            return;
        }

        // addIfAbsent returns false when the URL is already pending, so a second request for the
        // same URL returns at once. It sits after all early returns, so none of them can leave a
        // URL stuck in the list.
        if (!pendingUrls.addIfAbsent(downloadUrl)) {
            return;
        }
        if (remote.isDiff()) {
            // The diff is saved in the new version dir as diff_<version>.zip, for example
            // diff_7.zip for version 7.
            DownloadManager2.getInstance().download(downloadUrl, saveDir, "diff_" + remote.getVersion() + ".zip", new DownloadListener() {
                @Override
                public void onStart(String downloadedPath) {

                }

                @Override
                public void onSuccess(final String outDir, final String filePath) {
                    File f = FileUtils.toFileOrNull(filePath);
                    // The downloaded diff is checked against the bundle's md5 before any merge is
                    // tried.
                    final boolean result = Md5Utils.checkMd5(md5, f);
                    SZLogger.logInfo("TAG_DIFF_PACKAGE: %s", "diff md5 check result is : " + result);
                    if (result) {
                        SZLogger.logInfo("onSuccess in " + filePath);
                        // The patch source is the local version's full.zip, for example
                        // base/home/5/full.zip. The output is named full.zip in the download dir,
                        // the same name getFullZipPath looks up, so later diffs can patch from it.
                        final String srcPkgPath = PackagePaths.getFullZipPath(OfflineManager.getInstance().getAppContext(),
                                OfflineManager.getInstance().getConfig().getRootDir(), local);
                        final String destFilePath = outDir + File.separator + "full.zip";
                        // Merging and unzipping run on the CACHE executor instead of inside the
                        // download callback.
                        ThreadManager.get(ThreadManager.Type.CACHE).execute(new Runnable() {
                            @Override
                            public void run() {
                                int mergeResult = mergeDiffPkg(srcPkgPath, filePath, destFilePath);
                                SZLogger.logInfo("TAG_DIFF_PACKAGE: %s", "diff merge result : " + mergeResult);
                                if (mergeResult == 0) {
                                    // The merged full package is checked against the bundle's etag
                                    // value, not its md5, which covered only the diff.
                                    boolean md5Check = Md5Utils.checkMd5(etag, FileUtils.toFileOrNull(destFilePath));
                                    SZLogger.logInfo("TAG_DIFF_PACKAGE: %s", "merged full package md5 check result is : " + md5Check);
                                    if (md5Check) {
                                        // Unzips into the directory that holds full.zip, beside
                                        // the archive itself.
                                        FileUtils.unzip(destFilePath, new File(destFilePath).getParent());
                                        // A fresh info object is stored rather than the remote
                                        // one. It carries only the version, module name, diff
                                        // flag, modify time and expired flag.
                                        OfflinePackageInfo info = new OfflinePackageInfo();
                                        info.setVersion(remote.getVersion());
                                        info.setModuleName(remote.getModuleName());
                                        info.setDiff(true);
                                        info.setLastModifyTime(System.currentTimeMillis());
                                        info.setExpired(false);
                                        PackageInfoCache.getInstance().updateInfo(info);
                                    } else {
                                        SZLogger.logInfo("TAG_DIFF_PACKAGE: %s", "full package md5 check failure");
                                    }
                                } else {
                                    SZLogger.logInfo("TAG_DIFF_PACKAGE: %s", "merge package failure");
                                }
                            }
                        });
                    } else {
                        SZLogger.logInfo("TAG_DIFF_PACKAGE: %s", "diff md5 check failure");
                    }
                }

                @Override
                public void onError(String errMsg) {
                    SZLogger.logError("download package fail");
                }

                @Override
                public void onProgress(long progress, long total) {

                }

                @Override
                public void onFinish() {
                    // Releases the URL so a later call can download it again. The merge task
                    // started in onSuccess may still be running on the CACHE executor at this
                    // point.
                    pendingUrls.remove(downloadUrl);
                    SZLogger.logInfo("download package finish");
                }
            });
        } else {
            // A full package is saved directly as full.zip in the version dir, where a later diff
            // for this module will look for its patch source.
            DownloadManager2.getInstance().download(downloadUrl, saveDir, "full.zip", new DownloadListener() {
                @Override
                public void onStart(String downloadedPath) {

                }

                @Override
                public void onSuccess(final String outDir, final String filePath) {
                    File f = FileUtils.toFileOrNull(filePath);
                    boolean result = Md5Utils.checkMd5(md5, f);
                    SZLogger.logError("downloaded full package md5 check result is : " + result);
                    if (result) {
                        ThreadManager.get(ThreadManager.Type.CACHE).execute(new Runnable() {
                            @Override
                            public void run() {
                                // The archive is unzipped into the download dir. Then the remote
                                // entry itself, with expired cleared, becomes the cached info.
                                FileUtils.unzip(filePath, outDir);
                                remote.setExpired(false);
                                PackageInfoCache.getInstance().updateInfo(remote);
                                SZLogger.logInfo("download、unzip and update new package success");
                            }
                        });
                    } else {
                        SZLogger.logInfo("check full package md5 failure");
                    }
                }

                @Override
                public void onError(String errMsg) {
                    SZLogger.logError("download package fail");
                }

                @Override
                public void onProgress(long progress, long total) {

                }

                @Override
                public void onFinish() {
                    pendingUrls.remove(downloadUrl);
                }
            });
        }

    }

    private int mergeDiffPkg(final String srcPkgPath, final String diffPkgPath, final String destFilePath) {
        // Applies the bsdiff patch at diffPkgPath to srcPkgPath and writes the result to
        // destFilePath. The caller treats only a result of 0 as success.
        final int result = BSDiff.merge(srcPkgPath, diffPkgPath, destFilePath);
        SZLogger.logInfo("goMergeDiffPkg result: " + result);
        return result;
    }

    /**
     * Canonical paths resolve "." and ".." segments and symlinks before the check. The target must
     * begin with base plus a separator, so the base itself and siblings are rejected. With base
     * /data/files/owa, /data/files/owa/../x becomes /data/files/x and /data/files/owa2/a fails the
     * prefix test, so both give false. An IOException also gives false, so a path that cannot be
     * resolved is refused.
     */
    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private boolean isEnabled() {
        OfflineConfig config = OfflineManager.getInstance().getConfig();
        // True only when a config exists and its client provider reports debug mode. preCheck uses
        // it to gate update downloads.
        return config != null && config.getClientProvider().isDebug();
    }
}
