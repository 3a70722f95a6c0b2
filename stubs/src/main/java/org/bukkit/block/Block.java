/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * One block position of a world; its material is read from and written to the world.
 */
public class Block {

    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return this.world.getType(this.x, this.y, this.z);
    }

    public void setType(Material type) {
        this.world.setType(this.x, this.y, this.z, type);
    }

    public Location getLocation() {
        return new Location(this.world, this.x, this.y, this.z);
    }
}
