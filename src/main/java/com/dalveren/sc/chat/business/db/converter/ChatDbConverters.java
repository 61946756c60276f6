/*
 * An empty final class with no members; nothing in it runs.
 */
package com.dalveren.sc.chat.business.db.converter;

public final class ChatDbConverters {

}
