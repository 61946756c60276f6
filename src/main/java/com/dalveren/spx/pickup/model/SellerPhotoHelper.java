/*
 * Holds a seller-photo hook whose body is empty, so callers' setters stay unchanged.
 */
package com.dalveren.spx.pickup.model;

public final class SellerPhotoHelper {

    public static void applySellerPhoto(ProofDataSetter setter, String sellerPhotoPath) {
        // no-op
    }
}
