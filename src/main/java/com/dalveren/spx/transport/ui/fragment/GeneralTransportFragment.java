/*
 * Base for transport list fragments that page TransportDisplayEntity items; it adds nothing to
 * BasePagingFragment.
 */
package com.dalveren.spx.transport.ui.fragment;

import com.dalveren.spx.base.bean.transport.TransportDisplayEntity;
import com.dalveren.spx.base.ui.fragment.BasePagingFragment;

public abstract class GeneralTransportFragment extends BasePagingFragment<TransportDisplayEntity> {

}
