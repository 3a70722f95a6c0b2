/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;

/**
 * A player of the stand-in server, standing at one location and looking along one direction.
 */
public class Player implements HumanEntity, OfflinePlayer {

    private final Server server;
    private final String name;
    private final UUID uuid;
    private final Location location;
    private final double[] direction;
    private final boolean op;
    private boolean sneaking;

    public Player(Server server, String name, Location location, double[] direction, boolean op) {
        this.server = server;
        this.name = name;
        // The same UUID for the same name, as a server in offline mode gives it
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.location = location;
        this.direction = direction;
        this.op = op;
    }

    /**
     * Steps from the player's block along the direction the player looks, one block at a time,
     * and returns the first block whose material is not transparent (only air when
     * {@code transparent} is null), else the block at {@code maxDistance}.
     */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        double length = Math.sqrt(this.direction[0] * this.direction[0]
                + this.direction[1] * this.direction[1] + this.direction[2] * this.direction[2]);
        Block block = null;
        // Steps up to maxDistance with no cap; Bukkit limits it to 120.
        for (int step = 0; step <= maxDistance; step++) {
            // Starts at the centre of the block at the player's feet; Bukkit traces from the eyes.
            block = new Location(getWorld(),
                    this.location.getBlockX() + 0.5 + this.direction[0] / length * step,
                    this.location.getBlockY() + 0.5 + this.direction[1] / length * step,
                    this.location.getBlockZ() + 0.5 + this.direction[2] / length * step).getBlock();
            Material type = block.getType();
            if (transparent == null ? type != Material.AIR : !transparent.contains(type)) {
                break;
            }
        }
        return block;
    }

    public boolean isSneaking() {
        return this.sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public UUID getUniqueId() {
        return this.uuid;
    }

    public World getWorld() {
        return this.location.getWorld();
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void sendMessage(String message) {
        this.server.print(this.name + ": " + message);
    }

    /**
     * An op has every permission; another player has those that plugin.yml gives by default.
     */
    @Override
    public boolean hasPermission(String permission) {
        return this.op || this.server.isPermittedByDefault(permission);
    }
}
