/*
 * Declares no members, so it relies on PushEntity's default methods.
 */
package com.dalveren.spx.base.bean.push;

public class EmptyPushEntity implements PushEntity {
}
