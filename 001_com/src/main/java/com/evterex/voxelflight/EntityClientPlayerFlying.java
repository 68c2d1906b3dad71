/*
 * Each tick c turns rising key edges into toggles for flying, speed, no-clip and cinematic before
 * the usual update runs, and e replaces movement while flying with speeds read from the config.
 * The speed modifier is 1 unless the speed key is active, either held or toggled depending on
 * speedToggle; walkSpeed and jump scale by it too.
 */
package com.evterex.voxelflight;

import com.evterex.common.gui.ModConfig;

import net.minecraft.client.Minecraft;

import unnamed.aab;
import unnamed.ava;
import unnamed.awf;
import unnamed.bdk;
import unnamed.bdv;
import unnamed.ek;
import unnamed.jc;

/**
 * The client player that flies: the fly key toggles flying, up and down keys (or jump and sneak)
 * move it vertically, speeds come from the flight settings.
 */
public class EntityClientPlayerFlying extends bdv
{
	private final bdk netHandler;
	/** Fly, speed, no-clip and cinematic key states of the last tick */
	private final boolean[] keysDown = new boolean[4];
	private boolean speedToggled;

	public EntityClientPlayerFlying(Minecraft mc, aab world, awf session, bdk netHandler)
	{
		super(mc, world, session, netHandler);
		this.netHandler = netHandler;
	}

	/*## VANILLA : c() -> onLivingUpdate() [MCP/SRG]*/
	@Override
	public void c()
	{
		if (this.isPressed(0, LiteModVoxelFlight.flyKey))
		{
			// VoxelFlightNetServerHandler sets the server player's flying from this packet.
			this.ce.b = !this.ce.b;
			this.netHandler.c(new ek(this.ce));
		}

		if (this.isPressed(1, LiteModVoxelFlight.speedKey))
			this.speedToggled = !this.speedToggled;

		if (this.isPressed(2, LiteModVoxelFlight.noclipKey))
		{
			this.Z = !this.Z;

			for (jc player : LiteModVoxelFlight.getServerPlayers())
			{
				// The same Z goes to each integrated-server player whose k equals this one's; with
				// no integrated server the list is empty.
				if (player.k == this.k)
					player.Z = this.Z;
			}
		}

		if (this.isPressed(3, LiteModVoxelFlight.cineKey))
			this.mc.z.sc = !this.mc.z.sc;

		// Runs after the toggles, so they take effect this tick.
		super.c();
	}

	/** True on the tick the key goes down */
	private boolean isPressed(int index, ava key)
	{
		// Must run once per index each tick; the array holds the state from the previous call.
		boolean pressed = key.e && !this.keysDown[index];
		this.keysDown[index] = key.e;
		return pressed;
	}

	/** Speed key held, or toggled on by it when "speedToggle" is set */
	private boolean isSpeedOn()
	{
		return LiteModVoxelFlight.getConfig().getBoolProperty("speedToggle") ? this.speedToggled : LiteModVoxelFlight.speedKey.e;
	}

	private float getSpeedMod(String key)
	{
		return this.isSpeedOn() ? LiteModVoxelFlight.getConfig().getFloatProperty(key) : 1F;
	}

	/*## VANILLA : e(float,float) -> moveEntityWithHeading(float,float) [MCP/SRG]*/
	@Override
	public void e(float strafe, float forward)
	{
		if (!this.ce.b)
		{
			super.e(strafe, forward);
			return;
		}

		ModConfig config = LiteModVoxelFlight.getConfig();
		float speedMod = this.getSpeedMod("flySpeedMod");
		// Example with defaults, speed on and sprinting: 0.5 × 2.0 × 1.5 = 1.5; with neither, 0.5.
		float sprintMod = this.sprint && config.getBoolProperty("sprintMode") ? config.getFloatProperty("flySpeedBoost") : 1F;
		boolean up = config.getBoolProperty("useJump") ? this.mc.z.M.e : LiteModVoxelFlight.upKey.e;
		boolean down = config.getBoolProperty("useSneak") ? this.mc.z.Q.e : LiteModVoxelFlight.downKey.e;

		// No gravity while flying: the vertical motion is only what the keys ask for.
		this.a(strafe, forward, config.getFloatProperty("flySpeed") * speedMod * sprintMod);
		// Up and down together give 0; up alone with speed on gives 0.4 × 2.0 = 0.8.
		this.y = ((up ? 1 : 0) - (down ? 1 : 0)) * config.getFloatProperty("flySpeedVert") * speedMod;
		this.d(this.x, this.y, this.z);
	}

	@Override
	protected float walkSpeed()
	{
		return super.walkSpeed() * this.getSpeedMod("runSpeedMod");
	}

	@Override
	protected void jump()
	{
		super.jump();
		// Scales after super.jump has set y; by 1.3 with defaults while speed is on.
		this.y *= this.getSpeedMod("jumpSpeedMod");
	}
}
