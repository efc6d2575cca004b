/*
 * Encodes a list as a four-byte count followed by each element, with element bytes produced by the
 * Serializer given at construction. The Data streams only wrap the caller's stream for the count
 * and never close it. Elements are written to and read from the raw stream directly.
 */
package analytics.core;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class ListSerializer implements Serializer {
    public Serializer elementSerializer;

    public ListSerializer(Serializer elementSerializer) {
        this.elementSerializer = elementSerializer;
    }
    @Override
    public void writeElement(OutputStream output, Object element) throws IOException {
        List recordList = (List) element;
        if (output != null) {
            DataOutputStream dataOutputStream = new NonClosingDataOutput(this, output);
            // record count
            int size = recordList != null ? recordList.size() : 0;
            // A null list is written as count 0, so it reads back as an empty list rather than
            // null.
            dataOutputStream.writeInt(size);
            for (int i = 0; i < size; i++) {
                elementSerializer.writeElement(output, recordList.get(i));
            }
            dataOutputStream.flush();
        }
    }

    @Override
    public Object readElement(InputStream input) throws IOException {
        if (input == null) return null;
        DataInputStream dataInputStream = new NonClosingDataInput(this, input);
        // record count
        int elementCount = dataInputStream.readInt();
        // The stored count sets the initial capacity, and a negative count makes the ArrayList
        // constructor throw IllegalArgumentException.
        List recordList = new ArrayList<>(elementCount);
        for (int i = 0; i < elementCount; i++) {
            Object element = elementSerializer.readElement(input);
            // A null element ends the read with an IOException, so a list never comes back short;
            // with a count of 3 and a null second element, the read fails after one element.
            if (element != null) recordList.add(element);
            else throw new IOException("Missing record.");
        }
        return recordList;
    }
}
