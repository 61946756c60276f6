package com.dalveren.navigator.interfaces;

import com.google.gson.JsonObject;
import com.dalveren.navigator.NavigationIntent;
import com.dalveren.navigator.NavigationPath;
import com.dalveren.navigator.options.JumpOption;

/**
 * The activity a jump returns to; it then redirects to the jump's target.
 */
public interface HomeActivity {

    void doRedirect(NavigationPath path, JsonObject data, JumpOption option);

    /**
     * The intent the home activity was started with, carrying the jump target.
     */
    NavigationIntent getRedirectIntent();
}
