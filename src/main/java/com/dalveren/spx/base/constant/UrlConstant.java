package com.dalveren.spx.base.constant;

import com.dalveren.spx.base.utils.EnvManager;

public class UrlConstant {

    /**
     * Host that serves uploaded attachment files; a stored link is a path appended to it. Built
     * once, when this class loads, from the environment at that moment (like WorkFlowUrls).
     */
    public static final String FILE_BASE_URL = "https://file." + EnvManager.getDomainSuffix() + "/";
}
