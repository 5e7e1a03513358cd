package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import launcher.Launcher;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Drives the host stand-in's launcher as a user would: one server a test JVM (surefire forks one
 * JVM a test class), or the launcher as its own process.
 */
final class Host {
    static File gameDir;

    private Host() {
    }

    /** Starts the server, once, in a new game folder. */
    static void start() throws Exception {
        start(Side.SERVER);
    }

    /** Starts the game for that side, once, in a new game folder. */
    static synchronized void start(Side side) throws Exception {
        if (gameDir == null) {
            gameDir = Files.createTempDirectory("workshops").toFile();
            Launcher.start(side, gameDir);
        }
    }

    interface Call {
        void run() throws Exception;
    }

    /** What the call printed (the chat lines), the game being started first. */
    static String chat(Call call) throws Exception {
        start();
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true, "UTF-8"));
        try {
            call.run();
        } finally {
            System.setOut(out);
        }
        return new String(captured.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Runs launcher lines in this JVM; returns what they printed (the chat lines). */
    static String run(String... lines) throws Exception {
        return chat(() -> {
            for (String line : lines) {
                Launcher.run(line);
            }
        });
    }

    /** Runs the launcher as a process in dir, feeding it the lines; returns its standard output. */
    static String runProcess(File dir, String... lines) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                System.getProperty("java.class.path"), "launcher.Launcher").directory(dir).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(String.join("\n", lines).concat("\n").getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = process.getInputStream().read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        process.waitFor();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
