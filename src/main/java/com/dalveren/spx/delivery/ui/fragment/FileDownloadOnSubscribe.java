/*
 * Runs the file download when a Single built by createDownloadSingle is subscribed. The GET
 * request is tagged with this object and gets its own OkHttp client with a 10-second connect
 * timeout. A FileDownloadCallback that holds the emitter saves the file into targetDir under
 * fileName and settles the Single.
 */
package com.dalveren.spx.delivery.ui.fragment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.dalveren.sc.common.bean.Result;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class FileDownloadOnSubscribe implements SingleOnSubscribe<Result<String>> {

    public final String url;
    public final File targetDir;
    public final String fileName;

    public FileDownloadOnSubscribe(TodoExpressListFragment baseTodoFragment, String url, File targetDir, String fileName) {
        this.url = url;
        this.targetDir = targetDir;
        this.fileName = fileName;
    }

    @Override
    public void subscribe(SingleEmitter<Result<String>> emitter) {
        GetRequest<File> getRequest = OkGo.<File>get(url).tag(this);
        // A new builder is used on each subscription, so the 10-second connect timeout applies to
        // this request's client alone.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(10L, TimeUnit.SECONDS);
        getRequest.client(httpClient.build())
            .execute(new FileDownloadCallback(this, targetDir.getAbsolutePath(), fileName, emitter));
    }
}
