/*
 * Output stream base that also requires subclasses to accept a long length through writeLength.
 */
package app.callbacks;

import java.io.OutputStream;

public abstract class SizedOutputStream extends OutputStream {
    public abstract void writeLength(long j);
}
