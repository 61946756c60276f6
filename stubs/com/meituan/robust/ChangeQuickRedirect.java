// Stand-in for the hot-fix library's (Robust) ChangeQuickRedirect: the hook that a loaded patch would set.
// No patch is ever loaded here, so every changeQuickRedirect field stays null.
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodName, Object[] paramArrayOfObject);

    Object accessDispatch(String methodName, Object[] paramArrayOfObject);
}
