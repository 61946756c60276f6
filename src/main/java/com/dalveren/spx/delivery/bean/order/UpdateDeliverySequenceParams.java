/*
 * Carries a list of entries, each pairing a shipment id with a sequence and a pickup sequence; the
 * wrapper keeps the caller's list itself rather than a copy.
 */
package com.dalveren.spx.delivery.bean.order;

import java.util.List;

public class UpdateDeliverySequenceParams {

    public List<SequenceBean> order_list;

    public UpdateDeliverySequenceParams(List<SequenceBean> list) {
        order_list = list;
    }

    public static class SequenceBean {
        public String shipment_id;
        public long sequence;
        public long pickup_sequence;

        public SequenceBean(String shipmentId, long sequence, long pickupSequence) {
            shipment_id = shipmentId;
            this.sequence = sequence;
            pickup_sequence = pickupSequence;
        }
    }
}
