/*
 * Copies the routed intent extras into the notify activity's fields: the scene number keeps the
 * field's current value when its extra is absent, and the task id becomes null when missing. It
 * also looks up a SerializationService through Router2.
 */
package com.dalveren.spx.driver.facialverification.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.dalveren.sc.common.router.Router2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FacialVerificationNotifyDialogActivity$$ARouter$$Autowired implements ISyringe {

    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 607, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = Router2.getService(SerializationService.class);
        // The cast means inject works only on that activity type.
        FacialVerificationNotifyDialogActivity substitute = (FacialVerificationNotifyDialogActivity) target;
        substitute.scene = substitute.getIntent().getIntExtra("key_facial_verification_scene", substitute.scene);

        substitute.taskId = substitute.getIntent().getStringExtra("key_facial_verification_task_id");
    }
}
