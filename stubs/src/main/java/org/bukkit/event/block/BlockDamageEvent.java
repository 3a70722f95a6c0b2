/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockDamageEvent extends Event implements Cancellable {

    private final Block block;

    public BlockDamageEvent(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return this.block;
    }
}
