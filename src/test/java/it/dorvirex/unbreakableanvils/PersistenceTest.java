package it.dorvirex.unbreakableanvils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/**
 * Settings files and saved anvils in the data folder.
 */
class PersistenceTest extends ServerTest {

    @Test
    void toggledAnvilStaysProtectedAfterRestart() throws Exception {
        start();
        assertSays(run("Steve /ua toggle", "stop"), "Steve: [UA] Unbreakable anvil added");

        start();
        assertSays(run("Steve break"), "BlockBreakEvent cancelled");
    }

    @Test
    void firstStartWritesDefaults() throws Exception {
        start();
        // Defaults are saved as quoted strings, so the expected text carries the quotes.
        assertEquals("anvils-per-player: '1'\nare-all-anvils-server-owned: 'false'\n", read("config.yml"));
        assertSays(read("commands.yml"), "  format: 'x: &a%d&r, y: &a%d&r, z: &a%d&r @ &a%s'");
        // A fresh anvils.yml has no anvils key at all.
        assertEquals("always: 'false'\nworlds: []\n", read("anvils.yml"));
    }

    @Test
    void flatListLoadsAsServerOwnedAndSavesPerOwner() throws Exception {
        // A flat list of anvils with no owner.
        write("anvils.yml", "always: false\nworlds: [nether]\nanvils:\n- world 0 64 2\n");
        start();
        assertSays(run("Admin /ua list"), "Admin: [UA] <Server> -> x: 0, y: 64, z: 2 @ world");
        run("stop");
        // After stop, that same anvil is written under the SERVER owner section.
        assertEquals("always: 'false'\nworlds:\n- nether\nanvils:\n  SERVER:\n  - world 0 64 2\n", read("anvils.yml"));
    }

    @Test
    void ownerSectionsLoadAsTheOwnersSay() throws Exception {
        write("anvils.yml", "always: 'false'\nworlds: []\nanvils:\n"
                + "  " + "5627dd98-e6be-3c21-b8a8-e92344183641" + ":\n  - world 0 64 2\n"
                + "  SERVER:\n  - world 0 64 -2\n  - nowhere 1 2\n  - end 1 2 3\n");
        // "nowhere 1 2" has no z, so only that line is reported and the other anvils still load.
        assertSays(start(), "[UA] Could not load this anvil: 'nowhere 1 2' because of java.lang.ArrayIndexOutOfBoundsException");
        String steve = run("Steve /ua list");
        assertSays(steve, "Steve: [UA] Steve -> x: 0, y: 64, z: 2 @ world");
        assertFalse(steve.contains("<Server>"));
        assertSays(run("Admin /ua list"), "Admin: [UA] Steve -> x: 0, y: 64, z: 2 @ world",
                "Admin: [UA] <Server> -> x: 0, y: 64, z: -2 @ world");
        run("stop");
        // The "end" line is written back even though no world of that name is loaded.
        assertSays(read("anvils.yml"), "  5627dd98-e6be-3c21-b8a8-e92344183641:", "  - world 0 64 2", "  SERVER:", "  - world 0 64 -2", "  - end 1 2 3");
    }

    @Test
    void reloadPicksUpEditedSettings() throws Exception {
        start();
        run("Alex /ua toggle", "join Alex world 0 64 0 0 0 1");
        // With one anvil allowed per player, Alex's second anvil is refused.
        assertSays(run("Alex /ua toggle"), "Alex: [UA] You have too many anvils set!");
        write("config.yml", "anvils-per-player: 2\nare-all-anvils-server-owned: false\n");
        // Edits only the x part of the coordinate format in commands.yml.
        write("commands.yml", read("commands.yml").replace("x: &a%d", "at %d"));

        assertSays(run("/ua reload"), "[UA] Plugin reloaded!");
        // After the reload, a second anvil is allowed and both lines use the edited format.
        assertSays(run("Alex /ua toggle", "Alex /ua list"), "Alex: [UA] Unbreakable anvil added",
                "Alex: [UA] Alex -> at 0, y: 64, z: 2 @ world", "Alex: [UA] Alex -> at 0, y: 64, z: -2 @ world");
    }
}
