package com.dalveren.libdeviceinfo.emulator;

import java.io.File;

public final class EmulatorDetector {
    public final boolean hasPathGroup1() {
        for (String str : EmulatorPaths.instance.getPathGroup1()) {
            if (new File(str).exists()) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasPathGroup2() {
        for (String str : EmulatorPaths.instance.getPathGroup2()) {
            if (new File(str).exists()) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasPathGroup3() {
        for (String str : EmulatorPaths.instance.getPathGroup3()) {
            if (new File(str).exists()) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasPathGroup4() {
        for (String str : EmulatorPaths.instance.getPathGroup4()) {
            if (new File(str).exists()) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasPathGroup5() {
        for (String str : EmulatorPaths.instance.getPathGroup5()) {
            if (new File(str).exists()) {
                return true;
            }
        }
        return false;
    }
}
