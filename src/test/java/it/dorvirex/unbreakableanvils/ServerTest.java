package it.dorvirex.unbreakableanvils;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in on the stand-in server, as its console does: Steve and Alex are players, Admin
 * is an op. Steve looks at the anvil at 0 64 2, Alex at the one at 0 64 -2, Admin at Steve's.
 */
abstract class ServerTest {

    /**
     * A fresh folder for each test; a second start() within one test reuses it, as a restart
     * would.
     */
    @TempDir
    File folder;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    Server server;

    /**
     * Enables the plug-in and gives what the server printed meanwhile.
     */
    String start() throws Exception {
        this.out.reset();
        // A new server on every start, which replaces the one Bukkit gives.
        this.server = new Server(this.folder, new PrintStream(this.out, true), "world", "nether");
        // Loads the built classes, plugin.yml included, so the project must be compiled first.
        this.server.load(new File("target/classes"));
        // Blocks and players are set again on every start, since a new server holds none.
        for (String line : new String[] {"set world 0 64 2 ANVIL", "set world 0 64 -2 ANVIL",
                "join Steve world 0 64 0 0 0 1", "join Alex world 0 64 0 0 0 -1", "join Admin world 0 64 0 0 0 1 op"}) {
            this.server.execute(line);
        }
        return this.out.toString();
    }

    /**
     * Plays the console lines and gives what the server printed.
     */
    String run(String... lines) {
        // Earlier output is dropped, so the result holds only what these lines printed.
        this.out.reset();
        for (String line : lines) {
            this.server.execute(line);
        }
        return this.out.toString();
    }

    File dataFile(String name) {
        return new File(this.folder, "plugins/UnbreakableAnvils/" + name);
    }

    String read(String name) throws IOException {
        return new String(Files.readAllBytes(dataFile(name).toPath()), StandardCharsets.UTF_8);
    }

    void write(String name, String text) throws IOException {
        // write() may run before start(), when the data folder does not yet exist.
        dataFile(name).getParentFile().mkdirs();
        Files.write(dataFile(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Checks containment only, not order or absence; absence needs assertFalse.
     */
    static void assertSays(String output, String... lines) {
        for (String line : lines) {
            assertTrue(output.contains(line), () -> "expected '" + line + "' in:\n" + output);
        }
    }
}
