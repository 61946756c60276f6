package com.dalveren.spx.home;

import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.spx.base.bean.user.UserInfo;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.whitelist.WhitelistManager;
import com.dalveren.spx.home.repo.local.PersonalMenuRepo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The drawer's menu as PersonalMenuRepo builds it for the logged-in driver's function type, the whitelist and the country flags. */
@RunWith(RobolectricTestRunner.class)
public class DrawerMenuRulesTest {

    @Before
    public void logInAsP2PDriver() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.logIn("81200003");
    }

    private static List<String> menu(String page, UserInfo user) {
        List<String> keys = new ArrayList<>();
        for (List<String> section : PersonalMenuRepo.getInstance().fetchHomeItems(page, EnvManager.getDeviceType(), user).blockingGet()) {
            keys.addAll(section);
        }
        return keys;
    }

    @Test
    public void entriesFollowTheFunctionTypeAndTheWhitelist() {
        UserInfo p2p = new UserInfo();
        p2p.setFunctionType(3);
        List<String> p2pMenu = menu("new_personal", p2p);
        assertTrue(p2pMenu.toString(), p2pMenu.contains("new_personal/switch_p2p_pn"));
        assertTrue(p2pMenu.toString(), p2pMenu.contains("new_personal/wallet"));
        assertTrue(p2pMenu.toString(), p2pMenu.contains("new_personal/new_setting"));
        // drive reports and check-in are for the delivery, transport, pickup and return drivers
        assertFalse(p2pMenu.toString(), p2pMenu.contains("new_personal/drive_report"));
        assertFalse(p2pMenu.toString(), p2pMenu.contains("new_personal/workforce_check_in"));
        assertTrue(menu("new_personal/footer", p2p).contains("new_personal/footer/heat_map"));

        UserInfo delivery = new UserInfo();
        delivery.setFunctionType(0);
        List<String> deliveryMenu = menu("new_personal", delivery);
        assertTrue(deliveryMenu.toString(), deliveryMenu.contains("new_personal/drive_report"));
        assertTrue(deliveryMenu.toString(), deliveryMenu.contains("new_personal/workforce_check_in"));
        assertFalse(deliveryMenu.toString(), deliveryMenu.contains("new_personal/switch_p2p_pn"));

        // a whitelist keeps only its entries; no user, no menu
        WhitelistManager.getInstance().replaceAll(Collections.singletonList("new_personal/new_setting"));
        assertEquals(Collections.singletonList("new_personal/new_setting"), menu("new_personal", p2p));
        assertTrue(menu("new_personal", null).isEmpty());
    }
}
