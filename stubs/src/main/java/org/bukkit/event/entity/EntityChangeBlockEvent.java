/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * An entity of the given type changes the block, as a falling block does where it starts to fall.
 */
public class EntityChangeBlockEvent extends Event implements Cancellable {

    private final EntityType entityType;
    private final Block block;

    public EntityChangeBlockEvent(EntityType entityType, Block block) {
        this.entityType = entityType;
        this.block = block;
    }

    public EntityType getEntityType() {
        return this.entityType;
    }

    public Block getBlock() {
        return this.block;
    }
}
