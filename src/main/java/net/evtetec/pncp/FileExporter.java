package net.evtetec.pncp;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

public class FileExporter {

    static private File sourceFile;
    static public File outputFile;

    /**
     * Writes the language config to outputFile, which is static, so every caller shares the same
     * destination file.
     */
    public static void saveDocument() {
        try {
            ConfigManager.languageConfig.save(outputFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

}
