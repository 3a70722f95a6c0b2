/*
 * Keeps a single shared copy of the protection state: anvils grouped by owner UUID (null for the
 * server), the names of worlds where every anvil counts as unbreakable, and a global flag.
 * isUnbreakable combines all three. Each toggle flips membership and returns the new state, while
 * the package-level setters are used by the loader after reset. getInstance returns the singleton
 * through a holder class.
 */
package it.dorvirex.unbreakableanvils.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class AnvilsManager {
	
	private Map<UUID, Collection<Anvil>> anvils;
	private Collection<String> unbreakableWorlds;
	private boolean areAlwaysUnbreakable;

	private AnvilsManager() {
		this.reset();
	}
	
	public boolean isUnbreakable(Location location) {
		// A location is unbreakable when any one of these holds: the global flag is on, its world
		// is listed, or any owner has registered an anvil there. The world must not be null,
		// because its name is read.
		if(!this.areAlwaysUnbreakable
			&& !this.unbreakableWorlds.contains(location.getWorld().getName())
			&& !this.isAnvil(location))
			return false;
		return true;
	}
	
	public boolean toggleAnvil(Player player, Location location) {
		// The owner's set is created if needed; the result is true when the anvil was added and
		// false when it was removed.
		return AnvilsManager.toggle(this.getAnvilsFor(AnvilsManager.getUuid(player), true), new Anvil(location));
	}
	
	public RemoveResult forceRemoveAnvil(Location location) {
		Anvil anvil = new Anvil(location);
		// Every owner is searched, and the search stops at the first match; if nothing matches,
		// the returned result reports nothing removed.
		for(Map.Entry<UUID, Collection<Anvil>> entry : this.anvils.entrySet()) {
			Iterator<Anvil> anvilIterator = entry.getValue().iterator();
			while(anvilIterator.hasNext()) {
				if(anvilIterator.next().equals(anvil)) {
					anvilIterator.remove();
					return new RemoveResult(entry.getKey());
				}
			}
		}
		return new RemoveResult();
	}
	
	public int getAnvilsFor(Player player) {
		// create=false keeps a player with no anvils from getting an empty entry; a null player
		// counts the server's anvils.
		return this.getAnvilsFor(AnvilsManager.getUuid(player), false).size();
	}
	
	void setAnvil(UUID uuid, Location location) {
		this.getAnvilsFor(uuid, true).add(new Anvil(location));
	}
	
	public boolean isAnvil(Location location) {
		return this.anvils.values().stream().anyMatch(anvils -> anvils.contains(new Anvil(location)));
	}
	
	public boolean isAnvilOwner(UUID uuid, Location location) {
		Collection<Anvil> anvils = this.getAnvilsFor(uuid, false);
		if(anvils == null) return false;
		return anvils.contains(new Anvil(location));
	}
	
	/**
	 * With create false, a missing owner gets a fresh empty set that is not stored in the map, so
	 * the result is never null.
	 */
	private Collection<Anvil> getAnvilsFor(UUID uuid, boolean create) {
		Collection<Anvil> playerAnvils = this.anvils.get(uuid);
		if(playerAnvils == null) {
			playerAnvils = new HashSet<>();
			if(create)
				this.anvils.put(uuid, playerAnvils);
		}
		return playerAnvils;
	}
	/**
	 * Returns the live map rather than a copy; the saver iterates it directly.
	 */
	public Map<UUID, Collection<Anvil>> getAnvils() {
		return this.anvils;
	}
	
	public boolean toggleWorld(String worldName) {
		return AnvilsManager.toggle(this.unbreakableWorlds, worldName);
	}
	void setWorld(String worldName) {
		this.unbreakableWorlds.add(worldName);
	}
	List<String> getUnbreakableWorlds() {
		// The copy comes out sorted by name because the backing set is a TreeSet.
		return new ArrayList<>(this.unbreakableWorlds);
	}
	
	public boolean toggleAlwaysUnbreakable() {
		// The assignment expression returns the flag's new value.
		return this.areAlwaysUnbreakable = !this.areAlwaysUnbreakable;
	}
	void setAlwaysUnbreakable(boolean areAlwaysUnbreakable) {
		this.areAlwaysUnbreakable = areAlwaysUnbreakable;
	}
	boolean areAlwaysUnbreakable() {
		return this.areAlwaysUnbreakable;
	}
	
	public void reset() {
		this.anvils = new HashMap<>();
		this.unbreakableWorlds = new TreeSet<>();
		this.areAlwaysUnbreakable = false;
	}
	
	synchronized static AnvilsManager getInstance() {
		return AnvilsManagerInstanceHolder.instance;
	}
	
	private static class AnvilsManagerInstanceHolder {
		private static final AnvilsManager instance = new AnvilsManager();
	}
	
	private static <T> boolean toggle(Collection<T> collection, T object) {
		// remove returns true only if the object was present. So a world not in the set gives true
		// and is added, and a world already in it gives false and is removed.
		boolean added = !collection.remove(object);
		if(added)
			added = collection.add(object);
		return added;
	}
	
	private static UUID getUuid(Player player) {
		return player == null ? null : player.getUniqueId();
	}
}
