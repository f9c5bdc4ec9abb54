package com.melsaren.transferfile.common;

import com.melsaren.transferfile.model.MediaModel;

import java.io.File;
import java.util.List;

public class FileUtils {

    /**
     * Adds to found every file under dir, in all its folders, whose name ends with one of the
     * extensions (every file when none is given).
     */
    public static List<MediaModel> findFiles(File dir, List<MediaModel> found, String... extensions) {
        // Null when dir is not a directory or cannot be read. Nothing is added then.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    findFiles(file, found, extensions);
                } else if (hasExtension(file.getName(), extensions)) {
                    found.add(new MediaModel(file.getPath()));
                }
            }
        }
        return found;
    }

    private static boolean hasExtension(String name, String... extensions) {
        for (String extension : extensions) {
            // The match is case-sensitive: "a.JPG" does not match ".jpg".
            if (name.endsWith(extension)) {
                return true;
            }
        }
        // False whenever extensions were given and none matched.
        return extensions.length == 0;
    }
}
