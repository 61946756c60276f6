package com.dalveren.sc.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The visibility rules the app's pages rest on: a nested page is shown only while its parent page is. */
@RunWith(RobolectricTestRunner.class)
public class CommonFragmentRulesTest {

    private static final int CONTAINER = View.generateViewId();

    /** A page whose view holds its nested pages; it counts its lazy inits. */
    public static class Page extends CommonFragment {
        int inits;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            frame.setId(CONTAINER);
            return frame;
        }

        @Override
        public void lazyInit() {
            inits++;
        }
    }

    /** A nested page resumed under an off-screen parent shows, and inits, when the parent shows; it hides with it. */
    @Test
    public void aNestedPageShowsAndHidesWithItsParent() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page parent = new Page();
        parent.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, parent).commitNow();
        Page child = new Page();
        parent.getChildFragmentManager().beginTransaction().add(CONTAINER, child).commitNow();
        assertFalse(child.isUserVisible());

        parent.setUserVisibleHint(true);
        assertTrue(child.isUserVisible());
        assertEquals(1, child.inits);

        activity.getSupportFragmentManager().beginTransaction().hide(parent).commitNow();
        assertFalse(child.isUserVisible());
    }
}
