package com.dalveren.libdeviceinfo.emulator;

/**
 * Files that only exist on emulators, grouped by emulator family; EmulatorDetector reports a group
 * when any of its files is present.
 */
public final class EmulatorPaths {

    public static final EmulatorPaths instance = new EmulatorPaths();

    /** Genymotion. */
    private final String[] pathGroup1 = {
            "/dev/socket/genyd",
            "/dev/socket/baseband_genyd"
    };

    /** Andy. */
    private final String[] pathGroup2 = {
            "fstab.andy",
            "ueventd.andy.rc"
    };

    /** Nox. */
    private final String[] pathGroup3 = {
            "fstab.nox",
            "init.nox.rc",
            "ueventd.nox.rc"
    };

    /** QEMU pipes and drivers. */
    private final String[] pathGroup4 = {
            "/dev/socket/qemud",
            "/dev/qemu_pipe",
            "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace",
            "/system/bin/qemu-props"
    };

    /** x86 and VirtualBox based images. */
    private final String[] pathGroup5 = {
            "ueventd.android_x86.rc",
            "x86.prop",
            "ueventd.ttVM_x86.rc",
            "init.ttVM_x86.rc",
            "fstab.ttVM_x86",
            "fstab.vbox86",
            "init.vbox86.rc",
            "ueventd.vbox86.rc"
    };

    private EmulatorPaths() {
    }

    public String[] getPathGroup1() {
        return pathGroup1;
    }

    public String[] getPathGroup2() {
        return pathGroup2;
    }

    public String[] getPathGroup3() {
        return pathGroup3;
    }

    public String[] getPathGroup4() {
        return pathGroup4;
    }

    public String[] getPathGroup5() {
        return pathGroup5;
    }
}
