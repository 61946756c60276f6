// Stand-in for the hot-fix library's (Robust) ChangeQuickRedirect: the hook that a loaded patch would set.
// No patch is ever loaded here, so every changeQuickRedirect field stays null but where a test sets one (P2PJobsTest
// hands out a DriverFunctionManager built as country 1 builds it).
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodName, Object[] paramArrayOfObject);

    Object accessDispatch(String methodName, Object[] paramArrayOfObject);
}
