// Host stand-in: the permissions client's bootstrap marker.
package net.eq2online.permissions;

public interface PermissionsManagerBootstrap
{
}
