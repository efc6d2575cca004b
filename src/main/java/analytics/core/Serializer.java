/*
 * Contract for writing one object to a stream and reading one back, used by ListSerializer for
 * each list element.
 */
package analytics.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Serializer {
    void writeElement(OutputStream output, Object o) throws IOException;
    Object readElement(InputStream input) throws IOException;
}
