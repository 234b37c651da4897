package com.obbeza.rcmbusiness.utills;

import java.io.File;
import java.io.IOException;

/**
 * File helpers for the PDF writers.
 */
public class FileUtils {

    /**
     * Makes a new, empty file of the given name in the directory; when that name is taken, a
     * number is put before the extension ("Bill(1).pdf"). Null when no file could be made.
     */
    public static File generateFileName(String name, File directory) {
        if (name == null) {
            return null;
        }
        File file = new File(directory, name);
        if (file.exists()) {
            String fileName = name;
            String extension = "";
            int dotIndex = name.lastIndexOf('.');
            if (dotIndex > 0) {
                fileName = name.substring(0, dotIndex);
                extension = name.substring(dotIndex);
            }
            int index = 0;
            while (file.exists()) {
                index++;
                file = new File(directory, fileName + "(" + index + ")" + extension);
            }
        }
        try {
            if (!file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
