// Stand-in for the GL library's buffer that owns native memory and frees it on dispose() (the served
// library keeps its own such type internal).
package com.otaliastudios.opengl.types;

public interface DisposableBuffer {
    void dispose();
}
