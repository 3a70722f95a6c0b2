package it.dorvirex.unbreakableanvils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/**
 * The /ua sub-commands, as players, an op and the console run them.
 */
class CommandsTest extends ServerTest {

    @Test
    void helpListsWhatTheSenderMayUse() throws Exception {
        start();
        String player = run("Steve /ua help");
        assertSays(player, "Steve: [UA] /ua help - Displays this guide", "Steve: [UA] /ua version - ",
                "Steve: [UA] /ua toggle - ", "Steve: [UA] /ua list - ");
        // always needs the admin permission, so it is missing from Steve's help and present in
        // Admin's.
        assertFalse(player.contains("always"));
        assertSays(run("Admin /ua help"), "Admin: [UA] /ua reload - Reloads this plugin", "Admin: [UA] /ua always - ",
                "Admin: [UA] /ua world [world] - Marks an entire world to hold unbreakable anvils");
        // Both no argument and an unknown name fall through to the general help hint.
        assertSays(run("Steve /ua", "Steve /ua nothing"), "Steve: [UA] Please type '/ua help' to display a guide");
        // A bare "/ua toggle" comes from the console, which has every permission, so the refusal
        // comes from toggle requiring a player. The line then has no sender prefix.
        assertSays(run("Steve /ua always", "/ua toggle"), "Steve: [UA] No permissions", "[UA] No permissions");
        // Each tab line prints one list. An empty word lists every usable name, "l" keeps only
        // list, and world is not usable by Steve, so it completes to nothing.
        assertEquals("[help, version, toggle, list]\n[list]\n[]\n", run("Steve tab /ua ", "Steve tab /ua l", "Steve tab /ua world "));
    }

    @Test
    void versionNamesThePluginAndAuthors() throws Exception {
        start();
        assertSays(run("Steve /ua version"), "Steve: [UA] Using version: UnbreakableAnvils v3.0.0 by PluginDev");
    }

    @Test
    void toggleSetsAndRemovesOwnAnvilsOnly() throws Exception {
        start();
        // Three toggles on one anvil: added, removed, added again, so the anvil at 0 64 2 is
        // Steve's for the steps below.
        assertSays(run("Steve /ua toggle", "Steve /ua toggle", "Steve /ua toggle"),
                "Steve: [UA] Unbreakable anvil added", "Steve: [UA] Unbreakable anvil removed");
        // Alex rejoins facing +z, toward Steve's anvil.
        assertSays(run("join Alex world 0 64 0 0 0 1", "Alex /ua toggle"),
                "Alex: [UA] Another player already set an unbreakable anvil there!");
        // Facing +x, Steve looks at no anvil.
        assertSays(run("join Steve world 0 64 0 1 0 0", "Steve /ua toggle"), "Steve: [UA] You are not looking at an anvil");
        assertSays(run("Admin /ua toggle"), "Admin: [UA] Anvil (previously owned by 'Steve') forcefully removed");
        assertSays(run("Admin /ua toggle"), "Admin: [UA] Unbreakable anvil added");
        // Admin's two toggles remove and then re-add his own anvil, so Steve is left with none.
        assertSays(run("Admin /ua toggle", "Admin /ua toggle", "Steve /ua list"), "Steve: [UA] You don't have any anvils set");
    }

    @Test
    void serverOwnedModeLeavesPlayersUnanswered() throws Exception {
        write("config.yml", "anvils-per-player: 1\nare-all-anvils-server-owned: true\n");
        start();
        // With every anvil server-owned, a player's toggle prints nothing.
        assertEquals("", run("Steve /ua toggle"));
        assertSays(run("Admin /ua toggle", "Admin /ua list"), "Admin: [UA] <Server> -> x: 0, y: 64, z: 2 @ world");
    }

    @Test
    void listShowsOwnAnvilsOrEveryOwnersToAdmins() throws Exception {
        start();
        run("Steve /ua toggle", "Alex /ua toggle");
        String steve = run("Steve /ua list");
        assertSays(steve, "Steve: [UA] Steve -> x: 0, y: 64, z: 2 @ world");
        assertFalse(steve.contains("Alex"));
        // The console sees the anvils of every owner.
        assertSays(run("/ua list"), "[UA] Steve -> x: 0, y: 64, z: 2 @ world", "[UA] Alex -> x: 0, y: 64, z: -2 @ world");
    }

    @Test
    void alwaysProtectsEveryAnvil() throws Exception {
        start();
        // The first /ua always protects every anvil; the second turns that off again.
        assertSays(run("/ua always", "Steve break"), "[UA] Now all the anvils everywhere are unbreakable", "BlockBreakEvent cancelled");
        assertSays(run("/ua always", "Steve break"), "[UA] The anvils are no longer unbreakable everywhere", "BlockBreakEvent not cancelled");
    }

    @Test
    void worldProtectsAWholeWorld() throws Exception {
        start();
        // Admin's bare /ua world takes the world he stands in, while the console's bare one is
        // refused.
        assertSays(run("Admin /ua world", "Steve break"), "Admin: [UA] World world added", "BlockBreakEvent cancelled");
        assertSays(run("/ua world"), "[UA] You must specify a world");
        assertSays(run("/ua world end"), "[UA] World not found (is it loaded?)");
        assertSays(run("/ua world world"), "[UA] World world removed");
        // World names complete by prefix, so "n" gives only nether.
        assertEquals("[nether]\n", run("Admin tab /ua world n"));
    }
}
