package com.evterex.voxelpacket.client.interfaces;

import unnamed.bgz;

/**
 * Registration calls handed to a loader's load method. Every method reports success as a boolean.
 * A duplicate tickable object yields false, and only mobs carry an explicit id for server
 * communication.
 */
public interface ICustomContentHelper {
	
	/**
	 * Registers an ITickableObject to be called while ticking Minecraft
	 * @param object object to register
	 * @return true if successful, iff object is not a duplicate
	 */
	boolean registerTickableObject(ITickableObject object);
	
	/**
	 * Registers a Render class as a renderer for an Entity class<br>
	 * The renderer must extend Render
	 * @param entityClass Class of Entity to render
	 * @param renderer The renderer object to render with
	 * @return true if successful
	 */
	boolean registerRenderer(Class entityClass, bgz renderer);
	
	
	/**
	 * Registers a mob entity class to the entity string, id mappings. 
	 * This allows the entity to be spawned with the /summon command
	 * @param entityClass Class of entity to register.
	 * @param name Entity string to map to class when evoking the command: /summon entityString
	 * @param mobID Id map'ed to the class, used when communicating with the server.
	 * @return true if successful
	 */
	boolean registerMob(Class entityClass, String name, int mobID);
	
	/**
	 * Registers a vehicle entity class to the entity string, id mappings. 
	 * This allows the entity to be spawned with the /summon command
	 * @param entityClass Class of vehicle entity to register.
	 * @param name Entity string to map to class when evoking the command: /summon entityString
	 * @return true if successful
	 */
	boolean registerVehicle(Class entityClass, String name);
}
