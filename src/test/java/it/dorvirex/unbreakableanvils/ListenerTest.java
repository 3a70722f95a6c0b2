package it.dorvirex.unbreakableanvils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * What happens to protected anvils in the world.
 */
class ListenerTest extends ServerTest {

    /**
     * What the server prints when the anvil at 0 64 2 is set to air and then back to an anvil.
     */
    private static final String RESET = "block world 0 64 2 AIR\nblock world 0 64 2 ANVIL\n";

    @Test
    void protectedAnvilResistsBreakingAndFalling() throws Exception {
        start();
        run("Steve /ua toggle");
        // Admin looks at Steve's protected anvil, so both the damage and the break are cancelled.
        assertEquals("BlockDamageEvent cancelled\nBlockBreakEvent cancelled\n", run("Admin break"));
        assertEquals("EntityChangeBlockEvent cancelled\n", run("fall world 0 64 2"));
        // Alex's anvil at 0 64 -2 is not protected, so it breaks to air.
        assertEquals("BlockDamageEvent not cancelled\nBlockBreakEvent not cancelled\nblock world 0 64 -2 AIR\n", run("Alex break"));
        run("/ua always", "set world 0 64 5 SAND");
        // always covers anvils only, so the sand still falls.
        assertEquals("EntityChangeBlockEvent not cancelled\nblock world 0 64 5 AIR\n", run("fall world 0 64 5"));
    }

    @Test
    void usedAnvilIsResetAfterClickCloseAndQuit() throws Exception {
        start();
        run("Steve /ua toggle");
        assertEquals("PlayerInteractEvent not cancelled\nSteve opens an anvil\n", run("Steve use"));
        assertEquals(RESET + "InventoryClickEvent not cancelled\n", run("Steve click"));
        assertEquals(RESET, run("Steve close"));
        // Once the screen is closed, a click fires no event.
        assertEquals("", run("Steve click"));
        run("Steve use");
        assertEquals(RESET, run("Steve quit"));
        run("join Steve world 0 64 0 0 0 1", "Steve sneak on", "Steve use");
        assertEquals("", run("Steve close"));
        run("Alex use");
        // Alex's anvil is unprotected, so closing it resets nothing.
        assertEquals("", run("Alex close"));
    }
}
