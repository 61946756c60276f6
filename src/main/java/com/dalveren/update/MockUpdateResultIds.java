/*
 * Fixed integer ids given as literals rather than read from the generated R class, so they do not
 * follow any renumbering of generated resources.
 */
package com.dalveren.update;

/**
 * Resource ids of the mock update results.
 */
public final class MockUpdateResultIds {
    public static final int mock_driver_update_result = 2131755018;
    public static final int mock_instation_update_result = 2131755019;
    public static final int mock_management_update_result = 2131755020;
    public static final int mock_servicepoint_update_result = 2131755021;

}
