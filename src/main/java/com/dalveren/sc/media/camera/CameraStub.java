/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.dalveren.sc.media.camera;

public class CameraStub {

}
