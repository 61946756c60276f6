/*
 * Request body carrying one health_detail list, stored by reference with no copy.
 */
package com.dalveren.spx.home.bean.covid;

import java.util.List;

public class UpdateHealthStatusParams {
    public List<Integer> health_detail;

    public UpdateHealthStatusParams(List<Integer> health_detail) {
        this.health_detail = health_detail;
    }
}
