/*
 * DataInputStream whose close does nothing, so ListSerializer can read through it while the stream
 * the caller passed in stays open.
 */
package analytics.core;

import java.io.DataInputStream;
import java.io.InputStream;

public final class NonClosingDataInput extends DataInputStream {
    public final ListSerializer owner;

    public NonClosingDataInput(ListSerializer owner, InputStream in) {
        super(in);
        this.owner = owner;
    }

    @Override public void close() {
        // Leaves the underlying stream open.
    }

}
