// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class XmlRes {
    public static final int remote_config_default = R.xml.remote_config_default;
}
