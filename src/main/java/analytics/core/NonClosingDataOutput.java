/*
 * DataOutputStream whose close does nothing, so ListSerializer can write the count through it
 * without ending the caller's use of the stream.
 */
package analytics.core;

import java.io.DataOutputStream;
import java.io.OutputStream;

public final class NonClosingDataOutput extends DataOutputStream {
    public final ListSerializer owner;

    public NonClosingDataOutput(ListSerializer owner, OutputStream out) {
        super(out);
        this.owner = owner;
    }

    @Override public void close() {
        // Leaves the underlying stream open.
    }

}
