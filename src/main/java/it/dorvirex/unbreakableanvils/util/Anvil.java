/*
 * Wraps a Bukkit Location so anvils can sit in hash-based sets. Equality is decided by
 * CommonsHelper.samePosInt on the two locations, and hashing uses the location's own hash.
 */
package it.dorvirex.unbreakableanvils.util;

import org.bukkit.Location;

public class Anvil {
    
    private Location location;
    
    Anvil(Location location) {
        this.location = location;
    }
    
    @Override
    public boolean equals(Object other) {
    	if(other instanceof Anvil && CommonsHelper.samePosInt(this.location, ((Anvil)other).location))
    		return true;
    	return false;
    }
    
    @Override
    public int hashCode() {
    	return this.location.hashCode();
    }
    
    public Location getLocation() {
    	return this.location;
    }
}
