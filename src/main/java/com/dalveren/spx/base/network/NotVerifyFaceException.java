/*
 * An unchecked exception type that adds no members to RuntimeException.
 */
package com.dalveren.spx.base.network;

public class NotVerifyFaceException extends RuntimeException {
}
