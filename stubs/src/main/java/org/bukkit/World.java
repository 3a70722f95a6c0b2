/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

/**
 * A world of the stand-in server: the material at each block position, air where nothing was set.
 * Every change is printed.
 */
public class World {

    private final String name;
    private final PrintStream out;
    private final Map<List<Integer>, Material> blocks = new HashMap<>();

    public World(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return this.name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material getType(int x, int y, int z) {
        return this.blocks.getOrDefault(Arrays.asList(x, y, z), Material.AIR);
    }

    public void setType(int x, int y, int z, Material type) {
        this.blocks.put(Arrays.asList(x, y, z), type);
        this.out.println("block " + this.name + " " + x + " " + y + " " + z + " " + type);
    }
}
