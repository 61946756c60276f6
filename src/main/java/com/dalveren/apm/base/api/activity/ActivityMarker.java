package com.dalveren.apm.base.api.activity;

/**
 * Has no methods; only whether an activity implements it can matter.
 */
public interface ActivityMarker {

}
