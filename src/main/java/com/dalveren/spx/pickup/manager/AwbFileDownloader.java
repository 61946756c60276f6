/*
 * Adapts one label download to an RxJava Single: each subscription starts an asynchronous OkGo GET
 * that saves the body in the manager's label directory under fileName, and AwbFileCallback
 * completes the emitter with the final path or an empty string.
 */
package com.dalveren.spx.pickup.manager;

import com.lzy.okgo.OkGo;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.pickup.bean.print.AwbInfoLocalBean;
import com.dalveren.spx.pickup.bean.print.PrintAwbTaskBean;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;

public class AwbFileDownloader implements SingleOnSubscribe<String> {

    public final PrintAwbManager manager;

    public final PrintAwbTaskBean printTask;

    public final AwbInfoLocalBean awbInfo;

    public final String fileName;

    public AwbFileDownloader(PrintAwbManager manager, AwbInfoLocalBean awbInfo,
            String fileName, PrintAwbTaskBean printTask) {
        this.manager = manager;
        this.awbInfo = awbInfo;
        this.fileName = fileName;
        this.printTask = printTask;
    }

    @Override
    public void subscribe(SingleEmitter<String> emitter) throws Exception {
        // The URL is EnvManager.getAppKey() followed by the label URL; the identity encoding
        // header asks for an uncompressed body.
        OkGo.<File>get(EnvManager.getAppKey() + awbInfo.getLabelUrl())
                .headers("Accept-Encoding", "identity")
                .execute(new AwbFileCallback(this, manager.getAwbDir().getAbsolutePath(), fileName, emitter));
    }

}
