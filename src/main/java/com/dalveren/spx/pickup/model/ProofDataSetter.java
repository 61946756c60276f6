/*
 * Setters for proof photo paths and the signatory; each implementer chooses the field every value
 * is stored in.
 */
package com.dalveren.spx.pickup.model;

public interface ProofDataSetter {

    void setReceiverPhotoPath(String receiverPhotoPath);

    void setDriverPhotoPath(String driverPhotoPath);

    void setSignatory(String signatory);

    void setSellerPhotoPath(String sellerPhotoPath);
}
