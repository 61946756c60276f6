package com.dalveren.spx.base.bean.notification;

import static org.junit.Assert.assertEquals;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.constant.UrlConstant;
import com.dalveren.spx.base.ui.activity.notification.NormalNotificationDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** A notice's file attachment, as its detail screen builds it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationFileInfoRulesTest {

    /** The file is fetched from the file host that serves the notice's photos, its link appended to the host's base URL. */
    @Test
    public void aNoticesFileIsFetchedFromTheFileHost() throws Exception {
        Backend backend = LaunchApp.startBackend();
        LaunchApp.routeTestHostsTo(backend.port());
        LaunchApp.logInKeepingUser(0);
        LaunchApp.step("open:/app/NotificationListActivity");
        LaunchApp.step("click:All");
        LaunchApp.step("click:Depot gates and route plan");
        NormalNotificationDetailActivity detail = (NormalNotificationDetailActivity) LaunchApp.current();
        assertEquals(UrlConstant.FILE_BASE_URL + "notice/route-plan.pdf",
                detail.attachmentLayouts.get(0).fileInfo.getFileUrl());
    }
}
