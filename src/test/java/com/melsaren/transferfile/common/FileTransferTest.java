/*
 * Checks FileTransfer by sending files into an in-memory byte stream, then reading that stream
 * back with receive into a new temporary folder. An empty file and a 100,000-byte file must come
 * back with the same contents. A stream cut short by its last 10 bytes must make receive throw
 * EOFException.
 */
package com.melsaren.transferfile.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class FileTransferTest {

    /**
     * TemporaryFolder creates a fresh directory before each test and deletes it afterwards, so
     * each test's "in" folder is new.
     */
    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    @Test
    public void emptyAndLargeFilesArriveWhole() throws IOException {
        File empty = temporaryFolder.newFile("empty.txt");
        File large = temporaryFolder.newFile("large.bin");
        // A nonzero fill lets assertArrayEquals tell the real contents apart from a zero-filled
        // file of the right length.
        byte[] bytes = new byte[100_000];
        Arrays.fill(bytes, (byte) 7);
        Files.write(large.toPath(), bytes);
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        FileTransfer.send(wire, Arrays.asList(empty, large));

        List<File> received = FileTransfer.receive(new ByteArrayInputStream(wire.toByteArray()), temporaryFolder.newFolder("in"));
        // The results are read by position, so this relies on receive returning the files in the
        // order send was given them.
        assertEquals(0, received.get(0).length());
        assertArrayEquals(bytes, Files.readAllBytes(received.get(1).toPath()));
    }

    @Test
    public void cutTransferFails() throws IOException {
        File file = temporaryFolder.newFile("song.mp3");
        Files.write(file.toPath(), new byte[5000]);
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        FileTransfer.send(wire, Arrays.asList(file));
        byte[] cut = Arrays.copyOf(wire.toByteArray(), wire.size() - 10);

        assertThrows(EOFException.class,
                () -> FileTransfer.receive(new ByteArrayInputStream(cut), temporaryFolder.newFolder("in")));
    }
}
