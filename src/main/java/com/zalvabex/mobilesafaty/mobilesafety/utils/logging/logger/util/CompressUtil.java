/*
 * Writes a single file or a whole directory tree into one ZIP archive. The public zip entry points
 * open the archive stream, pick the file or directory path, and close the stream at the end. The
 * private helpers only add entries to a stream they are handed and never close it. I/O failures
 * are printed and swallowed, so callers get no error signal and a partly written archive can
 * remain on disk.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.logging.logger.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class CompressUtil {
    private CompressUtil() {}

    private static final int BUFFER_SIZE = 1024;

    /**
     * Adds one regular file as an entry; a null stream, a missing file or a directory is skipped
     * silently.
     */
    private static void zipFile(ZipOutputStream zOut, File file) {
        if (zOut == null) return;
        if (file == null || !file.exists() || file.isDirectory()) {
            return;
        }
        BufferedInputStream origin = null;
        try {
            origin = new BufferedInputStream(new FileInputStream(file));
            // The entry name is the file's path exactly as given, so zipping "logs" yields entries
            // such as "logs/a.txt" rather than "a.txt"; ZipEntry throws IllegalArgumentException
            // for names over 0xFFFF bytes, which is caught below.
            final ZipEntry entry = new ZipEntry(file.getPath());
            zOut.putNextEntry(entry);
            int count;
            byte[] data = new byte[BUFFER_SIZE];
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            while ((count = origin.read(data)) > 0) {
                zOut.write(data, 0, count);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // Only the input file is closed here; the zip stream stays open for further entries.
            try {
                if (origin != null)
                    origin.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Walks the tree depth-first, adding files and recursing into anything that is not a file, so
     * empty directories produce no entries.
     */
    private static void zipDirectory(ZipOutputStream zOut, File currDir) {
        if (zOut == null) return;
        if (currDir == null || !currDir.exists() || !currDir.isDirectory()) return;
        File[] files = currDir.listFiles();
        // listFiles returns null when the directory cannot be read, and that directory is then
        // skipped.
        if (files == null) return;
        for (File entry : files) {
            if (entry == null) continue;
            if (entry.isFile()) {
                zipFile(zOut, entry);
            } else {
                zipDirectory(zOut, entry);
            }
        }
    }

    /**
     * A null argument returns without creating anything.
     */
    public static void zip(String dir, String zipDstFile) {
        if (dir == null || zipDstFile == null) return;
        zip(new File(zipDstFile), new File(dir));
    }

    /**
     * Note the argument order: destination first, then source. The String overload passes
     * zipDstFile as the destination and dir as the source.
     */
    public static void zip(File dstFile, File src) {
        // Nothing is created when the destination is a directory or the source does not exist.
        if (dstFile == null || dstFile.isDirectory() || src == null || !src.exists()) return;
        ZipOutputStream zOut = null;
        try {
            zOut = new ZipOutputStream(new FileOutputStream(dstFile));
            if (src.isFile()) {
                zipFile(zOut, src);
            } else {
                zipDirectory(zOut, src);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Closing the stream writes the archive's central directory, so the archive is only
            // readable once this has run.
            if (zOut != null) {
                try {
                    zOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
