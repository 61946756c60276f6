/*
 * Request body that carries a single to_number value, set once through the constructor.
 */
package com.dalveren.spx.transport.bean;

public class UpdatePieceParams {

    public String to_number;

    public UpdatePieceParams(String to_number) {
        this.to_number = to_number;
    }
}
