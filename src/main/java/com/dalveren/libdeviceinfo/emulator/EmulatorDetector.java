/*
 * Checks the file system for the paths listed in EmulatorPaths. Each method walks one path group
 * and returns true on the first path that exists, or false if none exists or the group is empty.
 * The five methods differ only in the group they read, so a caller can test each group on its own.
 */
package com.dalveren.libdeviceinfo.emulator;

import java.io.File;

public final class EmulatorDetector {
    public final boolean hasPathGroup1() {
        for (String path : EmulatorPaths.instance.getPathGroup1()) {
            // A directory counts as well as a file, and one hit is enough, so later paths in the
            // group are not checked.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasPathGroup2() {
        for (String path : EmulatorPaths.instance.getPathGroup2()) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasPathGroup3() {
        for (String path : EmulatorPaths.instance.getPathGroup3()) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasPathGroup4() {
        for (String path : EmulatorPaths.instance.getPathGroup4()) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasPathGroup5() {
        for (String path : EmulatorPaths.instance.getPathGroup5()) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
