/*
 * Registers this ILoginProvider under an ARouter path so it can be looked up by route; init does
 * nothing.
 */
package com.dalveren.spx.login.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.spx.base.provider.ILoginProvider;

@Route(path = "/login/provider/login")
public class LoginProvider implements ILoginProvider {

    @Override
    public void init(Context context) {

    }
}
