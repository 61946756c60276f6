package com.dalveren.libdeviceinfo.kernel

/**
 * The kernel facts that DeviceInfo hands out beside KernelInfo2.
 */
class KernelInfo
