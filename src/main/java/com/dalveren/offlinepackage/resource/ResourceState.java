/*
 * Lists three resource states; no behaviour is attached to them.
 */
package com.dalveren.offlinepackage.resource;

/**
 * @function 资源的三种状态
 */

public enum ResourceState {
    EXPRIED, NEEDDOWNLOAD, AVAILABLE
}
