/*
 * Request type with no fields, so Gson serializes it as an empty JSON object.
 */
package com.dalveren.spx.home.bean.econtract;

public class SetStartFlagParams {

}
