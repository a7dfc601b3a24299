// Stand-in for the GDT (Tencent) ad SDK: whether a loaded video ad may still be shown.
package com.qq.e.comm.util;

public enum VideoAdValidity {
    VALID, SHOWED, OVERDUE
}
