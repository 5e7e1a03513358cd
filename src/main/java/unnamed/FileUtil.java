/*
 * Reads and writes whole files as UTF-8 text; readFile rethrows I/O failures unchecked through
 * SneakyThrows, while writeFile declares IOException to its callers.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import lombok.SneakyThrows;

public class FileUtil {

    @SneakyThrows
    public static String readFile(Path path) {

        return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
    }

    public static void writeFile(Path path, String text) throws IOException {

        // CREATE makes a missing file, and TRUNCATE_EXISTING drops old content so a shorter text
        // leaves no stale tail.
        Files.write(path, text.getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.WRITE,
                StandardOpenOption.CREATE,
                StandardOpenOption.TRUNCATE_EXISTING
        );
    }
}
