/*
 * A single no-argument reload operation for implementing types to provide.
 */
package it.dorvirex.unbreakableanvils.util;

public interface Reloadable {
	
	void reload();
}
