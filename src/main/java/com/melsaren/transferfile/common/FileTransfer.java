/*
 * The sender writes the whole batch to one stream, and the receiver reads it back field by field
 * in the same order, so both sides must agree exactly. copy moves each file's bytes in fixed
 * chunks and stops at exactly the stated length, so the next header starts where the previous file
 * ends.
 */
package com.melsaren.transferfile.common;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/*
 * How the files travel from the sender to the receiver: their count, then each file's name, length and bytes.
 */
public class FileTransfer {

    public static void send(OutputStream outputStream, List<File> files) throws IOException {
        // Writes go through a buffer, so the final flush is needed or the last bytes may never
        // reach the socket.
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(outputStream));
        out.writeInt(files.size());
        for (File file : files) {
            // Only the bare name is sent; writeUTF fails for names longer than 65535 bytes in
            // modified UTF-8.
            out.writeUTF(file.getName());
            out.writeLong(file.length());
            try (InputStream in = new FileInputStream(file)) {
                copy(in, out, file.length());
            }
        }
        out.flush();
    }

    public static List<File> receive(InputStream inputStream, File folder) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(inputStream));
        // The result of mkdirs is not checked; a missing folder shows up as an exception when the
        // file is opened.
        folder.mkdirs();
        List<File> files = new ArrayList<>();
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            File file = new File(folder, new File(in.readUTF()).getName());
            long length = in.readLong();
            try (OutputStream out = new FileOutputStream(file)) {
                copy(in, out, length);
            }
            files.add(file);
        }
        return files;
    }

    private static void copy(InputStream in, OutputStream out, long length) throws IOException {
        byte[] buffer = new byte[8192];
        while (length > 0) {
            // Each read is capped at the bytes still owed, so 10000 bytes go as 8192 then 1808 and
            // the next file's header is never consumed.
            int read = in.read(buffer, 0, (int) Math.min(buffer.length, length));
            if (read == -1) {
                // A stream that ends before length bytes have arrived means the transfer was cut
                // off.
                throw new EOFException();
            }
            out.write(buffer, 0, read);
            length -= read;
        }
    }
}
