/*
 * Calls dispose on DisposableBuffer instances; any other Buffer is left untouched.
 */
package com.otaliastudios.opengl.types

import java.nio.Buffer

fun Buffer.dispose() {
    if (this is DisposableBuffer) this.dispose()
}
