/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit;

import java.util.Objects;

import org.bukkit.block.Block;

public class Location {

    private final World world;
    private final double x;
    private final double y;
    private final double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return this.world;
    }

    public int getBlockX() {
        return (int) Math.floor(this.x);
    }

    public int getBlockY() {
        return (int) Math.floor(this.y);
    }

    public int getBlockZ() {
        return (int) Math.floor(this.z);
    }

    public Block getBlock() {
        return this.world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
    }

    /**
     * Compares world and x, y, z only; Bukkit's Location also compares yaw and pitch, which this
     * stub lacks.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Location)) {
            return false;
        }
        Location location = (Location) other;
        return Objects.equals(this.world, location.world)
                && this.x == location.x && this.y == location.y && this.z == location.z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.world, this.x, this.y, this.z);
    }
}
