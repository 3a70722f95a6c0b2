/*
 * Reports whether forceRemoveAnvil removed an anvil and, if it did, the owner's UUID, which is
 * null for server-owned anvils.
 */
package it.dorvirex.unbreakableanvils.util;

import java.util.UUID;

public class RemoveResult {
	
	private UUID uuid;
	private boolean isRemoved;
	
	RemoveResult() { }
	
	RemoveResult(UUID uuid) {
		this.uuid = uuid;
		this.isRemoved = true;
	}

	public UUID getUuid() {
		return this.uuid;
	}

	public boolean isRemoved() {
		return this.isRemoved;
	}
}
