package com.dalveren.spx.transport;

import static com.dalveren.fms.driver.LaunchApp.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalveren.fms.driver.LaunchApp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.transport.TransportDisplayEntity;
import com.dalveren.spx.login.ui.activity.LoginActivity;
import com.dalveren.spx.transport.bean.TransformInfo;
import com.dalveren.spx.transport.bean.trip.LineHaulTripBean;
import com.dalveren.spx.transport.contract.presenter.TransportDisplayPresenter;

import com.dalveren.spx.transport.bean.trip.TransportDetailEntity;
import com.dalveren.spx.transport.ui.activity.LineHaulTripDetailActivity;
import com.dalveren.spx.transport.ui.activity.VanExpressListActivity;
import com.dalveren.spx.transport.ui.fragment.GeneralTransportTripFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The transport home's task list, against the backend stand-in, after logging in as the line-haul driver. */
@RunWith(RobolectricTestRunner.class)
public class TransportJobsTest {

    @Before
    public void logIn() throws Exception {
        LaunchApp.startBackend();
        LaunchApp.follow(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        step("type:txt_phone=81200001");
        step("type:et_password=Driver123");
        step("click:btn_login");
    }

    private static List<String> tripNumbers(TransformInfo info) {
        List<String> numbers = new ArrayList<>();
        for (TransportDisplayEntity entity : info.getDisplayList()) {
            numbers.add(((LineHaulTripBean) entity).getTripNumber());
        }
        return numbers;
    }

    /** Van home: logging in as the line-haul driver lands on it, and its to-do tab shows the driver's open trips. */
    @Test
    public void theLineHaulDriverLandsOnTheVanHomeWithTheOpenTrips() {
        VanExpressListActivity home = (VanExpressListActivity) LaunchApp.current();
        GeneralTransportTripFragment todo = (GeneralTransportTripFragment) home.generalFragment;
        List<String> shown = new ArrayList<>();
        for (TransportDisplayEntity entity : todo.adapter.getData()) {
            shown.add(((LineHaulTripBean) entity).getTripNumber());
        }
        assertEquals(Arrays.asList("LT0001", "LT0002"), shown);
    }

    /** Line-haul trip: a station of a trip on the home opens the trip's detail at that station, loaded from the backend. */
    @Test
    public void aStationOfATripOpensTheTripDetailAtThatStation() {
        step("click:Bandung Hub");
        LineHaulTripDetailActivity detail = (LineHaulTripDetailActivity) LaunchApp.current();
        assertEquals("LT0001", detail.tripBean.getTripNumber());
        assertEquals("Jakarta Hub - Bandung Hub", detail.getBinding().tvTripName.getText().toString());
        List<String> stations = new ArrayList<>();
        for (TransportDetailEntity entity : detail.adapter.getData()) {
            stations.add(entity.getStationName());
        }
        assertEquals(Arrays.asList("Bandung Hub"), stations);
    }

    /** Van home: the to-do tab pages the driver's open trips and counts them; the delivered tab holds the finished one. */
    @Test
    public void theToDoTabListsTheOpenTripsAndTheDeliveredTabTheFinishedOne() {
        Result<TransformInfo> todo = new TransportDisplayPresenter(null, 4).loadTransformInfo(0, 20).blockingGet();
        assertTrue(todo.message, todo.isStrictSuccess());
        assertEquals(Arrays.asList("LT0001", "LT0002"), tripNumbers(todo.data));
        assertEquals(2, todo.data.getTodoNumber());

        Result<TransformInfo> delivered = new TransportDisplayPresenter(null, 5).loadTransformInfo(0, 20).blockingGet();
        assertTrue(delivered.message, delivered.isStrictSuccess());
        assertEquals(Arrays.asList("LT0990"), tripNumbers(delivered.data));
        assertEquals(1, delivered.data.deliveredNumber);
    }
}
