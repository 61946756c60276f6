// Stand-in for the hot-fix library's (Robust) PatchProxyResult: whether a patch handled the call, and its result.
package com.meituan.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
