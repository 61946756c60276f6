/*
 * Holds shipment ids, a return_url string and a node; the constructor assigns them without any
 * checks.
 */
package com.dalveren.spx.codticket.bean.spp;

import java.util.List;

public class CreateSppTicketParams {

    public List<String> shipment_id_list;
    public String return_url;
    public int node;

    public CreateSppTicketParams(List<String> shipment_id_list, String return_url, int node) {
        this.shipment_id_list = shipment_id_list;
        this.return_url = return_url;
        this.node = node;
    }
}
